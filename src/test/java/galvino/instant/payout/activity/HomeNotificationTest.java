package galvino.instant.payout.activity;

import static galvino.instant.payout.activity.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

/** Job 7: a notification's stored data opens its screen once the home answer has come. */
@RunWith(RobolectricTestRunner.class)
public class HomeNotificationTest {
    @Test
    public void storedNotificationDataOpensItsScreen() {
        HomeTestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        // The push tap stored its data and flag; no home answer is stored, so the screen asks the server,
        // whose answer arrives after onResume.
        CategoryModel data = new CategoryModel("n1", AppUtils.SCREEN_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("NDATA", new Gson().toJson(data)).commit();
        AppUtils.setFromNotification(context, true);

        Quick_MainActivity activity = Robolectric.buildActivity(Quick_MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertEquals("galvino.instant.payout.activity.NotificationActivity", next[0].getComponent().getClassName());
    }
}
