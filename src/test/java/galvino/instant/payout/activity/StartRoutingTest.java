package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.launcherIntent;
import static galvino.instant.payout.TestSupport.nextStarted;
import static galvino.instant.payout.TestSupport.prefs;
import static galvino.instant.payout.activity.StartTestSupport.consentAndGuideDone;
import static galvino.instant.payout.activity.StartTestSupport.runSplash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import galvino.instant.payout.R;
import galvino.instant.payout.TestSupport;
import galvino.instant.payout.util.AppUtils;

/** The splash reads the server's settings and routes by the stored state. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {
    @Before
    public void startServer() {
        TestSupport.server();
    }

    @Test
    public void freshInstallGoesToConsentWithTheSettingsStored() {
        Intent next = runSplash();
        assertEquals(TermsConditionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The server's settings are stored for the next screens (terms and privacy pages).
        assertNotNull(AppUtils.getResponseModelJson(app()));
    }

    @Test
    public void offlineShowsTheRetryDialogAndRetryOnlineRoutes() {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcherIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(online);
        retry.findViewById(R.id.retry_layout).performClick();
        assertFalse(retry.isShowing());
        assertEquals(TermsConditionActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void consentGivenGuideNotSeenGoesToGuide() {
        prefs().edit().putBoolean("isUserConsentAccepted", true).commit();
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
