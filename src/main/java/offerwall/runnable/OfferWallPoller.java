/*
 * Either repeats a status check on the activity's handler or clears the activity's busy flag,
 * depending on mode.
 */
package offerwall.runnable;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import util.DeviceInfo;

public final class OfferWallPoller implements Runnable {
    public final int mode;
    public final PlaytimeOfferWallActivity activity;

    public OfferWallPoller(PlaytimeOfferWallActivity playtimeOfferWallActivity, int i) {
        this.mode = i;

        this.activity = playtimeOfferWallActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        PlaytimeOfferWallActivity playtimeOfferWallActivity = this.activity;
        switch (i) {
            case 0:
                // Reschedules itself every 15 seconds
                DeviceInfo.checkStatus(playtimeOfferWallActivity);
                // Posting this same instance again keeps the loop going: once started, checkStatus
                // runs at 0 s, 15 s, 30 s and so on while it stays queued.
                playtimeOfferWallActivity.handler.postDelayed(this, 15000L);
                return;
            default:
                playtimeOfferWallActivity.busy = false;
                return;
        }
    }
}
