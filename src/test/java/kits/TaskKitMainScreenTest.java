package kits;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.melrafen.R;
import io.melrafen.melrafenMainActivity;
import galvino.instant.payout.TestSupport;
import payout.server.PayoutServer;

/** Issue 12 item 3: the task kit's main screen lists the server's tasks (Explore tab). */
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
    public void exploreTabListsServerTasks() {
        // Usage access granted, as the Settings screen the kit opens would leave it.
        shadowOf(app().getSystemService(AppOpsManager.class))
                .setMode(OP_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        Intent intent = new Intent(app(), melrafenMainActivity.class).putExtra("appId", "42").putExtra("userId", "1001")
                .putExtra("accountId", "7").putExtra("gaId", "00000000-0000-0000-0000-000000000000");
        melrafenMainActivity activity = Robolectric.buildActivity(melrafenMainActivity.class, intent).setup().get();

        LinearLayout list = activity.findViewById(R.id.explore_task_list);
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals(1, list.getChildCount());
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().contains("Reach level 5"));
        // The used-app list went first (sendPackages), then the task list was fetched.
        assertEquals(1, KitsTestSupport.kitEvents(server, "melrafen.packages"));
    }
}
