package galvino.instant.payout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import galvino.instant.payout.MyApplication;
import galvino.instant.payout.TestSupport;

/** The application the manifest names starts, and the splash's settings start its kits. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void applicationStartsAndRegistersTheUserAfterTheSettings() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.appContext);
        TestSupport.server();
        StartTestSupport.runSplash();
        // The server's settings ask for the advertising-id registration ("isShowMelrafen": "1").
        assertNotNull(app.registrationTask);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForeground() {
        TestSupport.server();
        StartTestSupport.consentAndGuideDone();
        TestSupport.prefs().edit().putString("IsSkip", "1").commit();
        ActivityController<SplashScreenActivity> splash =
                Robolectric.buildActivity(SplashScreenActivity.class, TestSupport.launcherIntent()).setup();
        ActivityController<Quick_MainActivity> home =
                Robolectric.buildActivity(Quick_MainActivity.class, TestSupport.nextStarted(splash.get())).setup();
        splash.pause().stop().destroy();
        // The user leaves the app: the process lifecycle stops 700 ms after its last screen stops.
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // Back in the app: the app-open ad shows, then hides, and home goes on.
        home.restart();
        assertTrue(MyApplication.appOpenShowing);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MyApplication.appOpenShowing);
        home.resume();
        assertFalse(home.get().isFinishing());
    }
}
