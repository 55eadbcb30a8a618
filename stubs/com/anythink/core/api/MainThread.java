// Stand-in helper for the AnyThink/TopOn stand-ins: posts their callbacks on the main thread.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
