// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.internal.Logger): logs to
// android.util.Log.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    private static final Logger DEFAULT = new Logger();

    public static Logger getLogger() {
        return DEFAULT;
    }

    public void d(String text) {
        Log.d("FirebaseCrashlytics", text);
    }
}
