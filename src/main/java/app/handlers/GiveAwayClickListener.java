/*
 * Handles the clicks on the giveaway screen, one action code per button. Codes 0 and 1 open the
 * wallet or the giveaway reward history, and code 2 submits the typed giveaway code through
 * ApiRequest. Codes 3, 4, 5 and any other value open the links held in the activity's
 * telegramLink, instaLink, help_video and youtubeLink fields. Actions 0 to 2 first check the
 * stored user's login; when not logged in, they show the activity's ad dialog instead and start
 * nothing. The screens for 0 and 1 are started through startActivitySafely after the switch.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import app.api.ApiRequest;
import galvino.instant.payout.activity.Q_GiveAwayActivity;
import galvino.instant.payout.activity.Q_RewardHistoryActivity;
import galvino.instant.payout.activity.Q_WalletActivity;
import galvino.instant.payout.util.AppUtils;

public final class GiveAwayClickListener implements View.OnClickListener {

    /**
     * Fixed per listener: 0 to 5 are handled in onClick, and any other value opens youtubeLink.
     */
    public final int action;
    public final Q_GiveAwayActivity activity;

    public GiveAwayClickListener(Q_GiveAwayActivity giveAwayActivity, int action) {
        this.action = action;
        this.activity = giveAwayActivity;
    }

    @Override
    public final void onClick(View view) {
        GiveAwayClickListener giveAwayClickListener;
        Intent intent;
        switch (this.action) {
            case 5: {
                Q_GiveAwayActivity giveAwayActivity = this.activity;
                AppUtils adManager = giveAwayActivity.utilsApp;
                AppUtils.openUrl(giveAwayActivity, giveAwayActivity.help_video);
                return;
            }
            case 0:
                // Without a login, only urlControl.showAdDialog runs, and no screen is started.
                if (AppUtils.getUserDetails(this.activity).isLogin()) {
                    giveAwayClickListener = this;
                    intent = new Intent(giveAwayClickListener.activity, Q_WalletActivity.class);
                } else {
                    this.activity.urlControl.showAdDialog();
                    return;
                }
                break;
            case 1:
                if (AppUtils.getUserDetails(this.activity).isLogin()) {
                    giveAwayClickListener = this;
                    intent = new Intent(giveAwayClickListener.activity, Q_RewardHistoryActivity.class).putExtra("Type", "19").putExtra("title", "GiveAway History");
                } else {
                    this.activity.urlControl.showAdDialog();
                    return;
                }
                break;
            case 2:
                if (AppUtils.getUserDetails(this.activity).isLogin()) {
                    // The code is trimmed before the check, so input of only spaces counts as
                    // empty and shows the toast instead of sending a request.
                    if (this.activity.codeInput.getText().toString().trim().length() > 0) {
                        try {
                            // The request is sent by constructing ApiRequest with the activity,
                            // the trimmed code, the user id and a last argument of 17; the object
                            // is not kept.
                            new ApiRequest(this.activity, this.activity.codeInput.getText().toString().trim(), AppUtils.getUserDetails(this.activity).getUserId(), 17);
                            return;
                        } catch (Throwable throwable) {
                            // Any failure of the request is passed on unchanged.
                            throw rethrowUnchecked(throwable);
                        }
                    } else {
                        Toast.makeText(this.activity, "Enter giveaway code", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    this.activity.urlControl.showAdDialog();
                    return;
                }
            case 3: {
                Q_GiveAwayActivity giveAwayActivity = this.activity;
                AppUtils adManager = giveAwayActivity.utilsApp;
                AppUtils.openUrl(giveAwayActivity, giveAwayActivity.telegramLink);
                return;
            }
            case 4: {
                Q_GiveAwayActivity giveAwayActivity = this.activity;
                AppUtils adManager = giveAwayActivity.utilsApp;
                AppUtils.openUrl(giveAwayActivity, giveAwayActivity.instaLink);
                return;
            }
            default: {
                Q_GiveAwayActivity giveAwayActivity = this.activity;
                AppUtils adManager = giveAwayActivity.utilsApp;
                AppUtils.openUrl(giveAwayActivity, giveAwayActivity.youtubeLink);
                return;
            }
        }
        // Reached only from codes 0 and 1 after a successful login check, because every other path
        // returns inside the switch.
        giveAwayClickListener.startActivitySafely(this.activity, intent);
    }

    // Logs the call and skips a null intent.
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        context.startActivity(intent);
    }

    /**
     * Throws the given throwable as it is, with its checked type erased by the generic cast, so a
     * checked exception leaves onClick without being wrapped. The RuntimeException return type
     * only lets the caller write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
