package galvino.instant.payout.activity;

import static galvino.instant.payout.activity.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import galvino.instant.payout.R;
import payout.server.PayoutServer;

/** Job 5: the home screen asks the server for its data and builds one section per answer entry. */
@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest {
    @Test
    public void buildsTheServersSectionsAndShowsTheDailyDialogOnce() {
        PayoutServer server = HomeTestSupport.server();
        JsonObject home = server.data.getAsJsonObject("home");
        JsonArray sections = home.getAsJsonArray("homeDataList");

        // After login the screen skips any cached data and sends its own home request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Quick_MainActivity.class).putExtra("isFromLogin", true);
        Quick_MainActivity activity = Robolectric.buildActivity(Quick_MainActivity.class, intent).setup().get();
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
    }
}
