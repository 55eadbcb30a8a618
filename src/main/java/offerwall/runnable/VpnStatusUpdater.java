/*
 * Makes a UI decision from one boolean and a mode, acting on the PlaytimeOfferWallActivity that
 * the holder's field is cast to. Mode 0 chooses between loading the offer wall and showing the
 * no-internet page. Every other mode treats a true flag as a detected VPN and shows the error
 * view; otherwise it checks connectivity before loading. Exceptions, including a failed cast, are
 * printed and swallowed.
 */
package offerwall.runnable;

import android.view.View;

import com.valmenex.R;
import com.valmenex.activity.PlaytimeOfferWallActivity;

import util.DeviceInfo;

public final class VpnStatusUpdater implements Runnable {
    public final int mode;
    public final boolean vpnDetected;
    public final com.google.firebase.messaging.f holder;

    public VpnStatusUpdater(com.google.firebase.messaging.f fVar, boolean z, int i) {
        this.mode = i;

        this.holder = fVar;
        this.vpnDetected = z;
    }

    @Override
    public final void run() {
        int i = this.mode;
        boolean z = this.vpnDetected;
        com.google.firebase.messaging.f fVar = this.holder;
        switch (i) {
            case 0:
                try {
                    PlaytimeOfferWallActivity playtimeOfferWallActivity = (PlaytimeOfferWallActivity) fVar.t;
                    // In this branch a true flag loads the offer wall, the opposite sense from the
                    // default branch.
                    if (z) {
                        PlaytimeOfferWallActivity.loadOfferWall(playtimeOfferWallActivity);
                    } else {
                        PlaytimeOfferWallActivity.showNoInternet(playtimeOfferWallActivity);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    PlaytimeOfferWallActivity playtimeOfferWallActivity2 = (PlaytimeOfferWallActivity) fVar.t;
                    if (z) {
                        // Only the error view is left visible: the loading view and the WebView
                        // are hidden behind the VPN message.
                        playtimeOfferWallActivity2.animationView.setAnimation(R.raw.error_animation);
                        playtimeOfferWallActivity2.messageText.setText("In seems you are connected to VPN.\nPlease turn off VPN and try again.");
                        playtimeOfferWallActivity2.errorView.setVisibility(View.VISIBLE);
                        playtimeOfferWallActivity2.loadingView.setVisibility(View.GONE);
                        playtimeOfferWallActivity2.webView.setVisibility(View.GONE);
                    } else if (DeviceInfo.isNetworkAvailable(playtimeOfferWallActivity2)) {
                        PlaytimeOfferWallActivity.loadOfferWall(playtimeOfferWallActivity2);
                    } else {
                        PlaytimeOfferWallActivity.showNoInternet(playtimeOfferWallActivity2);
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
