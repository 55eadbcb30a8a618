package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The offer wall's (Playtime / ValmeNex kit's) static helpers: network state, toasts, usage-access
 * permission, opening apps, store pages and links, dates and usage time. The shrunk code imports
 * it under four packages (util, device, app.device, offerwall.util): this is the one class; the
 * app's own app.errors.DeviceInfo is something else. The static dialog, webView, activity and
 * handler belong to WebActionTask's offer-click web view (closed after 8 s by k0_2 case 4).
 */
public final class DeviceInfo {
    public static Activity activity;
    public static Dialog dialog;
    public static WebView webView;
    public static Handler handler;

    private DeviceInfo() {
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** On the main thread (the wall's JavaScript bridge calls come on the WebView's own thread). */
    public static void showToast(Context context, String message) {
        if (context != null && !isNullOrEmpty(message)) {
            onMain(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().isEmpty() || s.equalsIgnoreCase("null");
    }

    public static boolean isEmpty(String s) {
        return isNullOrEmpty(s);
    }

    /** Usage access (PACKAGE_USAGE_STATS), needed to time the play of an offer's app. */
    public static boolean isUsagePermissionGranted(Context context) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    /** Explains why usage access is needed; "Allow" opens the usage-access settings. */
    public static void showPermissionDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) return;
        onMain(() -> new AlertDialog.Builder(activity)
                .setTitle("Permission Required")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Allow", (d, w) -> {
                    d.dismiss();
                    start(activity, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                })
                .setNegativeButton("Cancel", (d, w) -> d.dismiss())
                .show());
    }

    /** The consent text the offer wall's page asks for (prefs CONSENT_TITLE / CONSENT_MESSAGE). */
    public static void showConsentDialog(Context context, String title, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (d, w) -> d.dismiss())
                .show();
    }

    /** After an offer starts (types other than the usage-timed 2/3 and 5): tells the user. */
    public static void handleOfferStart(Activity activity) {
        showToast(activity, "Offer started. Complete the task to earn your reward.");
    }

    public static void launchApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            openStorePage(activity, packageName);
            return;
        }
        start(activity, intent);
    }

    public static void openStorePage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openUrl(activity, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openUrl(Activity activity, String url) {
        if (activity == null || isNullOrEmpty(url)) return;
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The offer wall's 15-second poll (OfferWallPoller): offline, it says so. */
    public static void checkStatus(Activity activity) {
        if (!isNetworkAvailable(activity)) {
            showToast(activity, "No internet connection");
        }
    }

    /**
     * Once a minute from the usage alarm and the sync timer. The usage of each tracked offer is
     * read from the system (getUsageTime) when the offers are synced (FetchListener), so there is
     * nothing to keep between ticks here.
     */
    public static void updateUsageStats(Context context) {
    }

    public static void refresh(Context context) {
        updateUsageStats(context);
    }

    /** The server's "yyyy-MM-dd HH:mm:ss" time; an unreadable one is now. */
    public static Date parseDate(String value) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(value);
        } catch (Exception e) {
            return new Date();
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int randomInt() {
        return 100000 + new Random().nextInt(900000);
    }

    /** Foreground time in ms of packageName between start and end (0 without usage access). */
    public static long getUsageTime(Context context, long start, long end, String packageName) {
        try {
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            Map<String, UsageStats> stats = usm.queryAndAggregateUsageStats(start, end);
            UsageStats s = stats == null ? null : stats.get(packageName);
            return s == null ? 0L : s.getTotalTimeInForeground();
        } catch (Exception e) {
            return 0L;
        }
    }

    private static void start(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(context, "No app found to open this");
        }
    }
}
