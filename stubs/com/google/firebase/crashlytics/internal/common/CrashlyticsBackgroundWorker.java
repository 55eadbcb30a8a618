// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker):
// only the flag that marks its executor thread.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsBackgroundWorker {
    public final ThreadLocal<Boolean> isExecutorThread = new ThreadLocal<>();
}
