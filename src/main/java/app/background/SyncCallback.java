/*
 * Handles the result of a Retrofit request. A failure clears the IS_SYNC_IN_PROGRESS flag in the
 * preferences file named by ValmeNex's getPName. A success starts a new HandlerThread and hands
 * the response to a BackgroundTask. The task gets this callback itself, so the stored context,
 * decryptor, listener and repository can be reached through it.
 */
package app.background;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.partner.db.PartnerAppRepository;

import crypto.Decryptor;

import com.valmenex.ValmeNex;

import offerwall.webview.BackgroundTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fetch.FetchListener;

public final class SyncCallback implements Callback {
    public final Context dispatcher;
    public final Decryptor fakeCallback;
    public final FetchListener listener;
    public final PartnerAppRepository partnerAppRepository;

    public SyncCallback(FetchListener fetchListener, Context context, Decryptor decryptor, PartnerAppRepository partnerAppRepository) {
        this.listener = fetchListener;
        this.dispatcher = context;
        this.fakeCallback = decryptor;
        this.partnerAppRepository = partnerAppRepository;
    }

    /**
     * The flag is reset whether or not the call was cancelled. apply() stages the change in memory
     * at once and writes it to disk later.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        (this.dispatcher)
                .getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE)
                .edit()
                .putBoolean("IS_SYNC_IN_PROGRESS", false)
                .apply();
        call.isCanceled();
    }

    @Override
    public void onResponse(Call call, Response response) {
        SharedPreferences sp = (this.dispatcher)
                .getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
        // The thread name is the fixed prefix followed by the stored APP_ID, or the prefix alone
        // when no APP_ID is stored. For example, APP_ID 42 gives MyDataT142.
        @SuppressLint("DefaultLocale")
        String currentThreadName = String.format("MyDataT1%s", sp.getString("APP_ID", ""));

        // Each response gets its own thread. The thread is passed to the task along with the code
        // 7, and a delay of 0 ms queues the task on the new looper at once.
        HandlerThread handlerThread = new HandlerThread(currentThreadName);
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        new Handler(looper).postDelayed(
                new BackgroundTask(this, response, handlerThread, 7),
                0L);
    }

}
