/*
 * Handles clicks on the withdraw screen. Mode 0 goes back. Any other mode hides the keyboard and
 * drops repeat taps. It then checks the account field against the regex of the selected withdraw
 * option. A match schedules TaskRunnable mode 19 after 1500 ms; a mismatch shows "<hint name>
 * Invalid!".
 */
package app.handlers;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import java.util.regex.Pattern;

import offerwall.ui.TaskRunnable;
import galvino.instant.payout.activity.WithdrawDoneActivity;
import galvino.instant.payout.util.AppUtils;

public final class WithdrawClickListener implements View.OnClickListener {
    public final WithdrawDoneActivity activity;
    public final int mode;

    public WithdrawClickListener(final WithdrawDoneActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onClick(final View view) {
        switch (this.mode)
        {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                AppUtils.hideKeyboard(view, activity);
                // Taps within 1000 ms of the last accepted tap are dropped, and numTrack moves
                // only on accepted taps. For example, with taps at 5000, 5600 and 6100 ms, 5600 is
                // dropped, and 6100 is accepted because 1100 ms have passed since 5000.
                if (SystemClock.elapsedRealtime() - activity.numTrack < 1000) {
                    return;
                }
                activity.numTrack = SystemClock.elapsedRealtime();

                // withdrawPosition is a string index parsed on every tap. Pattern.matches must
                // match the whole account text, not just a part of it.
                if (Pattern.matches(activity.responseModel.getWithdrawList().get(Integer.parseInt(activity.withdrawPosition)).getRegxPatten(), this.activity.accountEdit.getText().toString())) {
                    // A Handler built without arguments uses the current thread's looper, which is
                    // the main thread inside a click callback.
                    new Handler().postDelayed(new TaskRunnable(this, 19), 1500L);
                } else {
                    AppUtils.showMessage(this.activity, "GalviNo", this.activity.responseModel.getWithdrawList().get(Integer.parseInt(activity.withdrawPosition)).getHintName() + " Invalid!");
                }
        }
    }
}
