package com.mbridge.msdk.d;

import android.view.View;

/**
 * Static helpers the shrinker moved out of their callers (not Mintegral API).
 */
public final class c_2 {
    private c_2() {
    }

    /** The app bar's child must be there before the offset animation moves it (AnimatorUpdateHandler). */
    public static void g(View view) {
        if (view == null) {
            throw new NullPointerException("child view is null");
        }
    }
}
