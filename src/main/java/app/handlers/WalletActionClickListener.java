/*
 * Handles three wallet-screen buttons by action code, reading from the activity's responseModel.
 * Code 0 opens the screen for the task balance. Code 1 opens WithdrawPointActivity for logged-in
 * users and shows the ad dialog to guests. Any other code shows the task balance through appUtils
 * when it is present, and otherwise does nothing.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.Q_WalletActivity;
import galvino.instant.payout.activity.WithdrawPointActivity;
import galvino.instant.payout.util.AppUtils;

public final class WalletActionClickListener implements View.OnClickListener {
    public final int action;
    public final Q_WalletActivity activity;

    @Override
    public final void onClick(View view) {
        int i = action;
        Q_WalletActivity activity2 = activity;
        switch (i) {
            case 0:
                AppUtils.openScreen(activity2, activity2.responseModel.getTaskBalance());
                return;
            case 1:
                // Login state is read from AppUtils on every click, so it reflects changes made
                // after the listener was built.
                if (AppUtils.getUserDetails(activity2).isLogin()) {
                    Q_WalletActivity q_WalletActivity = activity2;
                    startActivitySafe(q_WalletActivity, new Intent(q_WalletActivity, WithdrawPointActivity.class));
                    return;
                }
                activity2.urlControl.showAdDialog();
                return;
            default:
                // When the task balance is null, this code does nothing at all.
                if (activity2.responseModel.getTaskBalance() != null) {
                    activity2.appUtils.showTaskBalance(activity2, activity2.responseModel.getTaskBalance());
                    return;
                }
        }
    }
    public WalletActionClickListener(Q_WalletActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Logs through SafeDK's Logger, then starts the intent unless it is null.
     */
    public static void startActivitySafe(Context ctx, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        ctx.startActivity(intent);
    }
}
