package kits;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.nextStarted;
import static galvino.instant.payout.TestSupport.waitUntil;
import static kits.KitsTestSupport.kitEventList;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.alvarel.caterpillar.analytics.IAnalyticsImpl;
import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import galvino.instant.payout.TestSupport;
import galvino.instant.payout.activity.NotificationActivity;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.activity.SplashScreenActivity;
import payout.server.PayoutServer;

/** Events are batched into the kit's Room table and its worker uploads them; the AlvaRel wall starts it. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsBatcherTest {
    private PayoutServer server;

    @Before
    public void start() {
        server = TestSupport.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The JSON texts of the batches stored and not yet sent. */
    private static String storedBatches() {
        StringBuilder all = new StringBuilder();
        try (Cursor c = BatchedEventDatabase.Companion.get(app()).getOpenHelper().getReadableDatabase()
                .query("SELECT payload FROM batched_events")) {
            while (c.moveToNext()) all.append(c.getString(0));
        }
        return all.toString();
    }

    /** The uploaded JSON texts: postReport bodies are decoded by the server, postEvents carry {"payload": b64(rev(b64(json)))}. */
    private String uploaded() {
        StringBuilder all = new StringBuilder();
        for (JsonObject e : kitEventList(server, "analytics.")) {
            JsonObject body = e.has("body") && e.get("body").isJsonObject() ? e.getAsJsonObject("body") : null;
            if (body == null) continue;
            all.append(body);
            if (body.has("payload") && body.get("payload").isJsonPrimitive()) {
                try {
                    String inner = new StringBuilder(new String(Base64.getMimeDecoder().decode(body.get("payload").getAsString()), StandardCharsets.UTF_8)).reverse().toString();
                    all.append(new String(Base64.getMimeDecoder().decode(inner), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException notEncoded) {
                    // a plain payload is already in the text
                }
            }
        }
        return all.toString();
    }

    @Test
    public void eventsAreBatchedAndUploadedByTheWorker() {
        // A new process holds no batcher (the kit keeps its one instance in a static that outlives a test).
        IAnalyticsImpl.AnalyticsInitializer.setInstance(null);
        TestSupport.logIn(server, server.state.user("1001"), "kits-analytics-token");
        TestSupport.prefs().edit().putBoolean("isUserConsentAccepted", true).putBoolean("IsGuide", true).commit();
        // The splash's device report answer starts the AlvaRel wall (isShowAlvaRel "1"), whose core starts the batcher.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, TestSupport.launcherIntent()).setup().get();
        waitUntil(() -> IAnalyticsImpl.AnalyticsInitializer.getInstance() != null
                && IAnalyticsImpl.AnalyticsInitializer.getInstance().isInitialized());

        // The batcher's own lifecycle callbacks log the screen the splash opens.
        Robolectric.buildActivity(Quick_MainActivity.class, nextStarted(splash)).setup();
        // The batcher stores what came in within 3 s as one batched_events row (session_start may be stored first, alone).
        waitUntil(() -> storedBatches().contains("Quick_MainActivity") || uploaded().contains("Quick_MainActivity"));
        // The next screen's event starts the sync work again (the first run may have found nothing stored yet).
        Robolectric.buildActivity(NotificationActivity.class).setup();
        waitUntil(() -> uploaded().contains("Quick_MainActivity"));
        assertTrue(uploaded().contains("session_start"));
    }
}
