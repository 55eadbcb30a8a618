// Stands in for the Playtime (ValmeNex) offer-wall kit's activity: a full-screen web view with the
// kit's loading and error views. It loads the offer-wall page (payout.standin.OfferWallPages, on
// this machine) and hosts the first commit's kit code where that code expects it: the JavaScript
// bridge offerwall.runnable.OfferWallJsBridge (as "Android"), the 15-second status poll
// offerwall.runnable.OfferWallPoller, and the fields and statics those classes and WebActionTask,
// CustomTabLauncher, CountdownStarter, VpnStatusUpdater and BackgroundTask read and write.
package com.valmenex.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmenex.ValmeNex;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import entities.EventListener;
import offerwall.runnable.OfferWallJsBridge;
import offerwall.runnable.OfferWallPoller;
import payout.standin.OfferWallPages;
import util.DeviceInfo;

public class PlaytimeOfferWallActivity extends Activity {
    private static final String TAG = "PlaytimeOfferWall";
    /** The name the page calls the bridge by. */
    public static final String BRIDGE_NAME = "Android";

    /** Time of the last offer click (the bridge ignores clicks within one second of it). */
    public static long lastClickTime;

    /** Set while the offer details screen of the page is open (closeDetailsScreen clears it). */
    public boolean detailsOpen;
    /** Position of the offer last clicked. */
    public int position;
    /** The custom-tab countdown of an offer (CountdownStarter; DispatchTimer clears it). */
    public CountDownTimer countdownTimer;
    public Handler handler;
    /** Set by prepareClick until OfferWallPoller mode 1 clears it. */
    public boolean busy;
    /** Set when the page was reloaded with an offer's install state (BackgroundTask 5). */
    public boolean v;
    public LottieAnimationView animationView;
    public TextView messageText;
    public View errorView;
    public View loadingView;
    public WebView webView;
    /** Words which, found in the page's HTML, make the wall show the offline page (showHTML). */
    public List<String> blockedUrls = new ArrayList<>();
    /** The bridge the page calls. */
    public OfferWallJsBridge bridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        setContentView(buildViews());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
                // The page's HTML goes back through the bridge, which checks it for blocked words.
                view.evaluateJavascript("if (window." + BRIDGE_NAME + ") " + BRIDGE_NAME
                        + ".showHTML('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>');", null);
            }
        });
        bridge = new OfferWallJsBridge(this);
        webView.addJavascriptInterface(bridge, BRIDGE_NAME);

        if (DeviceInfo.isOnline(this)) {
            loadOfferWall(this);
        } else {
            showNoInternet(this);
        }
        handler.postDelayed(new OfferWallPoller(this, 0), 15000L);
    }

    private View buildViews() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        webView = new WebView(this);
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout loading = new FrameLayout(this);
        loading.addView(new ProgressBar(this), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView = loading;
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout error = new LinearLayout(this);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        error.setBackgroundColor(Color.WHITE);
        int size = (int) (180 * getResources().getDisplayMetrics().density);
        animationView = new LottieAnimationView(this);
        error.addView(animationView, new LinearLayout.LayoutParams(size, size));
        messageText = new TextView(this);
        messageText.setGravity(Gravity.CENTER);
        error.addView(messageText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button retry = new Button(this);
        retry.setText("Retry");
        retry.setOnClickListener(view -> {
            if (DeviceInfo.isOnline(this)) {
                loadOfferWall(this);
            } else {
                showNoInternet(this);
            }
        });
        error.addView(retry, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        error.setVisibility(View.GONE);
        errorView = error;
        root.addView(error, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /** The address of the wall: the kit's page for this app and user. */
    public String offerWallUrl() {
        ValmeNex kit = ValmeNex.getInstance();
        android.content.SharedPreferences prefs = getSharedPreferences(kit.getPName(), 0);
        return OfferWallPages.url("playtime", "app_id", prefs.getString("APP_ID", ""),
                "user_id", prefs.getString("USER_ID", ""), "uuid", prefs.getString("UUID", ""),
                "gaid", prefs.getString("GAID", ""));
    }

    public static void loadOfferWall(PlaytimeOfferWallActivity a) {
        a.errorView.setVisibility(View.GONE);
        a.loadingView.setVisibility(View.VISIBLE);
        a.webView.setVisibility(View.VISIBLE);
        a.webView.loadUrl(a.offerWallUrl());
    }

    public static void showNoInternet(PlaytimeOfferWallActivity a) {
        a.loadingView.setVisibility(View.GONE);
        a.webView.setVisibility(View.GONE);
        a.animationView.setAnimation(com.valmenex.R.raw.error_animation);
        a.messageText.setText("No internet connection.\nPlease check your connection and try again.");
        a.errorView.setVisibility(View.VISIBLE);
    }

    /**
     * The offer the page hands over on a click, as its row of PartnerApps: task_offer_id (or
     * offer_id / id), task_offer_name (or offer_name / name), package_id, offer_type_id (or
     * offer_type / type), reward (or payout), position.
     */
    public static EventListener parseOffer(PlaytimeOfferWallActivity a, String json) {
        try {
            JSONObject o = new JSONObject(json);
            EventListener offer = new EventListener(
                    o.optInt("task_offer_id", o.optInt("offer_id", o.optInt("id", 0))),
                    o.optString("task_offer_name", o.optString("offer_name", o.optString("name", ""))),
                    o.optString("package_id", o.optString("package_name", "")),
                    o.optInt("is_installed", 0),
                    o.optString("install_time", ""),
                    o.optInt("conversion_id", 0),
                    o.optString("last_completion_time", ""),
                    o.optString("offer_type_id", o.optString("offer_type", o.optString("type", ""))),
                    o.optInt("is_completed", 0));
            offer.reward = o.optString("reward", o.optString("payout", ""));
            offer.position = o.optInt("position", 0);
            return offer;
        } catch (Exception e) {
            Log.w(TAG, "unreadable offer " + json, e);
            return new EventListener(0, "", "", 0, "", 0, "", "", 0);
        }
    }

    /** Before an offer's action runs: busy for a second (OfferWallPoller mode 1 ends it). */
    public void prepareClick() {
        busy = true;
        handler.postDelayed(new OfferWallPoller(this, 1), 1000L);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (webView != null) {
            webView.removeJavascriptInterface(BRIDGE_NAME);
            webView.destroy();
        }
        super.onDestroy();
    }
}
