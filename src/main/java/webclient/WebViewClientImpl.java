package webclient;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import galvino.instant.payout.activity.WebViewActivity;

/**
 * The in-app browser's page client (WebViewActivity, case 2): the progress bar shows while a page
 * loads and hides when it has finished. Links stay in the same web view.
 */
public final class WebViewClientImpl extends WebViewClient {
    public final WebViewActivity activity;
    public final int type;

    public WebViewClientImpl(WebViewActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }
}
