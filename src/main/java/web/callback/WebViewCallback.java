package web.callback;

import android.webkit.ValueCallback;

import com.alvarel.sdkone.offerwall.ui.webview.CustomWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class WebViewCallback implements ValueCallback {

    public final int kind;
    public final Function1<String, Unit> owner;

    public WebViewCallback(int i, Function1<String, Unit> owner) {
        this.kind = i;
        this.owner = owner;
    }

    /**
     * Value must be a String, otherwise the cast throws ClassCastException; kind 0 goes to
     * CustomWebView.d and any other kind to CustomWebView.b.
     */
    @Override
    public final void onReceiveValue(Object obj) {
        int i = this.kind;
        Function1<String, Unit> callback = this.owner;
        switch (i) {
            case 0:
                CustomWebView.d(callback, (String) obj);
                return;
            default:
                CustomWebView.b(callback, (String) obj);
                return;
        }
    }
}
