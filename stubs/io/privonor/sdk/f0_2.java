// Stand-in for the Privonor SDK's logger (shortened name f0_2): writes to the Android log.
package io.privonor.sdk;

import android.util.Log;

public final class f0_2 {
    public static void d(String message, Throwable e) {
        Log.d("Privonor", message, e);
    }

    public static void h(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void j(String tag, String message) {
        Log.w(tag, message);
    }
}
