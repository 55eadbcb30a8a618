/*
 * Installs itself as the process-wide uncaught-exception handler and keeps the handler that was
 * there before. On a crash it logs the throwable and builds a JSON report holding the stack trace,
 * the appId and accountId extras from the activity's intent, and the device make, model and OS
 * release. It posts the report through ApiClient synchronously on a separate thread, which the
 * crashing thread waits on. Afterwards it hands the crash to the earlier handler.
 */
package crash;

import api.ApiClient;
import app.analytics.CallbackDispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final Context context;
    /**
     * Never a CrashReporter, because the constructor unwraps one; null if no handler was installed
     * before.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A second install (each TaskDetailsActivity.onCreate) replaces the reporter in place of
        // wrapping it, so one crash sends one report.
        this.defaultHandler = previous instanceof CrashReporter ? ((CrashReporter) previous).defaultHandler : previous;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("melrafen Crash","melrafen Crash",throwable);
        String crashReport = Log.getStackTraceString(throwable);
        JSONObject crashDetails = new JSONObject();
        try {
            crashDetails.put("crashReport", crashReport);
            // context must be an Activity for this cast. org.json's put with a null value removes
            // the key, so a missing extra leaves appId or accountId out of the report entirely.
            Intent intent = ((Activity)context).getIntent();
            crashDetails.put("appId", (intent != null && intent.hasExtra("appId")) ? intent.getStringExtra("appId") : null);
            Intent intent1 = ((Activity)context).getIntent();
            crashDetails.put("accountId", (intent1 != null && intent1.hasExtra("accountId")) ? intent1.getStringExtra("accountId") : null);
            JSONObject deviceInfo = new JSONObject();
            try {
                deviceInfo.put("manufacturer", Build.MANUFACTURER);
                deviceInfo.put("model", Build.MODEL);
                deviceInfo.put("androidVersion", Build.VERSION.RELEASE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            crashDetails.put("deviceInfo", deviceInfo);

            String jsonString = crashDetails.toString();
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json"), jsonString
            );
            retrofit2.Call call = ApiClient.getInstance(context).sendCrashReport(requestBody);
            // Sent on its own thread and waited for (at most 10 s): the previous handler usually
            // ends the process, so an enqueued report would never leave.
            Thread sender = new Thread(() -> {
                try {
                    // A CallbackDispatcher with code 7 receives the outcome: the response on
                    // success, or any exception on failure.
                    new CallbackDispatcher(this, 7).onResponse(call, call.execute());
                } catch (Exception e) {
                    new CallbackDispatcher(this, 7).onFailure(call, e);
                }
            });
            sender.start();
            try {
                // If the upload takes longer than 10 s, crash handling continues without it; an
                // interrupt restores the interrupt flag and also continues.
                sender.join(10000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } catch (JSONException e) {
            e.printStackTrace();  // Log the error if JSON creation fails
        }
        // Runs after the report, so the earlier handler's behaviour is kept; it is skipped when
        // there was none.
        if (defaultHandler != null) defaultHandler.uncaughtException(thread, throwable);
    }
}
