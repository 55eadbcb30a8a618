/*
 * Exposes methods to JavaScript in the offer wall WebView and turns those calls into activity
 * state changes, preference writes, background tasks and UI runnables. Yes/no answers go back to
 * the page script as the ints 1 and 0. WebView calls these methods off the main thread, so any
 * view work is wrapped in a runnable and handed to runOnUiThread. onOfferClicked is the main path:
 * it filters the click, records it, starts tracking by offer type, then dispatches on the action
 * type.
 */
package offerwall.runnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.webkit.JavascriptInterface;

import app.background.UsageTrackingScheduler;
import app.partner.db.PartnerAppRepository;

import com.valmenex.ValmeNex;
import com.valmenex.activity.PlaytimeOfferWallActivity;

import java.util.Calendar;

import entities.EventListener;

import offerwall.ui.TaskRunnable;

import task.OfferClickTask;
import task.WorkManagerTask;

import tracking.TrackingEvent;

import util.DeviceInfo;

import offerwall.webview.BackgroundTask;

public final class OfferWallJsBridge {
    public final PlaytimeOfferWallActivity activity;

    public OfferWallJsBridge(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void closeDetailsScreen() {
        // Clearing detailsOpen tells the activity the details screen has closed; action types 7
        // and 8 in onOfferClicked clear it too.
        this.activity.detailsOpen = false;
    }

    @JavascriptInterface
    public void closeOfferWall() {
        try {
            this.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public int isAppInstalled(String packageName) {
        PackageManager packageManager = activity.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return 1; // Equivalent to 'true'
        } catch (PackageManager.NameNotFoundException e) {
            return 0; // Equivalent to 'false'
        }
    }

    @JavascriptInterface
    public int isConsentAccepted() {
        // Reads the preference file named by getPName, the same file onOfferClicked writes offer
        // state into; an unset flag counts as not accepted.
        String sharedPName = ValmeNex.getInstance().getPName();
        SharedPreferences sharedPreferences = activity.getSharedPreferences(sharedPName, Context.MODE_PRIVATE);

        return sharedPreferences.getBoolean("IS_CONSENT_GIVEN", false) ? 1 : 0;
    }

    @JavascriptInterface
    public int isUsagePermissionGiven() {
        return DeviceInfo.isUsagePermissionGranted(activity) ? 1 : 0;
    }

    @JavascriptInterface
    public void onOfferClicked(String offerId, String actionType, String url, String offerType, String offerJson, String packageName, int timerMinutes, String ongoingJsonString) {
        Runnable runnable;
        try {
            if (!DeviceInfo.isNetworkAvailable(activity)) {
                DeviceInfo.showToast(activity, "No internet connection");
                return;
            }

            // Ignores repeated clicks within one second
            long currentTime = SystemClock.elapsedRealtime();
            // lastClickTime is static, so the one-second window holds across activity instances: a
            // click 800 ms after the last one is dropped, and one at 1200 ms goes through.
            if (currentTime - PlaytimeOfferWallActivity.lastClickTime < 1000) {
                return;
            }

            PlaytimeOfferWallActivity.lastClickTime = SystemClock.elapsedRealtime();


            // Reset before parsing, so a click without offer JSON leaves position at 0 rather than
            // at the previous offer's value.
            this.activity.position = 0;


            if (!DeviceInfo.isNullOrEmpty(ongoingJsonString)) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
                // Saved only when the page supplies a value, so an empty one keeps the last stored
                // ongoing offer.
                sharedPreferences.edit().putString("LATEST_ONGOING_OFFER", ongoingJsonString).apply();
            }

            try {
                // If offerType is null, equals throws here; the catch below prints it and the
                // click continues without this permission check.
                boolean needsUsageAccess = offerType.equals("2") || offerType.equals("3");

                // Offer types 2 and 3 need usage access. Without it, the dialog is shown and the
                // click stops before anything is recorded.
                if (!DeviceInfo.isNullOrEmpty(offerType) && needsUsageAccess && !DeviceInfo.isUsagePermissionGranted(activity)) {
                    DeviceInfo.showPermissionDialog(activity,"To track this offer you need to give Usage Access Permission. Kindly go to settings screen and turn on toggle button to allow this permission.");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!DeviceInfo.isNullOrEmpty(offerJson)) {
                EventListener listener = PlaytimeOfferWallActivity.parseOffer(activity, offerJson);
                activity.position = listener.position;
                listener.clickTime = Calendar.getInstance().getTimeInMillis();

                try {
                    // A reward such as "0.5" also requires usage access, while "0" or an empty
                    // reward does not. An unparsable reward is caught and the click proceeds.
                    boolean isRewardOffer = !DeviceInfo.isNullOrEmpty(listener.reward) && Double.parseDouble(listener.reward) > 0;

                    if (isRewardOffer && !DeviceInfo.isUsagePermissionGranted(activity)) {
                        DeviceInfo.showPermissionDialog(activity,"To track this offer you need to give Usage Access Permission. Kindly go to settings screen and turn on toggle button to allow this permission.");
                        return;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }


                com.google.firebase.messaging.f fVar = new com.google.firebase.messaging.f(activity);
                // Hands the parsed offer, now stamped with clickTime, to OfferClickTask.
                new OfferClickTask((PartnerAppRepository) fVar.t, 1).execute(listener);


                // Types 2 and 3 mark one ongoing offer and start usage tracking. Type 5 starts
                // nothing here, and any other type goes through handleOfferStart. A null
                // offerTypeId ends the click in the outer catch.
                if (listener.offerTypeId.equals("2") || listener.offerTypeId.equals("3")) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
                    sharedPreferences.edit().putInt("ONGOING_OFFER_COUNT", 1).apply();
                    UsageTrackingScheduler.startUsageTracking(activity);
                } else if (!listener.offerTypeId.equals("5")) {
                    DeviceInfo.handleOfferStart(activity);
                }


            }

            // Without an action type the click ends after the recording and tracking steps above.
            if (actionType == null || actionType.isEmpty()) {
                return;
            }

            // prepareClick runs for every non-empty action type, including unknown ones that reach
            // default and return.
            activity.prepareClick();
            // Types 5 and 6 act directly and return, while the others build a runnable; the
            // WebActionTask mode 0 opens the URL outside, 1 shows it in a dialog and 2 loads it
            // into the offer wall WebView.
            switch (actionType) {
                case "1":
                    runnable = new WebActionTask(this, url, 0);
                    break;
                case "2":
                    runnable = new DetailsTask(this, url);
                    break;
                case "3":
                    runnable = new WebActionTask(this, url, 1);
                    break;
                case "4":
                    runnable = new BackgroundTask(this, url, packageName, 5);
                    break;
                case "5":
                    DeviceInfo.launchApp(activity, packageName);
                    ValmeNex.getInstance().setTimer();
                    return;
                case "6":
                    DeviceInfo.openStorePage(activity, packageName);
                    // Example: "...?t=CLICK_TIME" becomes "...?t=" followed by the current epoch
                    // milliseconds; every occurrence of the placeholder is replaced.
                    String clickedUrl = url.replace("CLICK_TIME", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    new TrackingEvent(clickedUrl);
                    return;
                case "7":
                    this.activity.detailsOpen = false;
                    runnable = new WebActionTask(this, url, 2);
                    break;
                case "8":
                    this.activity.detailsOpen = false;
                    // The fourth argument is the timer minutes, which CustomTabLauncher stores as
                    // position and uses as the countdown length.
                    runnable = new CustomTabLauncher(this, url, offerId, timerMinutes);
                    break;
                default:
                    return;
            }

            // JavascriptInterface calls arrive off the main thread, so the chosen runnable is
            // moved onto the UI thread.
            this.activity.runOnUiThread(runnable);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onReloadOfferwall() {
        TaskRunnable task = new TaskRunnable(this, 12);
        this.activity.runOnUiThread(task);
    }

    @JavascriptInterface
    public void showHTML(String htmlData) {
        // Mode 4 falls into WebActionTask's default branch, which checks this HTML against the
        // activity's blockedUrls.
        WebActionTask task = new WebActionTask(this, htmlData, 4);
        this.activity.runOnUiThread(task);
    }

    @JavascriptInterface
    public void showToast(String message) {
        WebActionTask runnable = new WebActionTask(this, message, 3);
        this.activity.runOnUiThread(runnable);
    }

    @JavascriptInterface
    public void startForegroundServiceAndWorkManager() {
        try {
            // Offline calls do nothing. Otherwise WorkManagerTask is started, and a failure there
            // is printed inside the inner catch.
            if (!DeviceInfo.isNetworkAvailable(activity)) {
                return;
            }

            com.google.firebase.messaging.f holder = new com.google.firebase.messaging.f(activity);

            try {
                WorkManagerTask workManagerTask = new WorkManagerTask(this.activity);
                workManagerTask.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @JavascriptInterface
    public void stopForegroundService() {
        try {
            // Stops the usage service first and then the ValmeNex timer; if the first call throws,
            // the timer is left running.
            UsageTrackingScheduler.stopUsageService(activity);
            ValmeNex.getInstance().stopTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void stopForegroundServiceAndWorkManager() {
        try {
            UsageTrackingScheduler.stopTracking(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void syncData() {
        try {
            if (!DeviceInfo.isNetworkAvailable(activity)) {
                return;
            }

            // Syncs only when online, through a FetchListener built with mode 4.
            new fetch.FetchListener(4).sync(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
