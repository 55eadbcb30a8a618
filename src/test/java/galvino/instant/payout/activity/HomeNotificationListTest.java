package galvino.instant.payout.activity;

import static galvino.instant.payout.activity.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galvino.instant.payout.R;
import payout.server.PayoutServer;

/** Job 7: the notifications screen lists the server's notifications. */
@RunWith(RobolectricTestRunner.class)
public class HomeNotificationListTest {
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
