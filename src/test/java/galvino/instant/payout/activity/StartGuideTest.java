package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Leaving the guide marks it seen; skip goes on as a guest. */
@RunWith(RobolectricTestRunner.class)
public class StartGuideTest {
    private static Intent splashIntent() {
        return new Intent(app(), GuideActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void pagesThenGetStartedGoesToLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, splashIntent()).setup().get();
        for (int i = 0; i < GuideActivity.TITLES.length; i++) {
            assertEquals(GuideActivity.TITLES[i], guide.titleText.getText().toString());
            guide.nextButton.performClick();
        }
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(Quick_LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getBoolean("IsGuide", false));
        assertEquals("", prefs().getString("IsSkip", ""));
    }

    @Test
    public void skipMarksGuestAndGoesToHome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, splashIntent()).setup().get();
        guide.skipText.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(Quick_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getBoolean("IsGuide", false));
        assertEquals("1", prefs().getString("IsSkip", ""));
        assertTrue(guide.isFinishing());
    }
}
