/*
 * Starts or stops the one-minute alarm chain run by UsageTrackingAlarmReceiver, depending on the
 * action of each start command, and keeps ALARM_MANAGER_COUNT in shared preferences in step with
 * that chain.
 */
package com.valmenex;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

public class UsageTrackingService extends Service {
    /**
     * Zeroing ALARM_MANAGER_COUNT first means an alarm that is already firing will not re-arm. The
     * cancel matches the receiver's PendingIntent by its target and request code 0.
     */
    public final void cancelAlarm() {
        try {
            getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).edit().putInt("ALARM_MANAGER_COUNT", 0).apply();
            AlarmManager am = (AlarmManager) getSystemService("alarm");
            Intent intent1 = new Intent(this, UsageTrackingAlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent1, 201326592);
            am.cancel(pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent or action throws and is caught, so such a start does nothing; any
            // action other than the two shown is ignored.
            if (intent.getAction().equals("ACTION.START")) {
                scheduleAlarm();
            } else if (intent.getAction().equals("ACTION.STOP")) {
                stopForeground(true);
                stopSelf(startId);
                cancelAlarm();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    public final void scheduleAlarm() {
        // The alarm is armed only when at least one ongoing offer is recorded; the receiver only
        // tests the count of 10 for being positive.
        if (getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getInt("ONGOING_OFFER_COUNT", 0) > 0) {
            getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).edit().putInt("ALARM_MANAGER_COUNT", 10).apply();
            AlarmManager am = (AlarmManager) getSystemService("alarm");
            Intent intent1 = new Intent(this, UsageTrackingAlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent1, 201326592);
            am.set(2, SystemClock.elapsedRealtime() + 60000, pendingIntent);
        }
    }
}
