/*
 * Handles two buttons on the milestones screen, and both require the user to be logged in. Action
 * 0 opens the wallet, and any other action opens the reward history with Type "31" and a
 * completed-milestones title. A user who is not logged in gets the activity's urlControl ad dialog
 * instead of either screen. startActivityLogged logs a debug line before each launch and skips a
 * null intent.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.MilestonesActivity;
import galvino.instant.payout.activity.Q_RewardHistoryActivity;
import galvino.instant.payout.activity.Q_WalletActivity;
import galvino.instant.payout.util.AppUtils;

public final class MilestonesClickListener implements View.OnClickListener {
    public final int action;
    public final MilestonesActivity activity;

    public MilestonesClickListener(MilestonesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                if (AppUtils.getUserDetails(activity).isLogin()) {
                    startActivityLogged(activity, new Intent(activity, Q_WalletActivity.class));
                } else {
                    activity.urlControl.showAdDialog();
                }
                break;
            default:
                if (AppUtils.getUserDetails(activity).isLogin()) {
                    // Type is put in as the String "31", not an int, so the receiving screen must
                    // read it as a string extra to get the value back.
                    startActivityLogged(activity, new Intent(activity, Q_RewardHistoryActivity.class)
                            .putExtra("Type", "31").putExtra("title", "Completed Milestones History"));
                } else {
                    activity.urlControl.showAdDialog();
                }
                break;
        }
    }


    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
