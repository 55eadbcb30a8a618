package galvino.instant.payout.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galvino.instant.payout.R;

/** Job 5: header and menu taps start their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    @Test
    public void rewardAndFooterTasksOpenTheirScreens() {
        HomeTestSupport.server();
        Quick_MainActivity activity = Robolectric.buildActivity(Quick_MainActivity.class).setup().get();

        activity.findViewById(R.id.reward_layout).performClick();
        Intent refer = shadowOf(activity).getNextStartedActivity();
        assertEquals("galvino.instant.payout.activity.Q_ReferAndEarnPointActivity", refer.getComponent().getClassName());

        activity.findViewById(R.id.footer_task_layout).performClick();
        Intent tasks = shadowOf(activity).getNextStartedActivity();
        assertEquals("galvino.instant.payout.activity.TaskListActivity", tasks.getComponent().getClassName());
    }
}
