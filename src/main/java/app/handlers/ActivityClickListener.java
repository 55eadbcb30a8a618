package app.handlers;

import android.content.Intent;
import android.view.View;

import galvino.instant.payout.activity.Q_LeaderboardHistoryActivity;
import galvino.instant.payout.activity.UserProfileActivity;
import galvino.instant.payout.util.AppUtils;

/**
 * Q_LeaderboardHistoryActivity's taps: 0 the back arrow; 1 the name card (infoLayout) opens the
 * user's profile, which shows the same name and the points.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Q_LeaderboardHistoryActivity activity;
    public final int action;

    public ActivityClickListener(Q_LeaderboardHistoryActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                if (AppUtils.getUserDetails(activity).isLogin()) {
                    activity.startActivity(new Intent(activity, UserProfileActivity.class));
                }
        }
    }
}
