package galvino.instant.payout.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;
import payout.server.PayoutServer;

/** Job 7: a notification's stored data opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeNotificationTest {
    @Test
    public void storedNotificationDataOpensItsScreen() {
        PayoutServer server = HomeTestSupport.server();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The splash has stored the server's home answer; the push tap stored its data and flag.
        JsonObject home = server.data.getAsJsonObject("home").deepCopy();
        home.addProperty("status", "1");
        context.getSharedPreferences(AppUtils.PREFERENCES_NAME, 0).edit().putString("HomeData", home.toString()).commit();
        CategoryModel data = new CategoryModel("n1", AppUtils.SCREEN_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("NDATA", new Gson().toJson(data)).commit();
        AppUtils.setFromNotification(context, true);

        Quick_MainActivity activity = Robolectric.buildActivity(Quick_MainActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("galvino.instant.payout.activity.NotificationActivity", next.getComponent().getClassName());
    }
}
