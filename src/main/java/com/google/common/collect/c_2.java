package com.google.common.collect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import java.util.Collections;
import java.util.List;

/**
 * The app's small shared helpers (they stand in a library package but are the app's own):
 * K a StringBuilder started with a text, e0 a one-item list, d0 the task kit's device check.
 */
public final class c_2 {
    private c_2() {
    }

    public static StringBuilder K(String s) {
        return new StringBuilder(s);
    }

    public static List e0(Object item) {
        return Collections.singletonList(item);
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
