/*
 * Handles two buttons on the daily reward screen. Mode 0 opens the wallet, and any other mode
 * opens reward history with type "22" and the title "Daily Reward History". Both check the stored
 * login flag first and show the urlControl ad dialog instead when the user is not logged in.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.DailyRewardActivity;
import galvino.instant.payout.activity.Q_RewardHistoryActivity;
import galvino.instant.payout.activity.Q_WalletActivity;
import galvino.instant.payout.util.AppUtils;

public final class DailyRewardClickListener implements View.OnClickListener {

    public final int mode;
    public final DailyRewardActivity activity;

    public DailyRewardClickListener(DailyRewardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DailyRewardActivity drc = activity;

        switch (mode) {

            case 0:
                if (AppUtils.getUserDetails(drc).isLogin())
                    startActivityLogged(drc, new Intent(drc, Q_WalletActivity.class));
                else
                    drc.urlControl.showAdDialog();
                break;

            default:
                if (!AppUtils.getUserDetails(drc).isLogin()) {
                    drc.urlControl.showAdDialog();
                } else {
                    startActivityLogged(drc,new Intent(drc, Q_RewardHistoryActivity.class)
                            .putExtra("Type", "22")
                            .putExtra("title", "Daily Reward History"));
                }
        }
    }
    /**
     * Logs the call through the SafeDK Logger, returns quietly on a null intent and otherwise
     * starts it from the given context.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);

    }
}
