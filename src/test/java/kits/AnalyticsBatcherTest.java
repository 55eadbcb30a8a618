package kits;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.waitUntil;
import static kits.KitsTestSupport.kitEventList;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Bundle;

import com.alvarel.caterpillar.analytics.IAnalyticsImpl;
import com.alvarel.caterpillar.analytics.client.main.IAnalytics;
import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import galvino.instant.payout.TestSupport;
import payout.server.PayoutServer;

/** Issue 12 item 4: events are batched into the kit's Room table and its worker uploads them. */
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

    private static int storedBatches() {
        try (Cursor c = BatchedEventDatabase.Companion.get(app()).getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM batched_events")) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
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
        IAnalyticsImpl.AnalyticsInitializer.setSendEnabled(false);
        IAnalyticsImpl.AnalyticsInitializer.init(app(), "kits2-app-key");
        IAnalytics analytics = IAnalyticsImpl.AnalyticsInitializer.getInstance();
        waitUntil(analytics::isInitialized);

        Bundle params = new Bundle();
        params.putString("screen", "kits2");
        analytics.logEvent("kits2_event", params);
        // The batcher stores what came in within 3 s as one batched_events row.
        waitUntil(() -> storedBatches() > 0 || uploaded().contains("kits2_event"));
        // The next event starts the sync work again (the first run may have found nothing stored yet).
        analytics.logEvent("kits2_second", new Bundle());
        waitUntil(() -> uploaded().contains("kits2_event"));
        assertTrue(uploaded().contains("session_start"));
    }
}
