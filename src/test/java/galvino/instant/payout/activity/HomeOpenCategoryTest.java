package galvino.instant.payout.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

/** A category or banner's screen number takes openCategory to that screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // openCategory needs no app start
public class HomeOpenCategoryTest {
    @Test
    public void screenNumbersReachTheirScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AppUtils.openCategory(activity, new CategoryModel("", AppUtils.SCREEN_NOTIFICATIONS));
        Intent notifications = shadowOf(activity).getNextStartedActivity();
        assertEquals("galvino.instant.payout.activity.NotificationActivity", notifications.getComponent().getClassName());

        CategoryModel task = new CategoryModel("t1", AppUtils.SCREEN_TASK_DETAILS);
        AppUtils.openCategory(activity, task);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("galvino.instant.payout.activity.TaskDetailsActivity", details.getComponent().getClassName());
        assertEquals("t1", details.getStringExtra("ID"));
    }
}
