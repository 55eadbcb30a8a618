package galvino.instant.payout.account;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.nextStarted;
import static galvino.instant.payout.TestSupport.prefs;
import static galvino.instant.payout.TestSupport.server;
import static galvino.instant.payout.TestSupport.waitUntil;
import static galvino.instant.payout.account.AccountTestSupport.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Quick_LoginActivity;
import galvino.instant.payout.activity.UserProfileActivity;
import galvino.instant.payout.util.AppUtils;
import payout.server.PayoutServer;

/** The profile's logout and delete-account rows end the session and open the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private static UserProfileActivity openProfile(PayoutServer.User u) {
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(app(), UserProfileActivity.class)).setup().get();
        waitUntil(() -> u.emailId.equals(profile.txtEmail.getText().toString()));
        return profile;
    }

    @Test
    public void logoutRowClearsTheSessionAndOpensLogin() {
        PayoutServer server = server();
        PayoutServer.User u = signedIn(server, "Neha", "Jain");
        UserProfileActivity profile = openProfile(u);

        profile.loginViewLayout.performClick();
        assertFalse(AppUtils.getUserDetails(app()).isLogin());
        assertEquals("", AppUtils.getUserDetails(app()).getUserId());
        assertEquals(Quick_LoginActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void deleteAccountRowDeletesOnTheServerAndOpensLogin() {
        PayoutServer server = server();
        PayoutServer.User u = signedIn(server, "Arjun", "Mehta");
        UserProfileActivity profile = openProfile(u);

        profile.logoutLyt.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_confirm_button).performClick();

        waitUntil(() -> !server.state.users.containsKey(u.userId));
        waitUntil(() -> !AppUtils.getUserDetails(app()).isLogin());
        Intent login = nextStarted(profile);
        assertEquals(Quick_LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** The first commit's logout button listener (no screen of the tree builds it yet): "Logout" of a confirm dialog. */
    @Test
    public void logoutButtonListenerClearsTheSessionAndOpensLogin() {
        PayoutServer server = server();
        PayoutServer.User u = signedIn(server, "Tara", "Bose");
        UserProfileActivity profile = openProfile(u);
        Dialog dialog = new Dialog(profile);
        dialog.show();

        new galvino.instant.payout.util.LogoutClickListener(profile, dialog, 1).onClick(profile.loginViewLayout);
        assertFalse(dialog.isShowing());
        assertFalse(AppUtils.getUserDetails(app()).isLogin());
        assertEquals("", prefs().getString("emial_id", "x"));
        assertEquals(Quick_LoginActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }
}
