/*
 * Handles two buttons on the login screen, chosen by the action code. Code 0 hides the keyboard
 * and requires the privacy checkbox. It then validates the optional referral code typed into
 * phoneEditText, stores it on the activity's request model and starts the sign-in intent from
 * googleSignInClient with request code 1001. Any other code also requires the checkbox, opens
 * Quick_MainActivity and calls finishAffinity. When the box is unchecked, both paths show a
 * message instead.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.Quick_LoginActivity;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.AppUtils;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final Quick_LoginActivity activity;

    public LoginClickListener(Quick_LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        Quick_LoginActivity activity2 = activity;
        switch (i) {
            case 0:
                int i2 = Quick_LoginActivity.DEFAULT_VALUE;
                AppUtils.hideKeyboard(view, activity2);
                if (activity2.privacyCheckBox.isChecked()) {
                    // An empty referral code is accepted, otherwise 6 to 10 digits or upper-case letters
                    boolean isValid;
                    // Validation uses the trimmed text, and the trimmed text is stored. " AB1234
                    // " passes and is saved without its spaces.
                    String trim = activity2.phoneEditText.getText().toString().trim();
                    // Worked cases: "" is accepted, "abc123" fails on the lower-case letters,
                    // "AB12345" (7 characters) passes, and "ABCDEFGHIJK" (11 characters) fails on
                    // length.
                    if (trim.length() > 0) {
                        isValid = false;
                        if (trim.length() >= 6 && trim.length() <= 10) {
                            isValid = true;
                            for (int i3 = 0; i3 < trim.length(); i3++) {
                                // Character.isUpperCase and isDigit also accept non-ASCII
                                // upper-case letters and digits, so those pass the check too.
                                if (!Character.isDigit(trim.charAt(i3)) && !Character.isUpperCase(trim.charAt(i3))) {
                                    isValid = false;
                                    break;
                                }
                            }
                        }
                    } else {
                        isValid = true;
                    }
                    if (isValid) {
                        activity2.requestModel.setReferralCode(trim);
                        Quick_LoginActivity quick_LoginActivity = activity2;
                        // Request code 1001 identifies this result when it comes back to the
                        // activity.
                        startActivityForResultSafe(quick_LoginActivity, quick_LoginActivity.googleSignInClient.getSignInIntent(), 1001);
                        return;
                    }
                    AppUtils.showMessage(activity2, "GalviNo", "Please enter valid referral code");
                    return;
                }
                AppUtils.showMessage(activity2, "GalviNo", "Please agree to our Terms of Service & Privacy Policy");
                return;
            default:
                if (activity2.privacyCheckBox.isChecked()) {
                    Quick_LoginActivity quick_LoginActivity2 = activity2;
                    startActivitySafe(quick_LoginActivity2, new Intent(quick_LoginActivity2, Quick_MainActivity.class));
                    // finishAffinity closes the login screen and the activities below it with the
                    // same affinity, so Back from the main screen does not return to them.
                    activity2.finishAffinity();
                    return;
                }
                AppUtils.showMessage(activity2, "GalviNo", "Please agree to our Terms of Service & Privacy Policy.");
        }
    }

    /**
     * Logs the call first, then starts the intent for a result; a null intent only produces the
     * log line.
     */
    public static void startActivityForResultSafe(ComponentActivity compAct, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        compAct.startActivityForResult(intent, i);
    }
    /**
     * Logs the call first, then starts the intent; a null intent only produces the log line.
     */
    public static void startActivitySafe(Context ctx, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        ctx.startActivity(intent);
    }
}
