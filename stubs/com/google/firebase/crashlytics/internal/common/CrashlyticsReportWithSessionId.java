// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId).
package com.google.firebase.crashlytics.internal.common;

public abstract class CrashlyticsReportWithSessionId {
    public abstract String getSessionId();
}
