// Stand-in for SafeDK (com.safedk.android.utils.Logger): its injected call logging; a no-op.
package com.safedk.android.utils;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
    }
}
