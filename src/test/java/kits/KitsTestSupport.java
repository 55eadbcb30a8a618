package kits;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.valmenex.ValmeNex;
import com.valmenex.database.AppDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import entities.EventListener;
import payout.server.PayoutServer;

/** Shared steps of the kit tests: the server replacement in this JVM, waiting, the PartnerApps table. */
final class KitsTestSupport {
    private KitsTestSupport() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the server replacement on a free port; every kit's base URL follows payout.base.url. */
    static PayoutServer server() {
        PayoutServer server = PayoutServer.start(0);
        System.setProperty("payout.base.url", server.baseUrl());
        System.clearProperty("melrafen.base.url");
        System.clearProperty("valmenex.base.url");
        System.clearProperty("analytics.base.url");
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp and handler threads). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The offer-wall kit's ids, as ValmeNex.init stores them. */
    static void valmeNexPrefs(int ongoingOffers) {
        context().getSharedPreferences(ValmeNex.getInstance().getPName(), 0).edit()
                .putString("APP_ID", "42").putString("USER_ID", "1001").putString("UUID", "uuid-kits2")
                .putInt("ONGOING_OFFER_COUNT", ongoingOffers).putBoolean("IS_SYNC_IN_PROGRESS", false).commit();
    }

    /** An offer the server no longer lists: a sync must remove it. */
    static void seedStaleRow() {
        ArrayList<EventListener> rows = new ArrayList<>();
        rows.add(new EventListener(77, "Old offer", "com.example.old", 0, "", 0, "", "2", 0));
        AppDatabase.a(context()).c().insertAll(rows);
    }

    /** The task_offer_id of every PartnerApps row. */
    static List<Integer> rowIds() {
        List<Integer> ids = new ArrayList<>();
        try (Cursor c = AppDatabase.a(context()).getOpenHelper().getReadableDatabase()
                .query("SELECT task_offer_id FROM PartnerApps ORDER BY task_offer_id")) {
            while (c.moveToNext()) ids.add(c.getInt(0));
        }
        return ids;
    }

    static long kitEvents(PayoutServer server, String kind) {
        synchronized (server.state) {
            return server.state.kitEvents.stream().filter(e -> kind.equals(e.get("kind").getAsString())).count();
        }
    }

    static List<JsonObject> kitEventList(PayoutServer server, String kindPrefix) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (server.state) {
            for (JsonObject e : server.state.kitEvents) {
                if (e.get("kind").getAsString().startsWith(kindPrefix)) out.add(e);
            }
        }
        return out;
    }
}
