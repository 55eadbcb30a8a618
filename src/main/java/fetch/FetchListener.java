package fetch;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.OfferLoader;
import app.background.SyncCallback;
import app.background.SyncResponseCallback;
import app.background.UsageTrackingScheduler;
import app.partner.db.PartnerAppDao;
import app.partner.db.PartnerAppRepository;

import api.UploadService;

import com.valmenex.ValmeNex;

import crypto.Decryptor;

import entities.EventListener;

import java.util.ArrayList;

import network.ServiceFactory;

import org.json.JSONObject;

import util.DeviceInfo;

/**
 * The offer-wall kit's offer sync, picked by kind (the code also names it tracking/app.sync/
 * listeners.FetchListener). Kind 4 asks the kit's server for the user's offers: fetch() (usage
 * alarm and worker) answers through SyncCallback, which stores the offers and recounts the
 * ongoing ones (updateOffers); sync() (the 30-minute ValmeNex timer) answers through
 * SyncResponseCallback, which stores them and reports offers whose playtime is reached
 * (processOffers). Kind 5 is the page indicator's measure slot of AdHandler and holds nothing.
 */
public final class FetchListener {
    public final int kind;

    public FetchListener(int kind) {
        this.kind = kind;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
    }

    /** Encrypted request body: the kit's app, user and device ids. Sets IS_SYNC_IN_PROGRESS. */
    private static String[] request(Context context, Decryptor decryptor) throws Exception {
        SharedPreferences sp = prefs(context);
        sp.edit().putBoolean("IS_SYNC_IN_PROGRESS", true).apply();
        int random = DeviceInfo.randomInt();
        JSONObject body = new JSONObject();
        putIds(body, sp, context, random);
        return new String[]{sp.getString("USER_ID", ""), String.valueOf(random), Decryptor.encode(decryptor.encrypt(body.toString()))};
    }

    /** The kit's app, user and device ids and the request's random number, as every kit request carries them. */
    public static void putIds(JSONObject body, SharedPreferences sp, Context context, int random) throws org.json.JSONException {
        body.put("LNKUIO", sp.getString("APP_ID", ""));
        body.put("KVHFYI", sp.getString("UUID", ""));
        body.put("NKOWEG", sp.getString("GAID", ""));
        body.put("WSEDRG", sp.getString("USER_ID", ""));
        body.put("123WSEDF", DeviceInfo.getDeviceId(context));
        body.put("RANDOM", random);
    }

    public final void fetch(Context context) {
        if (context == null) {
            return;
        }
        try {
            Decryptor decryptor = new Decryptor(5);
            String[] r = request(context, decryptor);
            PartnerAppRepository repository = (PartnerAppRepository) new com.google.firebase.messaging.f(context).t;
            ServiceFactory.getInstance().create(UploadService.class).sync(r[0], r[1], r[2])
                    .enqueue(new SyncCallback(this, context, decryptor, repository));
        } catch (Exception e) {
            prefs(context).edit().putBoolean("IS_SYNC_IN_PROGRESS", false).apply();
            e.printStackTrace();
        }
    }

    public final void sync(Context context) {
        if (context == null) {
            return;
        }
        try {
            Decryptor decryptor = new Decryptor(5);
            String[] r = request(context, decryptor);
            ServiceFactory.getInstance().create(UploadService.class).sync(r[0], r[1], r[2])
                    .enqueue(new SyncResponseCallback(this, context, decryptor, 0));
        } catch (Exception e) {
            prefs(context).edit().putBoolean("IS_SYNC_IN_PROGRESS", false).apply();
            e.printStackTrace();
        }
    }

    private static boolean tracked(EventListener offer) {
        return offer.isCompleted == 0 && ("2".equals(offer.offerTypeId) || "3".equals(offer.offerTypeId));
    }

    /**
     * After a full sync: every running usage offer (type 2/3, not completed, clicked) whose
     * foreground time since its click reaches minPlaytimeUsage minutes is reported to the server
     * (OfferLoader kind 1). The ongoing count is stored; with none left, tracking stops.
     */
    public static void processOffers(FetchListener listener, Context context, ArrayList offers, long serverTimeMs, Decryptor decryptor, PartnerAppDao dao, int minPlaytimeUsage) {
        int ongoing = 0;
        if (offers != null) {
            for (Object o : offers) {
                EventListener offer = (EventListener) o;
                if (!tracked(offer)) {
                    continue;
                }
                ongoing++;
                if (offer.clickTime > 0 && offer.clickTime < serverTimeMs) {
                    long minutes = DeviceInfo.getUsageTime(context, offer.clickTime, serverTimeMs, offer.packageId) / 60000L;
                    if (minutes >= minPlaytimeUsage) {
                        new OfferLoader(context, offer.packageId, offer.taskOfferId, 1);
                    }
                }
            }
        }
        finish(context, ongoing);
    }

    /** After a short sync: recounts the stored running usage offers. */
    public static void updateOffers(Context context, PartnerAppRepository repository) {
        int ongoing = 0;
        try {
            for (Object o : repository.queryIncomplete()) {
                if (tracked((EventListener) o)) {
                    ongoing++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish(context, ongoing);
    }

    private static void finish(Context context, int ongoing) {
        prefs(context).edit().putBoolean("IS_SYNC_IN_PROGRESS", false).putInt("TIMER_SYNC_ATTEMPT", 0)
                .putInt("ONGOING_OFFER_COUNT", ongoing).apply();
        if (ongoing == 0) {
            UsageTrackingScheduler.stopTracking(context);
        }
    }
}
