package galvino.instant.payout.activity;

import static galvino.instant.payout.activity.StartTestSupport.consentAndGuideDone;
import static galvino.instant.payout.activity.StartTestSupport.prefs;
import static galvino.instant.payout.activity.StartTestSupport.runSplash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galvino.instant.payout.util.AppUtils;

/** Job 1: the splash reads the server's settings and routes by the stored state. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {
    @Before
    public void startServer() {
        StartTestSupport.server();
    }

    @Test
    public void freshInstallGoesToConsentWithTheSettingsStored() {
        Intent next = runSplash();
        assertEquals(TermsConditionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The server's settings are stored for the next screens (terms and privacy pages).
        assertNotNull(AppUtils.getResponseModelJson(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void consentGivenGuideNotSeenGoesToGuide() {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppUtils.PREFERENCES_NAME, 0).edit()
                .putBoolean("isUserConsentAccepted", true).commit();
        assertEquals(GuideActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void guideSeenGoesToLogin() {
        consentAndGuideDone();
        assertEquals(Quick_LoginActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void guestWhoSkippedGoesToHome() {
        consentAndGuideDone();
        prefs().edit().putString("IsSkip", "1").commit();
        assertEquals(Quick_MainActivity.class.getName(), runSplash().getComponent().getClassName());
    }
}
