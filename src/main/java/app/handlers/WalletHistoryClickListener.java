/*
 * Opens one of two history screens from the wallet, chosen by the action code: 0 leads to
 * Q_RedeemHistoryActivity and any other code to PointHistoryActivity. Both paths require a
 * logged-in user, and guests get the ad dialog from the activity's urlControl instead. The wallet
 * activity is not finished, so Back returns to it.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.PointHistoryActivity;
import galvino.instant.payout.activity.Q_RedeemHistoryActivity;
import galvino.instant.payout.activity.Q_WalletActivity;
import galvino.instant.payout.util.AppUtils;

public final class WalletHistoryClickListener implements View.OnClickListener {
    public final int action;
    public final Q_WalletActivity activity;

    @Override
    public final void onClick(View view) {
        int i = action;
        Q_WalletActivity activity2 = activity;
        switch (i) {
            case 0:
                int i2 = Q_WalletActivity.DEFAULT_VALUE;
                // Login state is read again on each click, so a user who logs in while the wallet
                // is open reaches the history screen on the next tap.
                if (AppUtils.getUserDetails(activity2).isLogin()) {
                    Q_WalletActivity q_WalletActivity = activity2;
                    startActivitySafe(q_WalletActivity, new Intent(q_WalletActivity, Q_RedeemHistoryActivity.class));
                    return;
                }
                activity2.urlControl.showAdDialog();
                break;
            default:
                int i3 = Q_WalletActivity.DEFAULT_VALUE;
                // Same login check as code 0, leading to the points history instead of the redeem
                // history.
                if (AppUtils.getUserDetails(activity2).isLogin()) {
                    Q_WalletActivity q_WalletActivity2 = activity2;
                    startActivitySafe(q_WalletActivity2, new Intent(q_WalletActivity2, PointHistoryActivity.class));
                    return;
                }
                activity2.urlControl.showAdDialog();
                break;
        }
    }
    public WalletHistoryClickListener(Q_WalletActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Same log-then-start helper as in the other listeners; a null intent only produces the log
     * line.
     */
    public static void startActivitySafe(Context ctx, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        ctx.startActivity(intent);
    }
}
