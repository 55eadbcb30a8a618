package kits;

import static galvino.instant.payout.TestSupport.app;
import static kits.KitsTestSupport.kitEventList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.melrafen.TaskDetailsActivity;
import galvino.instant.payout.TestSupport;
import payout.server.PayoutServer;

/** The task kit's crash reporter, installed by each task details screen. */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    private PayoutServer server;
    private Thread.UncaughtExceptionHandler original;

    @Before
    public void start() {
        server = TestSupport.server();
        original = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void stop() {
        Thread.setDefaultUncaughtExceptionHandler(original);
        server.stop();
    }

    @Test
    public void installedTwiceSendsOneReport() {
        AtomicInteger before = new AtomicInteger();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> before.incrementAndGet());
        Intent intent = new Intent(app(), TaskDetailsActivity.class).putExtra("appId", "42").putExtra("accountId", "7")
                .putExtra("events", "[]").putExtra("applicationName", "Puzzle game").putExtra("taskId", 501);
        // Two visits of the task details screen: each onCreate installs the reporter.
        Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup();
        Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup();

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("kits2 crash"));

        List<JsonObject> reports = kitEventList(server, "crash");
        assertEquals(1, reports.size());
        JsonObject body = reports.get(0).getAsJsonObject("body");
        assertEquals(true, body.get("crashReport").getAsString().contains("kits2 crash"));
        assertEquals("42", body.get("appId").getAsString());
        assertEquals("7", body.get("accountId").getAsString());
        // The handler that was there before still gets the crash, once.
        assertEquals(1, before.get());
    }
}
