/*
 * Handles two buttons on the contact support screen. Mode 0 opens the image picker, first asking
 * for storage or media permission with request code 200 when it is not granted; after a grant,
 * this listener does not open the picker itself. Any other mode submits the support request
 * through FeedbackSubmitter, using the user details, the two text inputs, the chosen image path
 * and the ids passed in the activity's intent extras.
 */
package app.handlers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.api.FeedbackSubmitter;
import galvino.instant.payout.activity.ContactSupportActivity;
import galvino.instant.payout.activity.SplashScreenActivity;
import galvino.instant.payout.util.AppUtils;

public final class ContactSupportClickListener implements View.OnClickListener {
    public final int mode;
    public final ContactSupportActivity activity;


    @Override
    public final void onClick(View v) {
        ContactSupportActivity cs = activity;
        switch (mode) {
            case 0: {
                // Cleared before the picker or the permission prompt takes the screen.
                SplashScreenActivity.appOpenAllowed = false;
                int currentVersion = Build.VERSION.SDK_INT;
                // S_V2 is API 32. Up to that level the legacy read and write storage permissions
                // are used, and the request is made only when both are denied, so either one
                // granted opens the picker. From API 33 on, only READ_MEDIA_IMAGES is checked.
                if (currentVersion <= Build.VERSION_CODES.S_V2) {
                    //noinspection ControlFlowStatementWithoutBraces
                    if (ContextCompat.checkSelfPermission(cs.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(cs.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED)
                        cs.requestPermissions(
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                ,200);
                    else
                        cs.openImagePicker();

                } //noinspection ControlFlowStatementWithoutBraces
                    else if (ContextCompat.checkSelfPermission(cs.getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    cs.requestPermissions(
                            new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                            , 200);
                }
                else
                    cs.openImagePicker();
                break;

                }

            default:
                // getExtras() must be non-null here or this throws. The three ids may be null when
                // the intent did not carry them, and the final "1" is passed as given. User
                // details are fetched twice, once for the id and once for the email.
                new FeedbackSubmitter(cs, AppUtils.getUserDetails(cs).getUserId(),
                                AppUtils.getUserDetails(cs).getEmailId(),
                                cs.extraInput.getText().toString(),
                                cs.queryInput.getText().toString(),
                                cs.imagePath, cs.getIntent().getExtras().getString("withdrawId"),
                                cs.getIntent().getExtras().getString("transactionId"),
                                cs.getIntent().getExtras().getString("ticketId"), "1");
        }
    }

    public ContactSupportClickListener(ContactSupportActivity activity, int mode) {

        this.mode=mode;
        this.activity=activity;

    }
}
