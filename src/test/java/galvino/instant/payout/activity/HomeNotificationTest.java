package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.nextStarted;
import static galvino.instant.payout.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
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

/** A notification's stored data opens the notifications screen once the home answer has come. */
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

    /** Runs the splash with this launcher intent and then the home screen it routes to, until home is built. */
    private static Quick_MainActivity homeAfterSplash(Intent launch) {
        Intent home = StartTestSupport.runSplash(launch);
        assertEquals(Quick_MainActivity.class.getName(), home.getComponent().getClassName());
        Quick_MainActivity activity = Robolectric.buildActivity(Quick_MainActivity.class, home).setup().get();
        LinearLayout sections = activity.findViewById(R.id.main_layout);
        waitUntil(() -> sections.getChildCount() > 0);
        return activity;
    }

    @Test
    public void notificationTapOpensItsScreenAfterHomeOnce() {
        EarningTestSupport.loggedIn();
        StartTestSupport.consentAndGuideDone();
        // A push tap starts the launcher activity with the message's data as extras.
        Intent tap = TestSupport.launcherIntent().putExtra("screenNo", AppUtils.SCREEN_GIVEAWAY).putExtra("title", "Giveaway");
        Quick_MainActivity home = homeAfterSplash(tap);
        assertEquals(Q_GiveAwayActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // The next plain start opens nothing beyond home.
        home = homeAfterSplash(TestSupport.launcherIntent());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void notificationTapWithALinkOpensThePage() {
        PayoutServer server = EarningTestSupport.loggedIn();
        StartTestSupport.consentAndGuideDone();
        String page = server.baseUrl() + "pages/terms";
        Quick_MainActivity home = homeAfterSplash(TestSupport.launcherIntent().putExtra("url", page));
        Intent opened = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(page, opened.getDataString());
    }
}
