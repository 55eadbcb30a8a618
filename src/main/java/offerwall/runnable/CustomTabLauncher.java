/*
 * Opens an offer URL in a Custom Tab when the device is online and no offer countdown is running,
 * then posts a CountdownStarter to the main looper. The position field holds the timer minutes
 * that OfferWallJsBridge passes for action type 8, and that value becomes the countdown length.
 * The activity's current position is passed on as the starter's position. When offline, or when an
 * offer is already running, it only shows a toast.
 */
package offerwall.runnable;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsIntent;

import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.safedk.android.utils.Logger;

import util.DeviceInfo;

public final class CustomTabLauncher implements Runnable {
    public final OfferWallJsBridge bridge;
    public final String offerId;
    public final int position;
    public final String url;

    public CustomTabLauncher(OfferWallJsBridge offerWallJsBridge, String str, String str2, int i) {
        this.bridge = offerWallJsBridge;
        this.url = str;
        this.offerId = str2;

        this.position = i;
    }

    @Override
    public final void run() {
        OfferWallJsBridge offerWallJsBridge = this.bridge;
        try {
            String message;
            if (DeviceInfo.isNetworkAvailable(offerWallJsBridge.activity)) {
                // A non-null countdownTimer means an earlier launch is still counting down, so
                // this launch is refused with a toast.
                if (offerWallJsBridge.activity.countdownTimer == null) {
                    Uri parse = Uri.parse(this.url);
                    launchCustomTab(new CustomTabsIntent.Builder().build(), offerWallJsBridge.activity, parse);
                    PlaytimeOfferWallActivity playtimeOfferWallActivity = offerWallJsBridge.activity;
                    int i = this.position;
                    String str = this.offerId;
                    int i2 = playtimeOfferWallActivity.position;
                    try {
                        // Posting defers the countdown start until after the launch call has
                        // returned, and it runs on the main looper.
                        new Handler(Looper.getMainLooper()).post(new CountdownStarter(playtimeOfferWallActivity, i, str, i2));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                message = "Offer is already running";
            } else {
                message = "No internet connection";
            }
            DeviceInfo.showToast(offerWallJsBridge.activity, message);
        } catch (Exception e2) {
            // A failure anywhere above, such as a null url reaching Uri.parse, is printed and no
            // toast is shown.
            e2.printStackTrace();
        }
    }

    public static void launchCustomTab(CustomTabsIntent intent, Context context, Uri uri) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V");
        // A null Uri launches nothing and returns quietly.
        if (uri == null) {
            return;
        }
        intent.launchUrl(context, uri);
    }
}
