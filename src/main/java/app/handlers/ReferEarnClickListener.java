/*
 * Handles clicks on the refer-and-earn screen. Mode 0 opens the wallet for logged-in users and
 * otherwise shows the activity's urlControl ad dialog. Mode 1 opens the login screen. Mode 2 shows
 * pointsLayout, and any other mode hides it.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.Q_ReferAndEarnPointActivity;
import galvino.instant.payout.activity.Q_WalletActivity;
import galvino.instant.payout.activity.Quick_LoginActivity;
import galvino.instant.payout.util.AppUtils;

public final class ReferEarnClickListener implements View.OnClickListener {
    public final Q_ReferAndEarnPointActivity activity;
    public final int mode;

    public ReferEarnClickListener(final Q_ReferAndEarnPointActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode)
        {
            case 0:
                if (AppUtils.getUserDetails(activity).isLogin())
                {
                    safedkStartActivity(activity, new Intent(activity, Q_WalletActivity.class));
                }
                else
                {
                    activity.urlControl.showAdDialog();
                }
                return;
            case 1:
                safedkStartActivity(activity, new Intent(activity, Quick_LoginActivity.class));
                return;
            case 2:
                // Each visibility mode changes only the opposite state: mode 2 acts only on GONE
                // and the default mode only on VISIBLE. A pointsLayout left INVISIBLE is therefore
                // untouched by both.
                if (activity.pointsLayout.getVisibility() == View.GONE) {
                    activity.pointsLayout.setVisibility(View.VISIBLE);
                }
                return;
            default:
                if (activity.pointsLayout.getVisibility() == View.VISIBLE) {
                    activity.pointsLayout.setVisibility(View.GONE);
                }

        }
    }

    /**
     * Logs through the SafeDK Logger before starting the activity. A null intent stops after the
     * log line.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
