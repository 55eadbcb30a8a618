/*
 * Starts and stops usage tracking, which runs both as a periodic WorkManager job and as
 * UsageTrackingService. startUsageTracking enqueues the job unless its unique work is already
 * running or enqueued. It then starts the service if the service is not among the running
 * services. stopTracking cancels the job, stops the service and stops the ValmeNex timer. The
 * unique work name is built from the stored APP_ID, so start and stop must see the same APP_ID to
 * address the same job.
 */
package app.background;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.valmenex.ValmeNex;
import com.valmenex.UsageTrackingService;
import com.valmenex.UsageTrackingWorkManager;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import util.DeviceInfo;

public abstract class UsageTrackingScheduler {
    public static boolean isUsageServiceRunning(Context context) {
        boolean ret;
        ActivityManager manager = (ActivityManager)context.getSystemService("activity");
        // On newer Android versions getRunningServices lists only the caller's own services, which
        // still covers this app's UsageTrackingService.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        Iterator<ActivityManager.RunningServiceInfo> it = services.iterator();
        do {
            if(!it.hasNext()) {
                return false;
            }

            // Matching is by full class name. The first match returns true, and an exhausted list
            // returns false.
            if(UsageTrackingService.class.getName().equals(it.next().service.getClassName())) {
                ret = true;
                break;
            }
        }
        while(true);

        return ret;
    }

    public static void startUsageTracking(Context context) {
        SharedPreferences appPrefs = context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
        String _appPrefs = appPrefs.getString("APP_ID", "");
        // For example, an APP_ID of abc gives the work name CHECK_USAGE_STATUS_WORKER_abc.
        _appPrefs = new StringBuilder().append("CHECK_USAGE_STATUS_WORKER_").append(_appPrefs).toString();
        WorkManager m = WorkManager.getInstance(context);
        boolean running = false;
        try {
            // get() blocks the calling thread until WorkManager answers. On failure running stays
            // false, so the job is enqueued anyway.
            List<WorkInfo> workInfos = m.getWorkInfosForUniqueWork(_appPrefs).get();
            // Only the state of the last listed work counts
            for(WorkInfo info: workInfos) {
                WorkInfo.State state = info.getState();
                running = state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED;
            }
        } catch (ExecutionException | InterruptedException e){
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!running) {
            // Repeats every minute while the device is connected. WorkManager raises periodic
            // intervals below its fifteen-minute minimum to that minimum.
            PeriodicWorkRequest _wr = new PeriodicWorkRequest.Builder(UsageTrackingWorkManager.class, 1L, TimeUnit.MINUTES).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build();
            // KEEP leaves any existing job under this name untouched, so a repeated call cannot
            // create a duplicate.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(_appPrefs, ExistingPeriodicWorkPolicy.KEEP, _wr);
        }

        try {
            if(!UsageTrackingScheduler.isUsageServiceRunning(context)) {
                // Stats are refreshed before the service is started with ACTION.START.
                DeviceInfo.updateUsageStats(context);
                Intent tmpI = new Intent(context, UsageTrackingService.class);
                tmpI.setAction("ACTION.START");
                context.startService(tmpI);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopTracking(Context context) {
        try {
            SharedPreferences appPrefs = context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
            String _appPrefs = appPrefs.getString("APP_ID", "");
            _appPrefs = new StringBuilder().append("CHECK_USAGE_STATUS_WORKER_").append(_appPrefs).toString();
            WorkManager.getInstance(context).cancelUniqueWork(_appPrefs);
            UsageTrackingScheduler.stopUsageService(context);
            // If any step throws, the later ones are skipped. The exception is only printed.
            ValmeNex.getInstance().stopTimer();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopUsageService(Context context) {
        try {
            // A null context or a service that is not running makes this a no-op.
            if(context != null && UsageTrackingScheduler.isUsageServiceRunning(context)) {
                Intent tmpI = new Intent(context, UsageTrackingService.class);
                tmpI.setAction("ACTION.STOP");
                // From API 26 the service is sent ACTION.STOP through startService to handle
                // itself. Older versions call stopService directly.
                if(Build.VERSION.SDK_INT >= 26) {
                    context.startService(tmpI);
                }
                else {
                    context.stopService(tmpI);
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
