package util;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view client of the offer wall's dialog web view (offer action "3",
 * offerwall.runnable.WebActionTask): http(s) pages stay in the dialog; any other link (a store
 * page, an app's deep link) opens outside and closes the dialog.
 */
public final class OfferWebViewClient extends WebViewClient {
    public final int kind;

    public OfferWebViewClient(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https")) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (DeviceInfo.dialog != null && DeviceInfo.dialog.isShowing()) {
            DeviceInfo.dialog.dismiss();
        }
        return true;
    }
}
