package kits;

import static galvino.instant.payout.TestSupport.app;

import android.database.Cursor;

import com.google.gson.JsonObject;
import com.valmenex.ValmeNex;
import com.valmenex.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import entities.EventListener;
import payout.server.PayoutServer;

/**
 * Steps of the kit tests only (the shared ones are in galvino.instant.payout.TestSupport): the offer-wall
 * kit's ids, the PartnerApps table, the kit calls the server replacement logged.
 */
final class KitsTestSupport {
    private KitsTestSupport() {
    }

    /** The offer-wall kit's ids, as ValmeNex.init stores them. */
    static void valmeNexPrefs(int ongoingOffers) {
        app().getSharedPreferences(ValmeNex.getInstance().getPName(), 0).edit()
                .putString("APP_ID", "42").putString("USER_ID", "1001").putString("UUID", "uuid-kits2")
                .putInt("ONGOING_OFFER_COUNT", ongoingOffers).putBoolean("IS_SYNC_IN_PROGRESS", false).commit();
    }

    /** An offer the server no longer lists: a sync must remove it. */
    static void seedStaleRow() {
        ArrayList<EventListener> rows = new ArrayList<>();
        rows.add(new EventListener(77, "Old offer", "com.example.old", 0, "", 0, "", "2", 0));
        AppDatabase.a(app()).c().insertAll(rows);
    }

    /** The task_offer_id of every PartnerApps row. */
    static List<Integer> rowIds() {
        List<Integer> ids = new ArrayList<>();
        try (Cursor c = AppDatabase.a(app()).getOpenHelper().getReadableDatabase()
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
