package com.mbridge.msdk.d;

import android.view.View;

/**
 * Static helpers the shrinker moved out of their callers (not Mintegral API).
 */
public final class c_2 {
    private c_2() {
    }

    /** Appends value, then separator, then next (HttpResult.toString). */
    public static void l(StringBuilder builder, String value, char separator, String next) {
        builder.append(value);
        builder.append(separator);
        builder.append(next);
    }

    /** The app bar's child must be there before the offset animation moves it (AnimatorUpdateHandler). */
    public static void g(View view) {
        if (view == null) {
            throw new NullPointerException("child view is null");
        }
    }
}
