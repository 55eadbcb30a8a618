package galvino.instant.payout.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galvino.instant.payout.MyApplication;
import galvino.instant.payout.TestSupport;

/** Job 8: the application the manifest names starts, and the splash's settings start its kits. */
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
}
