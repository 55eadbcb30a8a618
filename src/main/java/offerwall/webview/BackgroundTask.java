/*
 * A Runnable that switches on an integer taskType across nine branches. Each branch casts the
 * three generic slots (target, input and output) to the types its job needs. The jobs are: attach
 * a view, send a Crashlytics report and then sleep for a backoff delay, run a script in a WebView,
 * load an offer-wall URL tagged with whether a package is installed, two ways of decrypting an
 * offers response and syncing it into local storage, and checking a broadcast's extras before
 * passing them on. The caller must pair taskType with slots of the right types, because a mismatch
 * fails with ClassCastException inside run. Both sync branches quit the HandlerThread held in
 * output after their work.
 */
package offerwall.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.HandlerThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.background.SyncCallback;
import app.background.SyncResponseCallback;
import app.partner.db.PartnerAppDao;
import app.promo.PromoManager;

import entities.EventListener;

import web.WebViewInjector;

import crypto.Decryptor;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.gson.Gson;
import com.valmenex.ValmeNex;
import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.database.AppDatabase;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;

import reports.ReportSender;

import io.privonor.sdk.f0_2;
import io.privonor.sdk.l0_2;

import java.util.ArrayList;
import java.util.Locale;

import offerwall.runnable.OfferWallJsBridge;

import org.json.JSONArray;
import org.json.JSONObject;

import layout.ViewInitializer;

import retrofit2.Response;

import fetch.FetchListener;

import util.DeviceInfo;

public final class BackgroundTask implements Runnable {
    /**
     * Picks the branch in run: 0 through 7 are explicit cases, and any other value, such as the 8
     * set by the broadcast constructor, takes the default branch.
     */
    public int taskType;
    /**
     * The meaning of input, target and output depends on taskType; each case casts them as it
     * needs.
     */
    public final Object input;
    public final Object target;
    public final Object output;

    public BackgroundTask(Object target, Object input, Object output, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.input = input;
        this.output = output;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.taskType;
        Object input = this.input;
        Object target = this.target;
        Object output = this.output;
        switch (type) {
            case 0:
                View view = (View) output;
                if (view != null) {
                    ViewHost viewHost = (ViewHost) target;
                    // When output is a non-null View, the only effect is dereferencing target,
                    // which throws if target is null.
                    viewHost.getClass();
                }
                return;
            case 1:
                ViewInitializer viewInitializer = (ViewInitializer) target;
                // Output is passed as the View and input as the FrameLayout it is attached with.
                viewInitializer.attach((View) output, (FrameLayout) input);
                return;
            case 2:
                ReportSender reportSender = (ReportSender) target;
                CrashlyticsReportWithSessionId crashlyticsReportWithSessionId = (CrashlyticsReportWithSessionId) input;
                // Sends the report with the TaskCompletionSource from output, then resets the
                // counter of dropped on-demand exceptions before the delay is computed.
                reportSender.send(crashlyticsReportWithSessionId, (TaskCompletionSource) output);
                reportSender.onDemandCounter.resetDroppedOnDemandExceptions();
                double rate = reportSender.ratePerMinute;
                // Base spacing in milliseconds at the configured rate. For example, ratePerMinute
                // 10 gives 6000 ms. A rate of 0 gives Infinity, which the cap below turns into one
                // hour.
                double interval = 60000.0d / rate;
                double step = reportSender.calcStep();
                // Worked example: base 2, step 3 and an interval of 6000 ms give 2^3 × 6000 =
                // 48000 ms, so the thread sleeps 48 s. Any result above 3600000 ms is clamped to
                // that value.
                double base = reportSender.base;
                // exponential backoff, capped at one hour
                double min = Math.min(3600000.0d, Math.pow(base, step) * interval);
                // Logs the delay in seconds with two decimals. Locale.US keeps the decimal
                // separator a dot whatever the device locale is.
                Logger.getLogger().d("Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(min / 1000.0d)) + " s for report: " + crashlyticsReportWithSessionId.getSessionId());
                try {
                    // Blocks this worker thread for the computed delay so reports are spaced out.
                    // An interrupt only cuts the sleep short, and the task then returns.
                    Thread.sleep((long) min);
                } catch (InterruptedException e) {
                }
                return;
            case 3:
                PromoManager promoManager = (PromoManager) target;
                WebView webView = (WebView) input;
                String script = (String) output;
                promoManager.getClass();
                // The script is run through a static helper that takes the WebView from input and
                // the script from output; getClass above only dereferences target.
                PromoManager.evaluateScript(webView, script);
                return;
            case 4:
                WebViewInjector webViewInjector = (WebViewInjector) target;
                WebView injectedWebView = (WebView) input;
                String injectedScript = (String) output;
                webViewInjector.getClass();
                // Same pattern as the previous case, using WebViewInjector's static helper with
                // input as the WebView and output as the script.
                WebViewInjector.runScript(injectedWebView, injectedScript);
                return;
            case 5:
                OfferWallJsBridge offerWallJsBridge = (OfferWallJsBridge) target;
                // Checks connectivity against the offer-wall activity before touching its WebView.
                boolean online = DeviceInfo.isOnline(offerWallJsBridge.activity);
                PlaytimeOfferWallActivity playtimeOfferWallActivity = offerWallJsBridge.activity;
                if (online) {
                    playtimeOfferWallActivity.v = true;
                    // Input is a base URL and output is a package name. The appended parameter
                    // starts with '&', so input is expected to already end in a query string.
                    StringBuilder sb = new StringBuilder().append((String) input).append("&is_offer_installed=");
                    String packageName = (String) output;
                    PackageManager packageManager = playtimeOfferWallActivity.getPackageManager();
                    // The value stays 0 unless getPackageInfo finds the package, because
                    // NameNotFoundException is swallowed. For example, a base ending in "?id=5"
                    // becomes "?id=5&is_offer_installed=1" when the package is installed.
                    int installed = 0;
                    try {
                        // 128 = PackageManager.GET_META_DATA
                        packageManager.getPackageInfo(packageName, 128);
                        installed = 1;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    String url = sb.append(installed).toString();
                    playtimeOfferWallActivity.webView.loadUrl(url);
                } else {
                    // When offline, only a toast is shown and the WebView loads nothing.
                    DeviceInfo.showToast(playtimeOfferWallActivity, "No internet connection");
                }
                return;
            case 6:
                SyncResponseCallback syncResponseCallback = (SyncResponseCallback) target;
                try {
                    // Decrypts the encrypted field of the Retrofit response body with the
                    // callback's Decryptor. The JSON is then read twice: as a JSONObject for the
                    // raw offers array, and by Gson into ResponseModel for status and other
                    // fields.
                    String json = new String(((Decryptor) syncResponseCallback.downstream).decrypt(((ApiResponse) ((Response) input).body()).getEncrypt()));
                    JSONObject jSONObject = new JSONObject(json);
                    ResponseModel responseModel = new Gson().fromJson(json, ResponseModel.class);
                    // getJSONArray throws if "offers" is missing. The outer catch handles that, so
                    // the whole sync is skipped but the HandlerThread is still quit.
                    JSONArray jSONArray = jSONObject.getJSONArray("offers");
                    // A non-empty array replaces the offers list that Gson built, with entries
                    // built by hand below; an empty array leaves the Gson result as it is.
                    if (jSONArray.length() > 0) {
                        ArrayList<EventListener> arrayList = new ArrayList<>();
                        for (int i = 0; i < jSONArray.length(); i++) {
                            // The constructor fields and the three assignments after it are
                            // required: a missing key throws JSONException, which ends this sync
                            // in the outer catch.
                            EventListener eventListener = new EventListener(jSONArray.getJSONObject(i).getInt("task_offer_id"), jSONArray.getJSONObject(i).getString("task_offer_name"), jSONArray.getJSONObject(i).getString("package_id"), jSONArray.getJSONObject(i).getInt("is_installed"), jSONArray.getJSONObject(i).getString("install_time"), jSONArray.getJSONObject(i).getInt("conversion_id"), jSONArray.getJSONObject(i).getString("last_completion_time"), jSONArray.getJSONObject(i).getString("offer_type_id"), jSONArray.getJSONObject(i).getInt("is_completed"));
                            eventListener.anyTargetCompleted = jSONArray.getJSONObject(i).getInt("is_any_target_completed");
                            eventListener.completedDuration = jSONArray.getJSONObject(i).getInt("completed_duration");
                            eventListener.targetTime = jSONArray.getJSONObject(i).getInt("target_time");
                            // click_time, day_target_minute and completed_target_count are
                            // optional. Each has its own try, so a missing key only leaves that
                            // one field unset by this loop.
                            try {
                                eventListener.clickTime = jSONArray.getJSONObject(i).getLong("click_time");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                eventListener.dayTargetMinute = jSONArray.getJSONObject(i).getInt("day_target_minute");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                eventListener.completedTargetCount = jSONArray.getJSONObject(i).getInt("completed_target_count");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            arrayList.add(eventListener);
                        }
                        responseModel.setOffers(arrayList);
                    }
                    // Opens the partner-app DAO from the database built on the callback's
                    // converter. It reads the incomplete rows first, and that result decides
                    // whether the table is cleared.
                    PartnerAppDao dao = AppDatabase.a(syncResponseCallback.converter).c();
                    ArrayList queryIncomplete = dao.queryIncomplete();
                    // For status "1" with offers, the new list is inserted, and existing rows are
                    // deleted first only if incomplete rows exist. For status "1" with no offers,
                    // the table is cleared only when incomplete rows remain. Any other status
                    // leaves the table untouched. A null status throws and is caught below.
                    if (responseModel.getStatus().equals("1")) {
                        if (responseModel.getOffers() != null && !responseModel.getOffers().isEmpty()) {
                            if (queryIncomplete.isEmpty()) {
                                dao.insertAll(responseModel.getOffers());
                            } else {
                                try {
                                    dao.deleteAll();
                                    dao.insertAll(responseModel.getOffers());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                if (queryIncomplete.size() > 0) {
                                    dao.deleteAll();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        FetchListener fetchListener = (FetchListener) syncResponseCallback.actual;
                        // Both status branches make the same processOffers call. It passes the
                        // server time parsed from current time in milliseconds and the minimum
                        // playtime parsed as an int; a non-numeric value throws and is caught
                        // below.
                        FetchListener.processOffers(fetchListener, syncResponseCallback.converter, responseModel.getOffers(), DeviceInfo.parseDate(responseModel.getCurrentTime()).getTime(), (Decryptor) syncResponseCallback.downstream, dao, Integer.parseInt(responseModel.getMinPlaytimeUsage()));
                    } else {
                        FetchListener fetchListener2 = (FetchListener) syncResponseCallback.actual;
                        FetchListener.processOffers(fetchListener2, syncResponseCallback.converter, responseModel.getOffers(), DeviceInfo.parseDate(responseModel.getCurrentTime()).getTime(), (Decryptor) syncResponseCallback.downstream, dao, Integer.parseInt(responseModel.getMinPlaytimeUsage()));
                    }
                } catch (Exception e) {
                    // Errors are only printed, and control always falls through to quitting the
                    // HandlerThread in output, which stops its looper.
                    e.printStackTrace();
                }
                ((HandlerThread) output).quit();
                return;
            case 7:
                SyncCallback syncCallback = (SyncCallback) target;
                try {
                    // Decrypts and parses like the previous case but uses the callback's own
                    // decryptor. Each offer reads only the nine constructor fields, so any missing
                    // key aborts the sync.
                    String syncJson = new String(syncCallback.fakeCallback.decrypt(((ApiResponse) ((Response) input).body()).getEncrypt()));
                    JSONObject jSONObject2 = new JSONObject(syncJson);
                    ResponseModel responseModel2 = new Gson().fromJson(syncJson, ResponseModel.class);
                    JSONArray jSONArray2 = jSONObject2.getJSONArray("offers");
                    if (jSONArray2.length() > 0) {
                        ArrayList<EventListener> arrayList2 = new ArrayList<>();
                        for (int j = 0; j < jSONArray2.length(); j++) {
                            arrayList2.add(new EventListener(jSONArray2.getJSONObject(j).getInt("task_offer_id"), jSONArray2.getJSONObject(j).getString("task_offer_name"), jSONArray2.getJSONObject(j).getString("package_id"), jSONArray2.getJSONObject(j).getInt("is_installed"), jSONArray2.getJSONObject(j).getString("install_time"), jSONArray2.getJSONObject(j).getInt("conversion_id"), jSONArray2.getJSONObject(j).getString("last_completion_time"), jSONArray2.getJSONObject(j).getString("offer_type_id"), jSONArray2.getJSONObject(j).getInt("is_completed")));
                        }
                        responseModel2.setOffers(arrayList2);
                    }
                    // Status "1" always deletes all stored offers, then inserts only when the list
                    // is non-empty. Unlike the previous case, incomplete rows are not checked.
                    if (responseModel2.getStatus().equals("1")) {
                        try {
                            syncCallback.partnerAppRepository.deleteAll();
                            if (responseModel2.getOffers() != null && !responseModel2.getOffers().isEmpty()) {
                                syncCallback.partnerAppRepository.insertAll(responseModel2.getOffers());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    SharedPreferences sharedPreferences = syncCallback.dispatcher.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
                    // Stores latest offer under LATEST_ONGOING_OFFER in private preferences named
                    // by the SDK's package name, or an empty string when it is empty. This line is
                    // reached only if nothing above threw, and apply saves in the background.
                    sharedPreferences.edit().putString("LATEST_ONGOING_OFFER", !DeviceInfo.isEmpty(responseModel2.getLatest_offer()) ? responseModel2.getLatest_offer() : "").apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                syncCallback.listener.getClass();
                // updateOffers runs whether or not the parsing succeeded, and it runs before the
                // HandlerThread in output is quit.
                FetchListener.updateOffers(syncCallback.dispatcher, syncCallback.partnerAppRepository);
                ((HandlerThread) output).quit();
                return;
            default:
                // In this branch target is a Context, input an Intent and output a
                // BroadcastReceiver.PendingResult. When extras are missing, the broadcast is
                // aborted and the PendingResult finished right away.
                BaseBundle extras = ((Intent) input).getExtras();
                if (extras == null) {
                    f0_2.j("PrivonorActionReceiver", "aborting broadcast because of missing data.");
                    ((BroadcastReceiver.PendingResult) output).abortBroadcast();
                    ((BroadcastReceiver.PendingResult) output).finish();
                    return;
                }
                String string = extras.getString("a");
                String string2 = extras.getString("b");
                String string3 = extras.getString("c");
                // All three extras must be present and non-empty. If any one fails, the broadcast
                // is aborted and the PendingResult finished, just as for missing extras.
                if (string == null || string2 == null || string3 == null || string.isEmpty() || string2.isEmpty() || string3.isEmpty()) {
                    f0_2.j("PrivonorActionReceiver", "aborting broadcast because of missing identifiers.");
                    ((BroadcastReceiver.PendingResult) output).abortBroadcast();
                    ((BroadcastReceiver.PendingResult) output).finish();
                    return;
                }
                try {
                    // On this path the PendingResult is not finished here. Instead this task,
                    // whose output still holds it, is passed into the callback along with the
                    // context and the three identifiers.
                    l0_2.H((Context) target).s((Context) target, string, string2, new io.privonor.sdk.e(this, (Context) target, string3, string, string2));
                    return;
                } catch (Exception e) {
                    // A failure while creating the backend instance is logged, and the method
                    // returns.
                    f0_2.h("PrivonorActionReceiver", "Exception while creating backend instance.", e);
                    return;
                }
        }
    }

    /**
     * Shortcut constructor for the report-sending job, which always uses type 2.
     */
    public BackgroundTask(ReportSender reportSender, CrashlyticsReportWithSessionId crashlyticsReportWithSessionId, TaskCompletionSource taskCompletionSource) {
        this(reportSender, crashlyticsReportWithSessionId, taskCompletionSource, 2);
    }

    /**
     * Builds the broadcast job. Type 8 has no explicit case, so run sends it to the default
     * branch.
     */
    public BackgroundTask(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        this.taskType = 8;
        this.input = intent;
        this.output = pendingResult;
        this.target = context;
    }
}
