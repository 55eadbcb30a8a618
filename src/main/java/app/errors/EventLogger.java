/*
 * Turns log calls into events. capture builds an Event, merges any extras and the tag into its
 * tags, and serializes it. It then hands the JSON with a Content-Type header to c_2.j. withExtras
 * wraps this logger in a ScopedLogger.
 */
package app.errors;

import io.privonor.sdk.DeviceContext;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public final class EventLogger implements Logger2 {
    public final DeviceContext sdk;
    public final String        loggerName;

    public EventLogger(DeviceContext sdk, String loggerName) {
        this.sdk        = sdk;
        this.loggerName = loggerName;
    }

    @Override
    public final EventLogger getBaseLogger() {
        return this;
    }

    @Override
    public final void logException(String tag, String message, Throwable throwable) {
        // Both shortcuts report at ERROR with no extras, so their tag is not recorded.
        capture(tag, message, throwable, io.privonor.core.net.ErrorLevel.ERROR, null);
    }

    @Override
    public final void logError(String tag, String message) {
        capture(tag, message, null, io.privonor.core.net.ErrorLevel.ERROR, null);
    }

    @Override
    public final ScopedLogger withExtras(ExtraMap extraMap) {
        return new ScopedLogger(this, extraMap);
    }

    public final void capture(String tag, String message, Throwable throwable, io.privonor.core.net.ErrorLevel errorLevel, HashMap hashMap) {
        // Nothing is sent while no logger name is configured
        if (!!com.bumptech.glide.c_2.k(this.loggerName)) {
            return;
        }
        // The tag is stored only in an extras map the caller supplies, and capture mutates that
        // map.
        if (hashMap != null) {
            hashMap.put("tag", tag);
        }
        Event event = new Event(this.sdk, errorLevel, new DebugMeta(message), throwable);
        HashMap tags = event.tags;
        if (hashMap != null && tags != null) {
            tags.putAll(hashMap);
        }
        // Any failure while serializing or sending is swallowed, so capture never throws from
        // here.
        try {
            JSONObject json = event.toJson();
            HashMap  headers = new HashMap(2);
            headers.put("Content-Type", "application/json");
            com.bumptech.glide.c_2.j(json, Collections.emptyMap(), headers);
        } catch (Exception ignored) {
        }
    }
}
