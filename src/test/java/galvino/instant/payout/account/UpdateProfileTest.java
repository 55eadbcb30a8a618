package galvino.instant.payout.account;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.prefs;
import static galvino.instant.payout.TestSupport.server;
import static galvino.instant.payout.TestSupport.waitUntil;
import static galvino.instant.payout.account.AccountTestSupport.signedIn;
import static galvino.instant.payout.account.AccountTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import galvino.instant.payout.activity.UpdateProfileActivity;
import galvino.instant.payout.activity.UserProfileActivity;
import galvino.instant.payout.util.AppUtils;
import payout.server.PayoutServer;

/** Edit profile (request 1): stored fields, validation, save, mobile verify, gender radios. */
@RunWith(RobolectricTestRunner.class)
public class UpdateProfileTest {

    /** The edit screen as the profile's edit row opens it (extra "isVerify"). */
    private static UpdateProfileActivity openFromProfile() {
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(app(), UserProfileActivity.class)).setup().get();
        waitUntil(() -> !AppUtils.isNullOrEmpty(profile.txtEmail.getText().toString()));
        profile.actionLayout.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();
        UpdateProfileActivity screen = Robolectric.buildActivity(UpdateProfileActivity.class, edit.intent).setup().get();
        // The device has been up a while: the submit's one-second guard counts from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    private static String latestMessage() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return alert == null ? null : shadowOf(alert).getMessage().toString();
    }

    @Test
    public void submitSavesTheProfileAndTheRadiosToggle() {
        PayoutServer server = server();
        PayoutServer.User u = signedIn(server, "Meera", "Nair");
        UpdateProfileActivity edit = openFromProfile();
        assertEquals("Meera", edit.firstNameEditText.getText().toString());
        assertEquals(u.emailId, edit.emailEditText.getText().toString());

        // A missing last name is refused before any request.
        edit.lastNameEditText.setText("");
        edit.mobileContainer.performClick();
        assertEquals("Please enter Lastname", latestMessage());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        edit.firstNameEditText.setText("Mira");
        edit.lastNameEditText.setText("Nair ");
        edit.mobileContainer.performClick();
        waitUntil(() -> "Data Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Mira", u.firstName);
        assertEquals("Nair", u.lastName);
        assertEquals("Mira", prefs().getString("first_name", ""));

        // Gender: one radio starts checked, a tap on the other moves the choice.
        assertTrue(edit.maleRadio.isChecked());
        edit.femaleRadio.performClick();
        assertTrue(edit.femaleRadio.isChecked());
        assertFalse(edit.maleRadio.isChecked());
        edit.maleRadio.performClick();
        assertTrue(edit.maleRadio.isChecked());
        assertFalse(edit.femaleRadio.isChecked());
    }

    @Test
    public void verifiedMobileIsSavedThroughResult22() {
        PayoutServer server = server();
        PayoutServer.User u = signedIn(server, "Ravi", "Kumar");
        UpdateProfileActivity edit = openFromProfile();
        edit.mobileEditText.setText("9876543210");
        edit.verifyMobileView.performClick();
        Dialog otp = ShadowDialog.getLatestDialog();
        assertNotNull(otp);
        viewWithText(otp, "Confirm").performClick();
        waitUntil(() -> "9876543210".equals(u.mobileNumber));
        assertTrue(u.mobileVerified);
        waitUntil(() -> "Data Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9876543210", AppUtils.getMobileNumber(edit));
    }

    @Test
    public void invalidMobileNumberIsRefused() {
        PayoutServer server = server();
        PayoutServer.User u = signedIn(server, "Asha", "Rao");
        UpdateProfileActivity edit = openFromProfile();
        edit.mobileEditText.setText("98765");
        edit.verifyMobileView.performClick();
        assertEquals("Invalid Mobile Number!", latestMessage());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", u.mobileNumber);
    }

    @Test
    public void maintenanceNoticeWhenTheServerSaysSo() {
        PayoutServer server = server();
        signedIn(server, "Kiran", "Das");
        server.data.getAsJsonObject("settings").addProperty("isOTPManintance", "1");
        try {
            UpdateProfileActivity edit = openFromProfile();
            assertEquals("1", UserProfileActivity.otpMaintenance);
            edit.mobileEditText.setText("9876543210");
            edit.verifyMobileView.performClick();
            assertEquals("OTP Verification is under maintenance", latestMessage());
        } finally {
            server.data.getAsJsonObject("settings").addProperty("isOTPManintance", "0");
            UserProfileActivity.otpMaintenance = "0";
        }
    }
}
