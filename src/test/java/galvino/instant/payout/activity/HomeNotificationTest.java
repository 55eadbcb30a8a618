package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.nextStarted;
import static galvino.instant.payout.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import galvino.instant.payout.R;
import galvino.instant.payout.TestSupport;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;
import payout.server.PayoutServer;

/** Job 7: a notification's stored data opens the notifications screen once the home answer has come. */
@RunWith(RobolectricTestRunner.class)
public class HomeNotificationTest {
    @Test
    public void storedNotificationDataOpensItsScreen() {
        PayoutServer server = TestSupport.server();
        PayoutServer.User user = TestSupport.logIn(server, server.state.user("1001"), "notification-test-token");
        Context context = app();
        // The push tap stored its data and flag; then the user logged in, so the home screen asks the server,
        // whose answer arrives after onResume.
        CategoryModel data = new CategoryModel("n1", AppUtils.SCREEN_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("NDATA", new Gson().toJson(data)).commit();
        AppUtils.setFromNotification(context, true);

        Intent fromLogin = new Intent(context, Quick_MainActivity.class).putExtra("isFromLogin", true);
        Quick_MainActivity activity = Robolectric.buildActivity(Quick_MainActivity.class, fromLogin).setup().get();
        Intent next = nextStarted(activity);
        assertEquals("galvino.instant.payout.activity.NotificationActivity", next.getComponent().getClassName());

        // The notifications screen lists the user's notifications: the welcome the server sent when the account was made.
        List<JsonObject> notes = server.state.notifications.get(user.userId);
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.notificationList);
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertEquals(notes.size(), rows.getAdapter().getItemCount());
        TextView title = rows.getChildAt(0).findViewById(2131363850);
        assertEquals(server.data.getAsJsonObject("welcomeNotification").get("title").getAsString(), title.getText().toString());
    }
}
