/*
 * Handles the profile screen's buttons by an action code. Code 1 opens the profile editor for a
 * result with request code 101, passing the activity's defaultValue as the isVerify extra. Codes 2
 * and 3 open the wallet, 3 only for a logged-in user and otherwise showing the ad dialog. Code 4
 * opens refer-and-earn, 5 opens contact support with empty ids, 6 logs out through AppUtils, and
 * any other value finishes the screen. Launches go through startActivitySafely and
 * startActivityForResultSafely.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.ContactSupportActivity;
import galvino.instant.payout.activity.Q_ReferAndEarnPointActivity;
import galvino.instant.payout.activity.Q_WalletActivity;
import galvino.instant.payout.activity.UpdateProfileActivity;
import galvino.instant.payout.activity.UserProfileActivity;
import galvino.instant.payout.util.AppUtils;

public final class UserProfileClickListener implements View.OnClickListener {

    /**
     * Values 1 to 6 each pick a button; any other value closes the screen.
     */
    public final int action;
    public final UserProfileActivity activity;

    public UserProfileClickListener(UserProfileActivity userProfileActivity, int action) {
        this.action = action;
        this.activity = userProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        UserProfileActivity userProfileActivity;
        Intent intent;
        switch (this.action) {
            case 1: {
                String otpMaintenance = UserProfileActivity.otpMaintenance;
                userProfileActivity = this.activity;
                userProfileActivity.getClass();
                // Only this case reports the tap through AppUtils.logClick.
                AppUtils.logClick(view, userProfileActivity);
                intent = new Intent(userProfileActivity, UpdateProfileActivity.class).putExtra("isVerify", userProfileActivity.defaultValue);
                // The editor's result comes back to this activity tagged with request code 101.
                startActivityForResultSafely(userProfileActivity, intent, 101);
                return;
            }
            case 2: {
                String otpMaintenance = UserProfileActivity.otpMaintenance;
                userProfileActivity = this.activity;
                userProfileActivity.getClass();
                intent = new Intent(userProfileActivity, Q_WalletActivity.class);
                startActivitySafely(userProfileActivity, intent);
                return;
            }
            case 3: {
                String otpMaintenance = UserProfileActivity.otpMaintenance;
                userProfileActivity = this.activity;
                userProfileActivity.getClass();
                // Without a login, the ad dialog is shown and the wallet is not opened; case 2
                // opens it without this check.
                if (!AppUtils.getUserDetails(userProfileActivity).isLogin()) {
                    userProfileActivity.urlControl.showAdDialog();
                } else {
                    intent = new Intent(userProfileActivity, Q_WalletActivity.class);
                    startActivitySafely(userProfileActivity, intent);
                }
                return;
            }
            case 4: {
                String otpMaintenance = UserProfileActivity.otpMaintenance;
                userProfileActivity = this.activity;
                userProfileActivity.getClass();
                intent = new Intent(userProfileActivity, Q_ReferAndEarnPointActivity.class);
                startActivitySafely(userProfileActivity, intent);
                return;
            }
            case 5: {
                String otpMaintenance = UserProfileActivity.otpMaintenance;
                userProfileActivity = this.activity;
                userProfileActivity.getClass();
                intent = new Intent(userProfileActivity, ContactSupportActivity.class).putExtra("withdrawId", "").putExtra("transactionId", "").putExtra("ticketId", ""); // a new ticket: its submit reads these
                startActivitySafely(userProfileActivity, intent);
                return;
            }
            case 6: {
                String otpMaintenance = UserProfileActivity.otpMaintenance;
                userProfileActivity = this.activity;
                userProfileActivity.getClass();
                // AppUtils performs the logout with this activity, and no login check is made
                // first.
                AppUtils.logout(userProfileActivity);
                return;
            }
            default: {
                String otpMaintenance = UserProfileActivity.otpMaintenance;
                // Closes the profile screen only; no intent is started.
                this.activity.finish();
                return;
            }
        }
    }

    // Logs the call and skips a null intent.
    public static void startActivityForResultSafely(ComponentActivity componentActivity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, requestCode);
    }

    // Logs the call and skips a null intent.
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        context.startActivity(intent);
    }
}
