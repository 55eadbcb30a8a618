package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.clickRow;
import static galvino.instant.payout.TestSupport.nextStarted;
import static galvino.instant.payout.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import galvino.instant.payout.R;
import galvino.instant.payout.TestSupport;
import galvino.instant.payout.util.AppUtils;
import io.privonor.sdk.PrivonorActivity;
import payout.server.PayoutServer;

/** The home screen asks the server for its data, builds one section per answer entry, and its taps open screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest {
    @Test
    public void buildsTheServersSectionsAndOpensTheTappedScreens() {
        PayoutServer server = TestSupport.server();
        JsonObject home = server.data.getAsJsonObject("home");
        JsonArray sections = home.getAsJsonArray("homeDataList");

        // With no stored home answer the screen sends its own home request.
        Quick_MainActivity activity = Robolectric.buildActivity(Quick_MainActivity.class).setup().get();
        LinearLayout sectionsLayout = activity.findViewById(R.id.main_layout);
        waitUntil(() -> sectionsLayout.getChildCount() > 0);

        // One view per section; a native-ad slot only when ads are on, a milestones strip only with milestones.
        int always = 0;
        int maybe = 0;
        for (int i = 0; i < sections.size(); i++) {
            JsonObject s = sections.get(i).getAsJsonObject();
            String type = s.get("type").getAsString();
            if (type.equals("nativeAd")) {
                maybe++;
            } else if (!type.equals("live_milestones") || (s.has("milestoneData") && s.getAsJsonArray("milestoneData").size() > 0)) {
                always++;
            }
        }
        int built = sectionsLayout.getChildCount();
        assertTrue("sections built: " + built, built >= always && built <= always + maybe);
        assertEquals(View.VISIBLE, sectionsLayout.getVisibility());
        // The first section's title is the server's.
        TextView firstTitle = sectionsLayout.getChildAt(0).findViewById(R.id.title);
        assertEquals(sections.get(0).getAsJsonObject().get("title").getAsString(), firstTitle.getText().toString());
        // The header balance shows a guest's points.
        assertNotNull(Quick_MainActivity.balanceView);
        assertEquals("0", Quick_MainActivity.balanceView.getText().toString());
        // The home dialog is marked as shown today, so it is not shown again until tomorrow.
        String id = home.getAsJsonObject("homeDiloage").get("id").getAsString();
        String shown = activity.getSharedPreferences("dialogIDArray", 0).getString("homeDialogShownDate" + id, "");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), shown);
        // Header and footer taps start their screens.
        activity.findViewById(R.id.reward_layout).performClick();
        assertEquals(Q_ReferAndEarnPointActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.footer_task_layout).performClick();
        assertEquals(TaskListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyGroupTaskSectionLeavesTheNextSectionsBuilt() {
        PayoutServer server = TestSupport.server();
        JsonObject home = server.data.getAsJsonObject("home");
        JsonObject emptyGroup = new JsonObject();
        emptyGroup.addProperty("type", "groupTask");
        emptyGroup.add("data", new JsonArray());
        JsonArray sections = new JsonArray();
        sections.add(emptyGroup);
        sections.addAll(home.getAsJsonArray("homeDataList"));
        home.add("homeDataList", sections);

        // The other tests of this class share the running server: they get a new one, with the given data.
        try {
            Quick_MainActivity activity = Robolectric.buildActivity(Quick_MainActivity.class).setup().get();
            LinearLayout sectionsLayout = activity.findViewById(R.id.main_layout);
            waitUntil(() -> sectionsLayout.getChildCount() > 0);
            assertTrue("sections built: " + sectionsLayout.getChildCount(), sectionsLayout.getChildCount() > 1);
        } finally {
            server.stop();
        }
    }

    /** The Privonor wall's home item inits Privonor; its init listener opens the wall for a logged-in user only. */
    @Test
    public void privonorItemOpensTheWallForALoggedInUser() {
        PayoutServer server = TestSupport.server();
        Quick_MainActivity activity = Robolectric.buildActivity(Quick_MainActivity.class).setup().get();
        LinearLayout sectionsLayout = activity.findViewById(R.id.main_layout);
        waitUntil(() -> sectionsLayout.getChildCount() > 0);
        RecyclerView items = null;
        for (int i = 0; i < sectionsLayout.getChildCount(); i++) {
            TextView title = sectionsLayout.getChildAt(i).findViewById(R.id.title);
            if (title != null && title.getText().toString().equals("More")) items = sectionsLayout.getChildAt(i).findViewById(R.id.categoryRv);
        }
        JsonArray more = server.data.getAsJsonObject("home").getAsJsonArray("homeDataList").get(3).getAsJsonObject().getAsJsonArray("data");
        int games = 0;
        while (!more.get(games).getAsJsonObject().get("screenNo").getAsString().equals(AppUtils.SCREEN_PRIVONOR)) games++;

        // A guest: the wait dialog, then the listener's own path shows it again in place of the wall.
        clickRow(items, games);
        Dialog wait = ShadowDialog.getLatestDialog();
        waitUntil(() -> !wait.isShowing());
        assertTrue(AppUtils.loadingHelper.isShowing());
        assertNotSame(wait, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());

        TestSupport.logIn(server, server.state.user("1001"), "privonor-token");
        clickRow(items, games);
        assertEquals(PrivonorActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertFalse(AppUtils.loadingHelper.isShowing());
    }
}
