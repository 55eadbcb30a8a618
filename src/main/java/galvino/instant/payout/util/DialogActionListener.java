/*
 * Click handler shared by several dialogs, with mode selecting the action. Every mode dismisses
 * the dialog unless the activity is already finishing. Mode 0 then finishes the activity, and mode
 * 2 opens this app's details page in system settings. Modes 1, 3, 4 and any other value only
 * dismiss.
 */
package galvino.instant.payout.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.safedk.android.utils.Logger;

public final class DialogActionListener implements View.OnClickListener {

    public final int mode;

    public final Activity activity;
    public final Dialog dialog;

    public DialogActionListener(Activity targetActivity, Dialog targetDialog, int creationMode) {
        mode = creationMode;
        activity = targetActivity;
        dialog = targetDialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // Dismissal is skipped while the activity is finishing, but finish() below runs in
                // either case.
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
                activity.finish();
            }

            case 1 -> {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            }

            case 2 -> {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
                // Builds the app-details settings intent. Its data is a package: URI built from
                // this app's own package name.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                safeStartActivity(activity, intent);
            }

            case 3 -> {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            }

            case 4 -> {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            }

            default -> {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void safeStartActivity(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
