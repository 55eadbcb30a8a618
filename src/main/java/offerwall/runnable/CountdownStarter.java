/*
 * Runs on the main thread to start a countdown for a launched offer. It stores the started timer
 * in the activity's countdownTimer field, and CustomTabLauncher reads that field to refuse a
 * second launch.
 */
package offerwall.runnable;

import android.os.CountDownTimer;

import app.background.DispatchTimer;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class CountdownStarter implements Runnable {
    public final PlaytimeOfferWallActivity activity;
    public final int durationMinutes;
    public final String offerId;
    public final int position;

    public CountdownStarter(PlaytimeOfferWallActivity playtimeOfferWallActivity, int i, String str, int i2) {
        this.activity = playtimeOfferWallActivity;
        this.durationMinutes = i;
        this.offerId = str;

        this.position = i2;
    }

    @Override
    public final void run() {
        PlaytimeOfferWallActivity playtimeOfferWallActivity = this.activity;
        // Ticks once per minute
        CountDownTimer timer = new DispatchTimer(this, 1000L * (this.durationMinutes * 60), 60000L, 1).start();
        playtimeOfferWallActivity.countdownTimer = timer;
    }
}
