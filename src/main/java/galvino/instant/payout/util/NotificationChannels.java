/*
 * Static factories for two notification channels: a high-importance one with id channel_01 and a
 * low-importance one with id sync_channel_id. They only build the channel objects; neither method
 * registers them with NotificationManager.
 */
package galvino.instant.payout.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannels {

    public static NotificationChannel createPlaybackNotificationChannel() {
        // NotificationChannel exists only from API level 26, so callers must run on that level or
        // above.
        NotificationChannel adsChannel = new NotificationChannel(
                "channel_01",
                "Playback Notification",
                NotificationManager.IMPORTANCE_HIGH);
        return adsChannel;
    }

    public static NotificationChannel createSyncNotificationChannel() {
        NotificationChannel adsChannel = new NotificationChannel(
                "sync_channel_id",
                "Sync Data",
                NotificationManager.IMPORTANCE_LOW);
        return adsChannel;
    }
}
