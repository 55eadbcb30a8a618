package io.privonor.sdk;

/**
 * Stands in for the Privonor SDK's logger class; the error reporter only sends its name as the
 * event's "logger" (app.errors.Event).
 */
public final class SdkLogger {
    private SdkLogger() {
    }
}
