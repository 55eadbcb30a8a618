package task;

import android.os.AsyncTask;

import app.background.UsageTrackingScheduler;

import com.valmenex.activity.PlaytimeOfferWallActivity;

/**
 * The offer wall's "startForegroundServiceAndWorkManager" call: starts the usage-tracking worker
 * and service for the wall's activity off the JavaScript bridge thread.
 */
public final class WorkManagerTask extends AsyncTask<Void, Void, Void> {
    public final PlaytimeOfferWallActivity activity;

    public WorkManagerTask(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            UsageTrackingScheduler.startUsageTracking(this.activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
