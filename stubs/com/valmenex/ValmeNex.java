// Stands in for the core of the Playtime (ValmeNex) offer-wall kit: one instance holding the
// context, the init listener and the 30-minute usage-sync timer; its preferences file (getPName)
// holds what the kit's other parts read (APP_ID, USER_ID, UUID, GAID, ...). Init succeeds without
// a server: it stores the ids and reports success to the listener on the main thread. The offer
// wall itself is com.valmenex.activity.PlaytimeOfferWallActivity, started by open().
package com.valmenex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.models.ApiResponse;

import java.util.UUID;

import offerwall.ui.TaskRunnable;

public final class ValmeNex {
    private static final String TAG = "ValmeNex";
    private static ValmeNex instance;

    public Context context;
    public ValmeNexListener listener;
    /** The usage-sync timer (offerwall.ui.TaskRunnable case 10 makes it, DispatchTimer clears it). */
    public CountDownTimer timer;
    public String appId;
    public String userId;
    /** Set by the init's background step when a tracked offer was clicked in the last 5 minutes. */
    public boolean isOngoingOfferFound;
    /** The advertising id the init's background step read ("" when none). */
    public String gaIdStr = "";

    public static synchronized ValmeNex getInstance() {
        if (instance == null) {
            instance = new ValmeNex();
        }
        return instance;
    }

    /** The kit's preferences file. */
    public String getPName() {
        return "valmenex_playtime_prefs";
    }

    public Context getContext() {
        return context;
    }

    public CountDownTimer getTimer() {
        return timer;
    }

    public void init(Context context, String appId, String userId, ValmeNexListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.userId = userId;
        this.listener = listener;
        SharedPreferences prefs = this.context.getSharedPreferences(getPName(), 0);
        SharedPreferences.Editor editor = prefs.edit().putString("APP_ID", appId).putString("USER_ID", userId);
        if (prefs.getString("UUID", "").isEmpty()) {
            editor.putString("UUID", UUID.randomUUID().toString());
        }
        editor.apply();
        // The real kit reads the advertising id in the background, then validates the app id with
        // its server; here both steps end at once.
        new Handler(Looper.getMainLooper()).post(this::validateAppId);
    }

    /** After the background step: the kit's server check of the app id, answered here. */
    public void validateAppId() {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(getPName(), 0).edit().putString("GAID", gaIdStr == null ? "" : gaIdStr).apply();
        if (appId == null || appId.trim().isEmpty()) {
            if (listener != null) {
                listener.onInitFailed("Invalid app id");
            }
            return;
        }
        onPostExecute(new ApiResponse());
    }

    /** The app-id check's answer (app.analytics.CallbackDispatcher mode 4 hands it here too). */
    public void onPostExecute(ApiResponse response) {
        if (response == null) {
            if (listener != null) {
                listener.onInitFailed("No answer from the offer wall server");
            }
            return;
        }
        if (context != null) {
            context.getSharedPreferences(getPName(), 0).edit().putBoolean("IS_INITIALISED", true).apply();
        }
        if (isOngoingOfferFound) {
            setTimer();
        }
        if (listener != null) {
            listener.onInitSuccess();
        }
    }

    /**
     * Starts the 30-minute usage-sync timer unless it runs: the first commit's
     * offerwall.ui.TaskRunnable case 10 makes it (a DispatchTimer), on the main thread.
     */
    public void setTimer() {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 10));
    }

    /**
     * Opens the offer wall (the app's home category with screen number AppUtils.SCREEN_PLAYTIME).
     * Before init (no app id stored) the kit refuses, as the real kit does, with a log line.
     */
    public void open(Context from) {
        if (from.getSharedPreferences(getPName(), 0).getString("APP_ID", "").isEmpty()) {
            Log.w(TAG, "offer wall opened before init");
            return;
        }
        Intent intent = new Intent(from, PlaytimeOfferWallActivity.class);
        if (!(from instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Ends the session: the timer stops and the listener is dropped (the preferences stay). */
    public void destroy() {
        stopTimer();
        listener = null;
    }
}
