/*
 * Drives the consent screen, with the action code choosing the button. 0 accepts, 1 goes back, 2
 * mirrors the agree check box onto the accept button, 3 opens the terms page, and any other value
 * opens the privacy policy. Accepting saves isUserConsentAccepted in the preferences named by
 * AppUtils.PREFERENCES_NAME, then opens the main or login screen and finishes this one. Both web
 * pages take their URLs from the ResponseModel JSON that AppUtils.getResponseModelJson returns.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.safedk.android.utils.Logger;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Quick_LoginActivity;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.activity.TermsConditionActivity;
import galvino.instant.payout.activity.WebViewActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.ResponseModel;

public final class TermsConditionClickListener implements View.OnClickListener {
    public final int action;
    public final TermsConditionActivity activity;

    public TermsConditionClickListener(TermsConditionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // If the box is unticked, nothing is saved or opened; AppUtils.showMessage
                // explains what is missing instead.
                if (activity.agreeCheckBox.isChecked()) {
                    SharedPreferences.Editor it =
                            activity.getSharedPreferences(AppUtils.PREFERENCES_NAME,
                                    Context.MODE_PRIVATE).edit();
                    it.putBoolean("isUserConsentAccepted", true);
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // the flag can be read right away.
                    it.apply();
                    // The main screen opens for a logged-in user or when IsSkip holds "1". A
                    // missing IsSkip defaults to "", which fails the test and leads to login.
                    if (AppUtils.getUserDetails(activity).isLogin() || activity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("IsSkip", "").equals("1")) {
                        startActivityLogged(activity, new Intent(activity, Quick_MainActivity.class));
                    } else {
                        startActivityLogged(activity, new Intent(activity, Quick_LoginActivity.class));
                    }
                    // Finishing removes the consent screen, so pressing back from the next screen
                    // does not return here.
                    activity.finish();
                } else {
                    AppUtils.showMessage(activity, "GalviNo", "Please agree to our terms & condition and also privacy policy.");
                }
                break;
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                // Case 2 expects the clicked view to be a CompoundButton such as the agree check
                // box; any other view type throws ClassCastException.
                if (((CompoundButton) view).isChecked()) {
                    activity.acceptButton.setEnabled(true);
                } else {
                    activity.acceptButton.setEnabled(false);
                }
                break;
            case 3:
                try {
                    Intent i = new Intent(activity, WebViewActivity.class);
                    // Missing or malformed stored JSON makes this lookup throw. The catch prints
                    // the stack trace, and the page does not open.
                    i.putExtra("url", new Gson().fromJson(AppUtils.getResponseModelJson(activity),
                            ResponseModel.class).getTermsConditionUrl());
                    i.putExtra("title", activity.getResources().getString(R.string.terms_conditions_title));
                    i.putExtra("Source", "UserConsent");
                    startActivityLogged(activity, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    Intent i = new Intent(activity, WebViewActivity.class);
                    i.putExtra("url", new Gson().fromJson(AppUtils.getResponseModelJson(activity),
                            ResponseModel.class).getPrivacyPolicy());
                    i.putExtra("title", activity.getResources().getString(R.string.privacy_policy));
                    i.putExtra("Source", "UserConsent");
                    startActivityLogged(activity, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
