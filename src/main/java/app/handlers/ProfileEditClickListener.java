/*
 * Handles the buttons of the profile edit screen by an action code. Codes 1 and 2 toggle the
 * female or male radio button, and 0 goes back. Code 3 validates the first name, last name and
 * email before saving the names locally and sending them with the stored mobile number through
 * ApiRequest. Any other code sends an OTP to the typed mobile number. Saving is throttled with the
 * activity's lastActionTime, and each failed check shows a message through AppUtils.showMessage
 * and stops there.
 */
package app.handlers;

import android.content.Context;
import android.os.SystemClock;
import android.util.Patterns;
import android.view.View;
import android.widget.CompoundButton;

import app.api.ApiRequest;
import galvino.instant.payout.activity.UpdateProfileActivity;
import galvino.instant.payout.activity.UserProfileActivity;
import galvino.instant.payout.util.AppUtils;

public final class ProfileEditClickListener implements View.OnClickListener {

    public final int action;
    public final UpdateProfileActivity activity;

    public ProfileEditClickListener(UpdateProfileActivity updateProfileActivity, int action) {
        this.action = action;
        this.activity = updateProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1: {
                CompoundButton femaleRadio = this.activity.femaleRadio;
                // Inverts the current state, so a second tap unchecks it; this listener does not
                // change the other radio.
                femaleRadio.setChecked(!femaleRadio.isChecked());
                return;
            }
            case 2: {
                CompoundButton maleRadio = this.activity.maleRadio;
                maleRadio.setChecked(!maleRadio.isChecked());
                return;
            }
            case 3: {
                UpdateProfileActivity updateProfileActivity = this.activity;
                int defaultValue = updateProfileActivity.DEFAULT_VALUE;
                updateProfileActivity.getClass();
                // Ignore repeated taps within one second.
                if (SystemClock.elapsedRealtime() - updateProfileActivity.lastActionTime < 1000) {
                    return;
                }
                // The time is stamped before validation, so a tap that fails a check also blocks
                // taps for the next second.
                updateProfileActivity.lastActionTime = SystemClock.elapsedRealtime();
                // length() counts the raw text, so a name made only of spaces passes this check.
                if (updateProfileActivity.firstNameEditText.length() == 0) {
                    AppUtils.showMessage(updateProfileActivity, "GalviNo", "Please enter Firstname!");
                } else if (updateProfileActivity.lastNameEditText.length() == 0) {
                    AppUtils.showMessage(updateProfileActivity, "GalviNo", "Please enter Lastname");
                } else {
                    String email = updateProfileActivity.emailEditText.getText().toString();
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        AppUtils.showMessage(updateProfileActivity, "GalviNo", "Invalid Email Id!");
                    } else {
                        AppUtils.saveFirstName(updateProfileActivity, updateProfileActivity.firstNameEditText.getText().toString());
                        AppUtils.saveLastName(updateProfileActivity, updateProfileActivity.lastNameEditText.getText().toString());
                        // The email is not among the request arguments. The request gets the
                        // stored mobile_number (an empty string if absent), the untrimmed first
                        // name and the trimmed last name.
                        new ApiRequest(updateProfileActivity, updateProfileActivity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("mobile_number", ""), updateProfileActivity.firstNameEditText.getText().toString(), updateProfileActivity.lastNameEditText.getText().toString().trim());
                    }
                }
                return;
            }
            case 0: {
                int defaultValue = this.activity.DEFAULT_VALUE;
                // Leaves the screen the same way as the system back button.
                this.activity.onBackPressed();
                return;
            }
            default: {
                UpdateProfileActivity updateProfileActivity = this.activity;
                int defaultValue = updateProfileActivity.DEFAULT_VALUE;
                updateProfileActivity.getClass();
                // A static value shared with UserProfileActivity. When it is null or matches "1",
                // the code falls through to the maintenance message instead of sending an OTP.
                String otpMaintenance = UserProfileActivity.otpMaintenance;
                if (otpMaintenance != null) {
                    if (!otpMaintenance.matches("1")) {
                        // Exactly 10 characters are required; for example, 9 or 11 show the
                        // invalid-number message.
                        if (updateProfileActivity.mobileEditText.length() == 10) {
                            AppUtils.sendOtp(updateProfileActivity, updateProfileActivity.mobileEditText.getText().toString());
                            return;
                        } else {
                            AppUtils.showMessage(updateProfileActivity, "GalviNo", "Invalid Mobile Number!");
                            return;
                        }
                    }
                }
                AppUtils.showMessage(updateProfileActivity, "GalviNo", "OTP Verification is under maintenance");
            }
        }
    }
}
