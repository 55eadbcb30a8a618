/*
 * Carries out one UI action for OfferWallJsBridge, chosen by mode, on a string that is a URL, a
 * message or page HTML. Modes 0, 1 and 2 need a network connection and otherwise show a "No
 * internet connection" toast. Mode 3 shows the string as a toast, and every other mode checks the
 * HTML against the activity's blockedUrls. Mode 1 keeps its dialog, WebView and handler in static
 * DeviceInfo fields, so each new dialog replaces the references to the previous one.
 */
package offerwall.runnable;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.applovin.impl.sdk.k0_2;
import com.valmenex.R;
import com.valmenex.activity.PlaytimeOfferWallActivity;

import util.DeviceInfo;
import util.OfferWebViewClient;

public final class WebActionTask implements Runnable {
    public final int mode;
    public final OfferWallJsBridge bridge;
    public final String data;

    public WebActionTask(OfferWallJsBridge offerWallJsBridge, String str, int i) {
        this.mode = i;

        this.bridge = offerWallJsBridge;
        this.data = str;
    }

    @Override
    public final void run() {
        int i = this.mode;
        String str = this.data;
        OfferWallJsBridge offerWallJsBridge = this.bridge;
        switch (i) {
            case 0:
                if (DeviceInfo.isNetworkAvailable(offerWallJsBridge.activity)) {
                    // Mode 0 hands the URL to DeviceInfo.openUrl instead of loading it in a
                    // WebView of this activity.
                    DeviceInfo.openUrl(offerWallJsBridge.activity, str);
                    return;
                } else {
                    DeviceInfo.showToast(offerWallJsBridge.activity, "No internet connection");
                    return;
                }
            case 1:
                if (DeviceInfo.isNetworkAvailable(offerWallJsBridge.activity)) {
                    // A null URL in mode 1 does nothing and shows no toast.
                    if (str != null) {
                        Activity activity = offerWallJsBridge.activity;
                        DeviceInfo.activity = activity;
                        // The dialog uses Theme_Light with a translucent status bar and can be
                        // dismissed by back or by a touch outside it.
                        DeviceInfo.dialog = new Dialog(activity, android.R.style.Theme_Light);
                        DeviceInfo.dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_window_bg);
                        DeviceInfo.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        DeviceInfo.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        DeviceInfo.dialog.setCancelable(true);
                        DeviceInfo.dialog.setCanceledOnTouchOutside(true);
                        DeviceInfo.dialog.setContentView(R.layout.activity_vwebview);
                        DeviceInfo.webView = DeviceInfo.dialog.findViewById(R.id.webview);
                        // The dialog is shown only while the activity isn't finishing and the
                        // dialog isn't already on screen, but its WebView is configured and loaded
                        // either way.
                        if (!activity.isFinishing() && !DeviceInfo.dialog.isShowing()) {
                            DeviceInfo.dialog.show();
                        }
                        DeviceInfo.webView.getSettings().setJavaScriptEnabled(true);
                        DeviceInfo.webView.setWebViewClient(new OfferWebViewClient(0));
                        DeviceInfo.webView.loadUrl(str);
                        Handler handler = DeviceInfo.handler;
                        if (handler != null) {
                            // Clearing the old handler's queue drops a pending 8-second task from
                            // an earlier dialog, so only the new one is left to fire.
                            handler.removeCallbacksAndMessages(null);
                        }
                        DeviceInfo.handler = new Handler();
                        DeviceInfo.handler.postDelayed(new k0_2(4), 8000L);
                        return;
                    }
                    return;
                }
                DeviceInfo.showToast(offerWallJsBridge.activity, "No internet connection");
                return;
            case 2:
                if (DeviceInfo.isNetworkAvailable(offerWallJsBridge.activity)) {
                    // Mode 2 navigates the offer wall's own WebView rather than opening a new
                    // surface.
                    offerWallJsBridge.activity.webView.loadUrl(str);
                    return;
                } else {
                    DeviceInfo.showToast(offerWallJsBridge.activity, "No internet connection");
                    return;
                }
            case 3:
                DeviceInfo.showToast(offerWallJsBridge.activity, str);
                return;
            default:
                // Switches to the offline page when the HTML contains a blocked entry
                try {
                    if (!DeviceInfo.isNullOrEmpty(str)) {
                        PlaytimeOfferWallActivity playtimeOfferWallActivity = offerWallJsBridge.activity;
                        // A null URL, or the offline page already showing, skips the scan, so the
                        // offline page is never reloaded over itself.
                        if (playtimeOfferWallActivity.webView.getUrl() != null && !playtimeOfferWallActivity.webView.getUrl().equals("file:///android_asset/no_internet.html")) {
                            for (int i2 = 0; i2 < playtimeOfferWallActivity.blockedUrls.size(); i2++) {
                                // Matching is a case-insensitive substring test: a blocked entry
                                // "Example" matches HTML containing "example.com". The first match
                                // loads the offline page and stops.
                                if (str.toLowerCase().contains(((String) playtimeOfferWallActivity.blockedUrls.get(i2)).toLowerCase())) {
                                    playtimeOfferWallActivity.webView.loadUrl("file:///android_asset/no_internet.html");
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
