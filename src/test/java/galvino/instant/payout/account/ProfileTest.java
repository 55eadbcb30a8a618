package galvino.instant.payout.account;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.server;
import static galvino.instant.payout.TestSupport.waitUntil;
import static galvino.instant.payout.account.AccountTestSupport.signedIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import galvino.instant.payout.activity.ContactSupportActivity;
import galvino.instant.payout.activity.Q_ReferAndEarnPointActivity;
import galvino.instant.payout.activity.UpdateProfileActivity;
import galvino.instant.payout.activity.UserProfileActivity;
import payout.server.PayoutServer;

/** The profile (request 10) shows the user and its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileShowsTheUserAndItsRowsOpenTheirScreens() {
        PayoutServer server = server();
        PayoutServer.User u = signedIn(server, "Meera", "Nair");
        u.points = 1234;
        // The home menu opens the profile with no extras.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(app(), UserProfileActivity.class)).setup().get();

        waitUntil(() -> "Meera Nair".equals(profile.txtName.getText().toString()));
        assertEquals(u.emailId, profile.txtEmail.getText().toString());
        assertEquals("1234", profile.txtEarning.getText().toString());

        profile.rlSupport.performClick();
        assertEquals(Q_ReferAndEarnPointActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        profile.rlHistory.performClick();
        Intent support = shadowOf(profile).getNextStartedActivity();
        assertEquals(ContactSupportActivity.class.getName(), support.getComponent().getClassName());
        assertEquals("", support.getStringExtra("ticketId"));

        profile.actionLayout.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(UpdateProfileActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(101, edit.requestCode);
        assertEquals("0", edit.intent.getStringExtra("isVerify"));
    }

    @Test
    public void guestSeesLoginSignupAndTheNameOpensLogin() {
        server();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(app(), UserProfileActivity.class)).setup().get();
        waitUntil(() -> "Login / Signup".equals(profile.txtEmail.getText().toString()));
        assertEquals(app().getString(galvino.instant.payout.R.string.app_name), profile.txtName.getText().toString());
        assertEquals(android.view.View.GONE, profile.logoutLyt.getVisibility());
        profile.txtName.performClick();
        assertEquals(galvino.instant.payout.activity.Quick_LoginActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
