/*
 * One CountDownTimer class serves several screens and the ValmeNex instance, with mode choosing
 * how target is cast and what each tick and the finish do. Mode 0 drives periodic syncing through
 * a TaskRunnable that wraps ValmeNex. Mode 1 loads an offer when time runs out, and modes 2 and 3
 * show the remaining time in a text view. Mode 4 resends an API request on ticks, up to a cap, and
 * any other mode counts ticks on Quick_MainActivity. The target must have the type its mode
 * expects, or the cast throws.
 */
package app.background;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.valmenex.ValmeNex;

import app.analytics.OfferLoader;
import app.api.ApiRequest;
import util.DeviceInfo;
import fetch.FetchListener;
import offerwall.runnable.CountdownStarter;
import offerwall.ui.TaskRunnable;
import galvino.instant.payout.activity.MilestoneDetailsActivity;
import galvino.instant.payout.activity.Q_LeaderboardActivity;
import galvino.instant.payout.activity.Q_ScanInfoActivity;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.AppUtils;

public final class DispatchTimer extends CountDownTimer {
    // Selects which kind of target this timer drives
    public final int mode;

    /**
     * Cast per mode: TaskRunnable for 0, CountdownStarter for 1, MilestoneDetailsActivity for 2,
     * Q_LeaderboardActivity for 3 and Q_ScanInfoActivity for 4. Other modes never read it.
     */
    public final Object target;

    public DispatchTimer(Object target, long millisInFuture, long countDownInterval, int switching_field) {
        super(millisInFuture, countDownInterval);
        this.mode = switching_field;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        Object b = this.target;
        switch (mode) {
            // Mode 0 only clears the ValmeNex timer field; no last sync runs when the countdown
            // ends.
            case 0:
                ((ValmeNex)((TaskRunnable) b).target).timer = null;

                return;
            case 1: 
                try {
                    ((CountdownStarter)b).activity.countdownTimer = null;
                    // The activity's countdownTimer is cleared before the OfferLoader is built, so
                    // it stays null even if building the loader throws.
                    new OfferLoader(((CountdownStarter)b).activity, ((CountdownStarter)b).offerId, ((CountdownStarter)b).position, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            case 2: 
                ((MilestoneDetailsActivity)b).timerText.setText("Time's Up!");

                return;
            case 3: 
                AppUtils.showMessage(((Q_LeaderboardActivity)b), "LeaderBoard", "Time Finish");
                return;
            case 4: 
                Q_ScanInfoActivity q_ScanInfoActivity = ((Q_ScanInfoActivity)b);
                int scanStatus = Q_ScanInfoActivity.scanStatus;
                // Mode 4's finish only cancels and clears the activity's scanTimer when one is
                // set; a null timer is skipped.
                if (q_ScanInfoActivity.scanTimer != null) {
                    q_ScanInfoActivity.scanTimer.cancel();
                    q_ScanInfoActivity.scanTimer = null;
                }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // This is the retry cap for mode 4. If retryCount starts at 0, eight ticks raise it to 1
        // through 8 and each sends one request; later ticks send nothing.
        int maxAttempts = 8;
        if(this.mode != 0) {
            if (this.mode == 1) {
                return;
            } else if (this.mode != 2) {
                if (this.mode != 3) {
                    if (this.mode != 4) {
                        // Any mode outside 0 to 4 only increments the static secondsOnPage, once
                        // per tick.
                        Quick_MainActivity.secondsOnPage++;
                        return;
                    }

                    Q_ScanInfoActivity q_ScanInfoActivity = (Q_ScanInfoActivity)this.target;
                    int totalCount = q_ScanInfoActivity.retryCount;
                    if(totalCount < maxAttempts) {
                        totalCount = q_ScanInfoActivity.retryCount + 1;
                        q_ScanInfoActivity.retryCount = totalCount;

                        // Each retry sends the current text of inputField together with the stored
                        // user's id.
                        new ApiRequest(q_ScanInfoActivity, AppUtils.getUserDetails(q_ScanInfoActivity).getUserId(), q_ScanInfoActivity.inputField.getText().toString(), 11);
                    }
                    return;
                }
                ((Q_LeaderboardActivity)this.target).dayRemaing.setText(AppUtils.formatTime(millisUntilFinished));
                return;
            }

            MilestoneDetailsActivity milestoneDetailsActivity = (MilestoneDetailsActivity) (this.target);
            milestoneDetailsActivity.timerText.setText(AppUtils.formatTime(millisUntilFinished));
            return;
        }
        // Mode 0 starts a sync on a tick only when the network is up and IS_SYNC_IN_PROGRESS is
        // false. Otherwise the tick is counted as an attempt against the stuck flag.
        try {
            boolean networkAvailable = DeviceInfo.isNetworkAvailable(((ValmeNex)((TaskRunnable) (this.target)).target).context);
            if(networkAvailable) {
                SharedPreferences sharedPrefs = ((ValmeNex)((TaskRunnable) this.target).target).context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
                boolean syncFlag = sharedPrefs.getBoolean("IS_SYNC_IN_PROGRESS", false);
                if (!syncFlag) {
                    new FetchListener(4).sync(((ValmeNex) ((TaskRunnable) (this.target)).target).context);
                } else {
                    SharedPreferences appPrefs = ((ValmeNex) ((TaskRunnable) (this.target)).target).context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
                    SharedPreferences attempt = ((ValmeNex) ((TaskRunnable) (this.target)).target).context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
                    // The counter grows by one for each tick that still finds the flag set. For
                    // example, on the fourth such tick it becomes 4, which exceeds 3, so the flag
                    // and counter are both reset and the next online tick can start a fresh sync.
                    int attemptCount = attempt.getInt("TIMER_SYNC_ATTEMPT", 0) + 1;
                    appPrefs.edit().putInt("TIMER_SYNC_ATTEMPT", attemptCount).apply();
                    // apply() updates the in-memory preferences at once, so this fresh read
                    // already sees the new count.
                    attempt = ((ValmeNex) ((TaskRunnable) (this.target)).target).context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
                    // Give up on a stuck sync after too many attempts
                    if(attempt.getInt("TIMER_SYNC_ATTEMPT", 0) > 3) {

                        ((ValmeNex) ((TaskRunnable) (this.target)).target).context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).edit().putBoolean("IS_SYNC_IN_PROGRESS", false).apply();
                        ((ValmeNex) ((TaskRunnable) (this.target)).target).context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).edit().putInt("TIMER_SYNC_ATTEMPT", 0).apply();
                    }
                }
            }
            // Usage stats are refreshed on every mode-0 tick, even when offline, unless an earlier
            // step threw.
            DeviceInfo.updateUsageStats(((ValmeNex) ((TaskRunnable) this.target).target).context);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
