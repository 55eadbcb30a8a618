package galvino.instant.payout.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import galvino.instant.payout.util.ApiClient;
import payout.server.PayoutServer;

/** Shared steps of the home-screen tests: the server replacement in this JVM and waiting for answers. */
final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /** Starts the server replacement on a free port and points the app's base URL at it. */
    static PayoutServer server() {
        PayoutServer server = PayoutServer.start(0);
        System.setProperty("payout.base.url", server.baseUrl());
        // Retrofit keeps the base URL it was built with: rebuild it for this server.
        ApiClient.retrofit = null;
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp threads). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
