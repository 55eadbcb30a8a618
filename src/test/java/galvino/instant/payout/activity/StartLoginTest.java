package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.nextStarted;
import static galvino.instant.payout.TestSupport.prefs;
import static galvino.instant.payout.activity.StartTestSupport.consentAndGuideDone;
import static galvino.instant.payout.activity.StartTestSupport.runSplash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import galvino.instant.payout.TestSupport;
import galvino.instant.payout.util.AppUtils;
import payout.server.PayoutServer;

/** Google sign-in (the stand-in) to the server's login and home; skip as a guest. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {
    private static final String EMAIL = "asha.rao@example.test";

    @After
    public void clearAccount() {
        System.clearProperty(SIGNIN_NAME);
        System.clearProperty(SIGNIN_EMAIL);
    }

    static final String SIGNIN_NAME = "payout.account.name";
    static final String SIGNIN_EMAIL = "payout.account.email";

    /** The login screen as the splash opens it (settings stored, consent and guide done). */
    private static Quick_LoginActivity openFromSplash() {
        consentAndGuideDone();
        // A device always has an Android id (the login sends it); Robolectric's starts empty.
        Settings.Secure.putString(app().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f1c0a9e2b7d4c36");
        Intent fromSplash = runSplash();
        assertEquals(Quick_LoginActivity.class.getName(), fromSplash.getComponent().getClassName());
        return Robolectric.buildActivity(Quick_LoginActivity.class, fromSplash).setup().get();
    }

    @Test
    public void googleSignInLogsInOnTheServerAndOpensHome() {
        PayoutServer server = TestSupport.server();
        System.setProperty(SIGNIN_NAME, "Asha Rao");
        System.setProperty(SIGNIN_EMAIL, EMAIL);
        Quick_LoginActivity login = openFromSplash();
        login.privacyCheckBox.performClick();
        login.googleSignInLayout.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1001, picker.requestCode);
        // The picker is also the next started activity: take it off before waiting for home.
        assertEquals(picker.intent, shadowOf(login).getNextStartedActivity());
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, picker.intent);

        Intent home = nextStarted(login);
        assertEquals(Quick_MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("isFromLogin", false));
        // The user is stored and the server knows them.
        assertTrue(AppUtils.getUserDetails(login).isLogin());
        assertEquals(EMAIL, AppUtils.getUserDetails(login).getEmailId());
        assertTrue(server.state.users.values().stream().anyMatch(u -> EMAIL.equals(u.emailId)
                && "Asha".equals(u.firstName) && u.userId.equals(AppUtils.getUserDetails(login).getUserId())));
    }

    @Test
    public void invalidReferralCodeOrNoConsentStartsNoSignIn() {
        TestSupport.server();
        Quick_LoginActivity login = openFromSplash();
        // The privacy box unchecked: refused.
        login.googleSignInLayout.performClick();
        login.signUpText.performClick();
        assertNull(shadowOf(login).getNextStartedActivity());
        // Checked, but a referral code in lower case: refused.
        login.privacyCheckBox.performClick();
        login.phoneEditText.setText("ab12cd");
        login.googleSignInLayout.performClick();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppUtils.getUserDetails(login).isLogin());
        // A valid one goes to the sign-in picker and is sent as the referral code.
        login.phoneEditText.setText("AB12CD");
        login.googleSignInLayout.performClick();
        assertEquals(1001, shadowOf(login).getNextStartedActivityForResult().requestCode);
        assertEquals("AB12CD", login.requestModel.getReferralCode());
        // Pasted with a space around it: sent without the space that the check ignored.
        login.phoneEditText.setText(" AB12CD ");
        login.googleSignInLayout.performClick();
        assertEquals(1001, shadowOf(login).getNextStartedActivityForResult().requestCode);
        assertEquals("AB12CD", login.requestModel.getReferralCode());
    }

    @Test
    public void skipGoesHomeAsGuest() {
        TestSupport.server();
        Quick_LoginActivity login = openFromSplash();
        login.privacyCheckBox.performClick();
        login.signUpText.performClick();
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(Quick_MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(AppUtils.getUserDetails(app()).isLogin());
        // The tick is kept for the next visit.
        assertTrue(prefs().getBoolean("isCheckedPrivacy", false));
    }
}
