/*
 * Handles the point-history screen's buttons. Action 0 closes the screen. Any other action logs
 * the click through AppUtils.logClick, then opens the task list for a logged-in user, or shows the
 * activity's urlControl ad dialog otherwise.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.PointHistoryActivity;
import galvino.instant.payout.activity.TaskListActivity;
import galvino.instant.payout.util.AppUtils;

public final class PointHistoryClickListener implements View.OnClickListener {
    public final int action;
    public final PointHistoryActivity activity;

    public PointHistoryClickListener(PointHistoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                int defaultValue = PointHistoryActivity.DEFAULT_VALUE;
                // Finishing drops this screen and returns to whichever activity lies beneath it in
                // the back stack.
                activity.finish();
                break;
            default:
                defaultValue = PointHistoryActivity.DEFAULT_VALUE;
                // The click is logged before the login check, so it is recorded whether the task
                // list opens or the ad dialog appears.
                AppUtils.logClick(view, activity);
                if (AppUtils.getUserDetails(activity).isLogin()) {
                    startActivityLogged(activity, new Intent(activity, TaskListActivity.class));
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
