/*
 * Handles the leaderboard screen's buttons by action code. Code 0 opens the wallet, 1 opens the
 * leaderboard history, and any other value logs out through the activity's utilsApp. The wallet
 * and logout need a logged-in user; otherwise the activity's ad dialog is shown and nothing else
 * happens. The screens for 0 and 1 are started through startActivitySafely after the switch.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.Q_LeaderboardActivity;
import galvino.instant.payout.activity.Q_LeaderboardHistoryActivity;
import galvino.instant.payout.activity.Q_WalletActivity;
import galvino.instant.payout.util.AppUtils;

public final class LeaderboardClickListener implements View.OnClickListener {

    public final int action;
    public final Q_LeaderboardActivity activity;

    public LeaderboardClickListener(Q_LeaderboardActivity leaderboardActivity, int action) {
        this.action = action;
        this.activity = leaderboardActivity;
    }

    @Override
    public final void onClick(View view) {
        LeaderboardClickListener leaderboardClickListener;
        Intent intent;
        switch (this.action) {
            case 0:
                if (AppUtils.getUserDetails(this.activity).isLogin()) {
                    leaderboardClickListener = this;
                    intent = new Intent(leaderboardClickListener.activity, Q_WalletActivity.class);
                } else {
                    this.activity.urlControl.showAdDialog();
                    return;
                }
                break;
            case 1:
                // History opens without a login check, unlike the other two actions.
                leaderboardClickListener = this;
                intent = new Intent(leaderboardClickListener.activity, Q_LeaderboardHistoryActivity.class);
                break;
            default:
                if (AppUtils.getUserDetails(this.activity).isLogin()) {
                    // openLogout receives the activity itself, and the method returns here without
                    // starting any screen.
                    Q_LeaderboardActivity leaderboardActivity = this.activity;
                    leaderboardActivity.utilsApp.openLogout(leaderboardActivity);
                    return;
                } else {
                    this.activity.urlControl.showAdDialog();
                    return;
                }
        }
        // Reached from code 0 when logged in and from code 1; every other path returns inside the
        // switch.
        startActivitySafely(leaderboardClickListener.activity, intent);
    }

    // Logs the call and skips a null intent.
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        context.startActivity(intent);
    }
}
