/*
 * Handles the terms screen's buttons, chosen by action. Action 0 records acceptance and moves on
 * to the main activity with the user's identifiers. Action 1 opens the privacy policy and any
 * other value opens the terms page. Action 2 closes the screen without recording anything.
 */
package melrafen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.safedk.android.utils.Logger;

import io.melrafen.TermAndConditionsActivity;
import io.melrafen.melrafenMainActivity;

public final class TermsClickListener implements View.OnClickListener {

    public final TermAndConditionsActivity activity;
    public final int action;

    public TermsClickListener(TermAndConditionsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                SharedPreferences.Editor editor = activity.preferences.edit();
                // apply updates the in-memory value at once and writes to disk in the background,
                // so a later read sees the acceptance even before the write completes.
                editor.putBoolean("termsAndConditionsAccepted", true);
                editor.apply();

                // The four identifiers come from the activity's fields and are passed as extras
                // under these keys.
                Intent intent = new Intent(activity, melrafenMainActivity.class);
                intent.putExtra("appId", activity.appId);
                intent.putExtra("userId", activity.userId);
                intent.putExtra("accountId", activity.accountId);
                intent.putExtra("gaId", activity.gaId);

                // Finishing first is fine: the new activity still starts, and this screen leaves
                // the back stack, so back does not return to it.
                activity.finish();
                startActivityLogged(activity, intent);
                return;

            case 1:
                Intent privacyIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://melrafen.io/privacypolicy"));
                startActivityLogged(activity, privacyIntent);
                return;

            case 2:
                int code = TermAndConditionsActivity.DEFAULT_CODE;
                // Closes without touching preferences, so the accepted flag keeps its previous
                // value.
                activity.finish();
                return;

            default:
                Intent termsIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://melrafen.io/termsandconditions"));
                startActivityLogged(activity, termsIntent);
                return;
        }
    }

    /**
     * Logs a fixed trace line and ignores a null intent. A VIEW intent that no app can handle
     * throws ActivityNotFoundException from startActivity.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
