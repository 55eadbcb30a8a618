/*
 * Saves the privacy-consent checkbox into the app's private preferences under isCheckedPrivacy.
 * Only checking the box writes anything. Unchecking leaves an earlier true value in place, so this
 * listener can only ever store true.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import galvino.instant.payout.activity.Quick_LoginActivity;
import galvino.instant.payout.util.AppUtils;

public final class PrivacyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Quick_LoginActivity activity;

    public PrivacyCheckListener(Quick_LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            SharedPreferences.Editor edit = activity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
            edit.putBoolean("isCheckedPrivacy", isChecked);
            edit.apply();
        }
    }
}
