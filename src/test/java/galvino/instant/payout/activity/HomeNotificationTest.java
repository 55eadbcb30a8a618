package galvino.instant.payout.activity;

import static galvino.instant.payout.activity.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;
import payout.server.PayoutServer;

/** Job 7: a notification's stored data opens its screen, and the list shows the server's notifications. */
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
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void listsTheServersNotifications() {
        PayoutServer server = HomeTestSupport.server();
        JsonArray notes = server.data.getAsJsonArray("notifications");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notificationList);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);

        assertEquals(notes.size(), list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(2131363850);
        assertEquals(notes.get(0).getAsJsonObject().get("title").getAsString(), title.getText().toString());
    }
}
