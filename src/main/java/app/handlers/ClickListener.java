/*
 * Handles two kinds of dialog button click, chosen by which constructor built the listener. The
 * URL form (mode 1) may dismiss the dialog and then opens a web address. The
 * ContactSupportActivity form (mode 0) dismisses the dialog and finishes the target activity,
 * returning a ticket id as the result unless the text is "-1". The shared fields hold whatever
 * each form needs, and onClick reads them according to mode.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.ContactSupportActivity;

public final class ClickListener implements View.OnClickListener{
    public final int mode;
    public final Activity activity;
    public final String text;
    public final Dialog dialog;
    /**
     * Holds the URL String in mode 1 and the ContactSupportActivity in mode 0, and onClick casts
     * it to match; a mismatched mode and target would throw ClassCastException.
     */
    public final Object target;


    public ClickListener(Activity activity, String text, Dialog dialog, String url) {
        this.mode = 1;
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
        this.target = url;
    }


    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 1:
                String url = (String) target;
                    if (!activity.isFinishing()) {
                        // A text of exactly "1" keeps the dialog open and any other value
                        // dismisses it. A finishing activity skips the dismiss entirely.
                        if (!text.equals("1"))
                            dialog.dismiss();
                    }
                    Uri webpage = Uri.parse(url);

                    try {
                        // Tries the launcher component named in the string first. If that activity
                        // is not installed, it falls back to a plain ACTION_VIEW intent for the
                        // same URL. If nothing handles that either, it shows a toast instead of
                        // crashing.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setData(webpage);
                        startActivityLogged(activity, intent);
                    } catch (ActivityNotFoundException ex) {
                        try {
                            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivityLogged(activity, intent1);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(activity, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }

                    break;
            case 0:
                ContactSupportActivity ca = (ContactSupportActivity) target;
                Dialog dg = dialog;
                Activity cs = activity;
                String ref = text;
                if (!cs.isFinishing()) {
                    dg.dismiss();
                }
                // matches("-1") needs the whole string to equal -1, which means there is no
                // ticket, so the activity finishes without setting a result.
                if (ref.matches("-1")) {
                    ca.finish();
                } else {
                    Intent getTicketID = new Intent();
                    getTicketID.putExtra("ticketId", ref);
                    // The result is set on activity while target is finished; the mode 0
                    // constructor receives both as ContactSupportActivity references.
                    cs.setResult(Activity.RESULT_OK, getTicketID);
                    ca.finish();
                }
        }
    }

    public ClickListener(ContactSupportActivity target, ContactSupportActivity activity, Dialog dialog, String text) {
        this.mode = 0;
        this.target = target;
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
    }

    /**
     * Logs the call through the SafeDK Logger, ignores a null intent and otherwise starts it from
     * the given activity.
     */
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
