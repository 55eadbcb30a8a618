package com.google.common.collect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;

/**
 * The app's small shared helpers (they stand in a library package but are the app's own):
 * b0 the slider indicator's dot centre, d0 the task kit's device check.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * The slider indicator's dot centre on its main axis (AutoImageSlider CoordinatesUtils
     * getCoordinate, without the start padding, which app.indicator.AdHandler adds): dots of
     * radius selectedColor and stroke strokeWidth, padding apart (IndicatorConfig's fields are
     * named as AdHandler reads them).
     */
    public static int b0(indicator.IndicatorConfig config, int position) {
        if (config == null) return 0;
        int radius = config.selectedColor;
        int stroke = config.strokeWidth;
        int coordinate = 0;
        for (int i = 0; i < config.count; i++) {
            coordinate += radius + stroke / 2;
            if (i == position) return coordinate;
            coordinate += radius + config.padding + stroke / 2;
        }
        if (config.getAnimationType() == com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.DROP) {
            coordinate += radius * 2;
        }
        return coordinate;
    }

    /**
     * True when the task kit must not run its tasks on this device: developer options are on or
     * the traffic goes through a VPN. The task tabs then show their warning and go back.
     */
    public static boolean d0(Context context) {
        try {
            if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) return true;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm == null ? null : cm.getActiveNetwork();
            NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (Exception e) {
            return false;
        }
    }
}
