package kits;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.count;
import static galvino.instant.payout.TestSupport.holder;
import static galvino.instant.payout.TestSupport.nextStarted;
import static galvino.instant.payout.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

import app.feed.CardViewHolder;
import app.feed.ShapeViewHolder;
import io.melrafen.R;
import io.melrafen.TaskDetailsActivity;
import io.melrafen.TermAndConditionsActivity;
import io.melrafen.melrafenMainActivity;
import io.privonor.sdk.x;
import galvino.instant.payout.TestSupport;
import payout.server.PayoutServer;

/** The task kit's main screen lists the server's tasks (Explore tab); a task's "Start task" click reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class TaskKitMainScreenTest {
    private static final int OP_GET_USAGE_STATS = 43;
    private PayoutServer server;

    @Before
    public void start() {
        server = TestSupport.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void exploreTabListsServerTasks() throws Exception {
        // Usage access granted, as the Settings screen the kit opens would leave it.
        shadowOf(app().getSystemService(AppOpsManager.class))
                .setMode(OP_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Opened as the README shows a host app opening it: the entry screen, whose accept opens the main screen.
        Intent intent = new Intent(app(), TermAndConditionsActivity.class).putExtra("appId", "42").putExtra("userId", "1001")
                .putExtra("accountId", "7").putExtra("gaId", "00000000-0000-0000-0000-000000000000");
        TermAndConditionsActivity terms = Robolectric.buildActivity(TermAndConditionsActivity.class, intent).setup().get();
        terms.findViewById(R.id.melrafen_terms_accept).performClick();
        melrafenMainActivity activity = Robolectric.buildActivity(melrafenMainActivity.class, nextStarted(terms)).setup().get();

        LinearLayout list = activity.findViewById(R.id.explore_task_list);
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals(server.data.getAsJsonArray("melrafenTasks").size(), list.getChildCount());
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().contains("Reach level 5"));
        // The used-app list went first (sendPackages), then the task list was fetched.
        assertEquals(1, KitsTestSupport.kitEvents(server, "melrafen.packages"));

        // A row opens its task's details, with the task's event listed.
        list.getChildAt(0).performClick();
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class, nextStarted(activity)).setup().get();
        assertEquals("Puzzle quest", details.appNameView.getText().toString());
        assertEquals(1, count(details.eventList));
        // Its "Start task" click loads the kit's click URL in the hidden web view, which Robolectric's WebView
        // does not fetch: fetched here as it would be, it reaches the server.
        details.actionLayout.performClick();
        try (InputStream in = new URL(shadowOf(details.webView).getLastLoadedUrl()).openStream()) {
            in.readAllBytes();
        }
        JsonObject click = KitsTestSupport.kitEventList(server, "melrafen.click").get(0).getAsJsonObject("query");
        assertEquals("501", click.get("taskId").getAsString());
        assertEquals("1001", click.get("userId").getAsString());
        // A click chain that ends on a store app's intent link opens it as a browser would.
        ((x) shadowOf(details.webView).getWebViewClient())
                .a("intent://details?id=com.example.puzzle#Intent;scheme=market;package=com.android.vending;end");
        assertTrue(nextStarted(details).hasCategory(Intent.CATEGORY_BROWSABLE));

        // Pending and Completed list their tasks by name.
        activity.findViewById(R.id.melrafen_tab_pending).performClick();
        waitUntil(() -> activity.findViewById(R.id.pending_list) != null && count(activity.findViewById(R.id.pending_list)) > 0);
        assertEquals("Word master", ((CardViewHolder) holder(activity.findViewById(R.id.pending_list), 0)).title.getText().toString());
        activity.findViewById(R.id.melrafen_tab_completed).performClick();
        waitUntil(() -> activity.findViewById(R.id.rv_completed) != null && count(activity.findViewById(R.id.rv_completed)) > 0);
        assertEquals("City builder", ((ShapeViewHolder) holder(activity.findViewById(R.id.rv_completed), 0)).title.getText().toString());
    }
}
