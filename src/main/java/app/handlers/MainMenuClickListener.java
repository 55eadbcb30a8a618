/*
 * Dispatches every tap on the main screen's menu entries by an action code fixed per listener.
 * Most codes start one screen: the wallet for 0, 1, 4, 5 and 10; milestones for 2; refer-and-earn
 * for 6; the user profile for 7 and 9; the task list for 8, 11 and 12; and contact support for any
 * other value. Codes 0, 3, 4 and 12 need a logged-in user and show the activity's ad dialog
 * otherwise, and code 3 logs out through the activity's helper. Codes 4, 6, 7, 10 and 11 first
 * report the tap through AppUtils.logClick.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.ContactSupportActivity;
import galvino.instant.payout.activity.MilestonesActivity;
import galvino.instant.payout.activity.Q_ReferAndEarnPointActivity;
import galvino.instant.payout.activity.Q_WalletActivity;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.activity.TaskListActivity;
import galvino.instant.payout.activity.UserProfileActivity;
import galvino.instant.payout.util.AppUtils;

public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 12 each have their own case; any other value, including a negative one, opens
     * contact support.
     */
    public final int action;
    public final Quick_MainActivity activity;

    public MainMenuClickListener(Quick_MainActivity quickMainActivity, int action) {
        this.action = action;
        this.activity = quickMainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainMenuClickListener mainMenuClickListener;
        Intent intent;
        switch (this.action) {
            case 0:
                // Logged in: open the wallet. Otherwise only the ad dialog is shown.
                if (AppUtils.getUserDetails(this.activity).isLogin()) {
                    mainMenuClickListener = this;
                    intent = new Intent(mainMenuClickListener.activity, Q_WalletActivity.class);
                    startActivitySafely(mainMenuClickListener.activity, intent);
                } else {
                    this.activity.urlControl.showAdDialog();
                    return;
                }
                // Nothing follows the switch, so break ends the click just like the return
                // statements in the other cases.
                break;
            case 1:
                mainMenuClickListener = this;
                intent = new Intent(mainMenuClickListener.activity, Q_WalletActivity.class);
                startActivitySafely(mainMenuClickListener.activity, intent);
                return;
            case 2:
                mainMenuClickListener = this;
                intent = new Intent(mainMenuClickListener.activity, MilestonesActivity.class);
                startActivitySafely(mainMenuClickListener.activity, intent);
                return;
            case 3:
                // Logout is offered only to a logged-in user, and helper.openLogout receives the
                // activity.
                if (AppUtils.getUserDetails(this.activity).isLogin()) {
                    Quick_MainActivity quickMainActivity = this.activity;
                    quickMainActivity.helper.openLogout(quickMainActivity);
                    return;
                } else {
                    this.activity.urlControl.showAdDialog();
                    return;
                }
            case 4:
                // The tap is logged before the login check, so it is recorded even when the ad
                // dialog is shown instead of the wallet.
                AppUtils.logClick(view, this.activity);
                if (AppUtils.getUserDetails(this.activity).isLogin()) {
                    mainMenuClickListener = this;
                    intent = new Intent(mainMenuClickListener.activity, Q_WalletActivity.class);
                    startActivitySafely(mainMenuClickListener.activity, intent);
                } else {
                    this.activity.urlControl.showAdDialog();
                    return;
                }
                break;
            case 5:
                mainMenuClickListener = this;
                intent = new Intent(mainMenuClickListener.activity, Q_WalletActivity.class);
                startActivitySafely(mainMenuClickListener.activity, intent);
                return;
            case 6:
                // Logged unconditionally, because refer-and-earn has no login check.
                AppUtils.logClick(view, this.activity);
                mainMenuClickListener = this;
                intent = new Intent(mainMenuClickListener.activity, Q_ReferAndEarnPointActivity.class);
                startActivitySafely(mainMenuClickListener.activity, intent);
                return;
            case 7:
                // The profile tap is logged here, while code 9 opens the same screen without
                // logging.
                AppUtils.logClick(view, this.activity);
                mainMenuClickListener = this;
                intent = new Intent(mainMenuClickListener.activity, UserProfileActivity.class);
                startActivitySafely(mainMenuClickListener.activity, intent);
                return;
            case 8:
                mainMenuClickListener = this;
                intent = new Intent(mainMenuClickListener.activity, TaskListActivity.class);
                startActivitySafely(mainMenuClickListener.activity, intent);
                return;
            case 9:
                mainMenuClickListener = this;
                intent = new Intent(mainMenuClickListener.activity, UserProfileActivity.class);
                startActivitySafely(mainMenuClickListener.activity, intent);
                return;
            case 10:
                // Same wallet launch as 1 and 5, but with the tap logged first.
                AppUtils.logClick(view, this.activity);
                mainMenuClickListener = this;
                intent = new Intent(mainMenuClickListener.activity, Q_WalletActivity.class);
                startActivitySafely(mainMenuClickListener.activity, intent);
                return;
            case 11:
                AppUtils.logClick(view, this.activity);
                mainMenuClickListener = this;
                intent = new Intent(mainMenuClickListener.activity, TaskListActivity.class);
                startActivitySafely(mainMenuClickListener.activity, intent);
                return;
            case 12:
                // The task list needs a login only for this code; 8 and 11 open it without a
                // check.
                if (AppUtils.getUserDetails(this.activity).isLogin()) {
                    mainMenuClickListener = this;
                    intent = new Intent(mainMenuClickListener.activity, TaskListActivity.class);
                    startActivitySafely(mainMenuClickListener.activity, intent);
                    return;
                } else {
                    this.activity.urlControl.showAdDialog();
                    return;
                }
            // Reached by every code above 12 and by any negative code.
            default:
                mainMenuClickListener = this;
                intent = new Intent(mainMenuClickListener.activity, ContactSupportActivity.class).putExtra("withdrawId", "").putExtra("transactionId", "").putExtra("ticketId", ""); // a new ticket: its submit reads these
                startActivitySafely(mainMenuClickListener.activity, intent);
                return;
        }
    }

    // Logs the call and skips a null intent.
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        context.startActivity(intent);
    }
}
