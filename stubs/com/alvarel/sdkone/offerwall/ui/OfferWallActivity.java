// Stands in for the AlvaRel offer-wall SDK's activity: its CustomWebView with the offer-wall page on
// this machine (payout.standin.OfferWallPages) for the configured app and user; it tells
// OfferWall.listener when it is shown and closed.
package com.alvarel.sdkone.offerwall.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.alvarel.sdkone.offerwall.OfferWall;
import com.alvarel.sdkone.offerwall.OfferWallConfig;
import com.alvarel.sdkone.offerwall.ui.webview.CustomWebView;

import payout.standin.OfferWallPages;

public class OfferWallActivity extends Activity {
    public CustomWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new CustomWebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        OfferWallConfig config = OfferWall.getConfig();
        webView.loadUrl(OfferWallPages.url("alvarel", "app_id", config == null ? "" : config.appId,
                "user_id", config == null ? "" : config.uniqueId));
        if (OfferWall.listener != null) {
            OfferWall.listener.onOfferWallShowed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        if (OfferWall.listener != null) {
            OfferWall.listener.onOfferWallClosed();
            OfferWall.listener = null;
        }
        super.onDestroy();
    }
}
