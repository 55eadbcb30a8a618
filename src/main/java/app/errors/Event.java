/*
 * Assembles one error report. The constructor fixes the id, the time, the level and the fixed
 * release and environment values. It also sets the user and device contexts and the cause chain of
 * an optional throwable. toJson turns these into the nested JSON payload and skips absent parts.
 * tags is mutable, and EventLogger merges extras into it after construction and before toJson.
 */
package app.errors;

import io.privonor.sdk.DeviceContext;
import io.privonor.sdk.SdkLogger;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class Event implements JsonSerializable {
    public final UUID                         eventId;
    public final long                         timestamp;
    public final io.privonor.core.net.ErrorLevel level;
    public final String                       logger;
    public final String                       serverName;
    public final String                       release;
    public final String                       environment;
    public final SdkInfo                      sdk;
    public       HashMap                      tags;
    public       ThrowableChain               exception;
    public final DebugMeta                    message;
    public final ContextsJson                 userContext;
    public final ContextsJson                 contexts;

    public Event(DeviceContext sdkInstance, io.privonor.core.net.ErrorLevel errorLevel, DebugMeta message, Throwable throwable) {
        this.sdk         = new SdkInfo();
        // A random version-4 id, unique per event.
        this.eventId     = UUID.randomUUID();
        // Whole seconds since the epoch, since integer division drops the milliseconds; for
        // example 12,345 ms becomes 12.
        this.timestamp   = System.currentTimeMillis() / 1000L;
        this.level       = errorLevel;
        this.logger      = SdkLogger.class.getCanonicalName();
        this.release     = "2.2.2";
        this.serverName  = "https://prod.reporting.example";
        this.environment = "production";
        this.userContext = new ContextsJson(sdkInstance, 1);
        this.contexts    = new ContextsJson(sdkInstance, 0);
        // Kind 0 records the throwable and its causes; without a throwable the exception key is
        // left out.
        if (throwable != null) {
            this.exception = new ThrowableChain(throwable, 0);
        }
        this.message = message;
        HashMap map = new HashMap();
        this.tags = map;
        // platform is the only default tag, and extras merged later with putAll can overwrite it.
        map.put("platform", "java");
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // debug_meta comes from a new DebugMeta on each call and does not depend on the message
        // field. The event id loses its dashes, leaving 32 hex characters.
        JSONObject json = new JSONObject()
                .put("event_id", this.eventId.toString().replace("-", ""))
                .put("timestamp", this.timestamp)
                .put("debug_meta", new DebugMeta().toJson())
                .put("platform", "java");

        // The level is written through its toString and left out when null.
        if (this.level != null) {
            json.put("level", this.level.toString());
        }
        String logger = this.logger;
        if (!com.bumptech.glide.c_2.k(logger)) {
            json.put("logger", logger);
        }
        String emptyValue = null;
        if (!com.bumptech.glide.c_2.k(emptyValue)) {
            json.put("transaction", emptyValue);
        }
        String serverName = this.serverName;
        if (!com.bumptech.glide.c_2.k(serverName)) {
            json.put("server_name", serverName);
        }
        String release = this.release;
        if (!com.bumptech.glide.c_2.k(release)) {
            json.put("release", release);
        }
        if (!com.bumptech.glide.c_2.k(emptyValue)) {
            json.put("dist", emptyValue);
        }
        HashMap map = this.tags;
        // tags are emitted only when at least one entry exists.
        if (map != null && !map.isEmpty()) {
            json.put("tags", com.bumptech.glide.c_2.e(this.tags));
        }
        String environment = this.environment;
        if (!com.bumptech.glide.c_2.k(environment)) {
            json.put("environment", environment);
        }
        SdkInfo sdkInfo = this.sdk;
        if (sdkInfo != null) {
            json.put("sdk", sdkInfo.toJson());
        }
        ThrowableChain throwableChain = this.exception;
        if (throwableChain != null) {
            json.put("exception", throwableChain.toJson());
        }
        // EventLogger passes the mode 1 form, which serializes as an object with a formatted key.
        DebugMeta debugMeta = this.message;
        if (debugMeta != null) {
            json.put("message", debugMeta.toJson());
        }
        // user and contexts are ContextsJson in modes 1 and 0 respectively.
        ContextsJson userContext = this.userContext;
        if (userContext != null) {
            json.put("user", userContext.toJson());
        }
        ContextsJson contexts = this.contexts;
        if (contexts != null) {
            json.put("contexts", contexts.toJson());
        }
        return json;
    }
}
