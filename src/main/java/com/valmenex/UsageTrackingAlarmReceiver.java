/*
 * Runs on each alarm tick. It counts stalled sync attempts in shared preferences, starts a fetch
 * when the singleton lacks its context or timer, and re-arms itself one minute later while
 * ALARM_MANAGER_COUNT is positive. Once that count is zero, it cancels a fixed-id notification and
 * stops re-arming.
 */
package com.valmenex;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import util.DeviceInfo;

import fetch.FetchListener;

public class UsageTrackingAlarmReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        try {
            // While a sync is flagged in progress, each tick raises TIMER_SYNC_ATTEMPT, and
            // apply() updates memory at once so the next read sees the new value. With the counter
            // at 3, this tick makes it 4, which exceeds 3 and clears both the flag and the
            // counter.
            if (context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getBoolean("IS_SYNC_IN_PROGRESS", false)) {
                context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).edit().putInt("TIMER_SYNC_ATTEMPT", context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getInt("TIMER_SYNC_ATTEMPT", 0) + 1).apply();
                if (context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getInt("TIMER_SYNC_ATTEMPT", 0) > 3) {
                    context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).edit().putBoolean("IS_SYNC_IN_PROGRESS", false).apply();
                    context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).edit().putInt("TIMER_SYNC_ATTEMPT", 0).apply();
                }
            } else if (ValmeNex.getInstance().getContext() == null || ValmeNex.getInstance().getTimer() == null) {
                new FetchListener(4).fetch(context.getApplicationContext());
            }
            // The receiver never lowers this count, so the chain keeps going until something else,
            // such as the service's cancelAlarm, sets it to zero.
            if (context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getInt("ALARM_MANAGER_COUNT", 0) > 0) {
                AlarmManager am = (AlarmManager) context.getApplicationContext().getSystemService("alarm");
                Intent alarmIntent = new Intent(context.getApplicationContext(), UsageTrackingAlarmReceiver.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, alarmIntent, 201326592);
                // The request code and target match the service's, so this replaces any pending
                // alarm rather than adding a second one.
                am.set(2, SystemClock.elapsedRealtime() + 60000, pendingIntent);
                DeviceInfo.refresh(context);
                return;
            }
            context.getSystemService(NotificationManager.class).cancel(1122338855);
        } catch (Exception e) {
            // Failures, including a null system service, are printed and end the tick.
            e.printStackTrace();
        }
    }
}
