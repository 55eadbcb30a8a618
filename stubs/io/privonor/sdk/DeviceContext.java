package io.privonor.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.BatteryManager;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * Stands in for the Privonor SDK's device snapshot that its error reporter (app/errors) reads:
 * the SDK's settings store (keys "f" user id, "c" user name), rooted flag, battery level and
 * charging state, screen size in pixels and device type ("phone"/"tablet").
 */
public class DeviceContext {
    public final Context context;
    public final SharedPreferences settings;
    public final Boolean rooted;
    public final Double batteryLevel;
    public final Point screenSize;
    public final Boolean charging;
    public final String deviceType;

    public DeviceContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.settings = this.context.getSharedPreferences("privonor", Context.MODE_PRIVATE);
        this.rooted = new File("/system/xbin/su").exists() || new File("/system/bin/su").exists();
        BatteryManager battery = (BatteryManager) this.context.getSystemService(Context.BATTERY_SERVICE);
        this.batteryLevel = battery == null ? null : (double) battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        this.charging = battery == null ? null : battery.isCharging();
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        this.screenSize = new Point(metrics.widthPixels, metrics.heightPixels);
        int layout = this.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        this.deviceType = layout >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "phone";
    }
}
