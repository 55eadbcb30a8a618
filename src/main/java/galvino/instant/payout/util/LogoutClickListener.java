/*
 * Click handler for a logout dialog. Mode 0 only dismisses the dialog. Any other mode dismisses it
 * and then logs the user out by overwriting the stored profile entries with false or empty strings
 * and calling destroy on the ValmeNex singleton. It then calls AppUtils.openScreen with
 * SCREEN_LOGIN, starts Quick_LoginActivity and finishes the affinity's activities.
 */
package galvino.instant.payout.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.valmenex.ValmeNex;
import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.Quick_LoginActivity;

public final class LogoutClickListener implements View.OnClickListener {

    public final int mode;

    public final Activity activity;
    public final Dialog dialog;

    public LogoutClickListener(Activity targetActivity, Dialog targetDialog, int creationMode) {
        mode = creationMode;

        activity = targetActivity;
        dialog = targetDialog;
    }


    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // Dismissal is skipped when the activity is already finishing.
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            }

            default -> {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }

                SharedPreferences sharedPreferences = activity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // Keys are overwritten rather than removed, so later reads get false or an empty
                // string instead of a default. Key names, including emial_id, must match the names
                // used by the code that reads them.
                editor.putBoolean("isLogin", false);
                editor.putString("first_name", "");
                editor.putString("last_name", "");
                editor.putString("emial_id", "");
                editor.putString("mobile_number", "");
                editor.putString("referral_code", "");
                editor.putString("user_id", "");
                editor.putString("referralUserId", "");
                editor.putString("profile_image", "");
                editor.putString("referralLink", "");
                editor.putString("EarningPoint", "");
                editor.putBoolean("isVerified", false);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so screens opened next already see the cleared values.
                editor.apply();

                // Runs after the preferences are cleared and before any new screen starts.
                ValmeNex.getInstance().destroy();

                AppUtils.openScreen(activity, AppUtils.SCREEN_LOGIN);
                safeStartActivity(activity, new Intent(activity, Quick_LoginActivity.class));
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so Back cannot return to a logged-in screen.
                activity.finishAffinity();
            }
        }
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void safeStartActivity(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when the intent is
        // null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
