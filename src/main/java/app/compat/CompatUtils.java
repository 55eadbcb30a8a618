package app.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PictureInPictureParams;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * These wrappers use platform classes and fields from API level 26 and later, so callers must
 * check the SDK level first.
 */
public abstract class CompatUtils {
    public static NotificationChannel createNotificationChannel(String str, CharSequence charSequence) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel(str, charSequence, 3);
    }

    public static void enqueueJobWork(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem workItem) {
        jobScheduler.enqueue(jobInfo, workItem);
    }

    public static PictureInPictureParams.Builder newPictureInPictureBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static JobWorkItem newJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void setNotificationChannelId(Notification.Builder builder, String str) {
        builder.setChannelId(str);
    }

    public static void noOp() {
    }

    public static void doNothing() {
    }

    public static void skip() {
    }
}
