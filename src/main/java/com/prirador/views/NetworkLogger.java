/*
 * Passes each OkHttp logging-interceptor message, unchanged, to a static offerwall log method.
 */
package com.prirador.views;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkLogger implements LogSink, HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        com.alvarel.sdkone.offerwall.OfferwallLogger.log(message);
    }
}
