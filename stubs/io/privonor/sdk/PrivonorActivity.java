// Stands in for the Privonor offer-wall SDK's activity: a web view with the offer-wall page on this
// machine (payout.standin.OfferWallPages). The app's s2s-click callback (app.indicator.AdHandler as
// a Callback2) reports to it: d(..) on a failed click, e0_2 on the UI thread after a handled one.
package io.privonor.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import payout.standin.OfferWallPages;

public class PrivonorActivity extends Activity {
    public WebView webView;
    /** The click app id of the last handled s2s click (e0_2). */
    public String lastClickAppId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(OfferWallPages.url("privonor"));
    }

    /** A failed s2s click of campaign (target, source) for click app id holder. */
    public void d(String target, String source, String holder, Exception e) {
        Log.w("PrivonorActivity", "s2s click failed: " + target + "/" + source + "/" + holder, e);
        if (!isFinishing()) {
            Toast.makeText(this, "This offer cannot be opened right now", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
