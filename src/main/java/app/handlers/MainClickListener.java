/*
 * Handles two buttons on the main screen, chosen by the action code given at construction. Action
 * 0 opens the wallet for a logged-in user; otherwise it asks the activity's urlControl to show its
 * ad dialog. Any other action opens the refer-and-earn screen with no login check. Launches go
 * through startActivityLogged, which writes a debug log line before calling startActivity.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.Q_ReferAndEarnPointActivity;
import galvino.instant.payout.activity.Q_WalletActivity;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.AppUtils;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final Quick_MainActivity activity;

    public MainClickListener(Quick_MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                int secondsOnPage = Quick_MainActivity.secondsOnPage;
                activity.getClass();
                // Login state is read from AppUtils.getUserDetails on each tap rather than cached,
                // so a login made after this listener was built counts on the next click.
                if (AppUtils.getUserDetails(activity).isLogin()) {
                    startActivityLogged(activity, new Intent(activity, Q_WalletActivity.class));
                } else {
                    activity.urlControl.showAdDialog();
                }
                break;
            default:
                secondsOnPage = Quick_MainActivity.secondsOnPage;
                activity.getClass();
                startActivityLogged(activity, new Intent(activity, Q_ReferAndEarnPointActivity.class));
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
