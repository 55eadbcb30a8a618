/*
 * Gson-serializable analytics signal made of an event name, a sid, a parameter map, a uid and a
 * client timestamp, each serialized under the key on its field. The three-argument constructor
 * fills uid with a random UUID and timestamp with the current time. equals, hashCode and toString
 * cover all five fields.
 */
package com.alvarel.caterpillar.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HoneycombSignal {

    @SerializedName("event")
    @NotNull
    public final String event;

    @SerializedName("sid")
    @NotNull
    public final String sid;

    /**
     * Held by reference as passed to the constructor, so later changes to the caller's map show up
     * here and in equals and hashCode.
     */
    @SerializedName("params")
    @NotNull
    public final Map<String, Object> params;

    @SerializedName("uid")
    @NotNull
    public final String uid;

    /**
     * Milliseconds since the epoch when filled by the short constructor.
     */
    @SerializedName("client_timestamp")
    public final long timestamp;

    /**
     * Each call draws a fresh UUID, so two signals built from the same event, sid and params are
     * not equal under equals.
     */
    public HoneycombSignal(String event, String sid, Map params) {
        this(event, sid, params, UUID.randomUUID().toString(), System.currentTimeMillis());
    }

    public HoneycombSignal(@NotNull String event, @NotNull String sid, @NotNull Map<String, ? extends Object> params, @NotNull String uid, long timestamp) {
        this.event = event;
        this.sid = sid;
        // The unchecked cast only widens the value type for storage; no copy is made.
        this.params = (Map<String, Object>) params;
        this.uid = uid;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HoneycombSignal)) {
            return false;
        } else {
            HoneycombSignal that = (HoneycombSignal) other;
            if (!Objects.equals(this.event, that.event)) {
                return false;
            } else if (!Objects.equals(this.sid, that.sid)) {
                return false;
            } else if (!Objects.equals(this.params, that.params)) {
                return false;
            } else if (!Objects.equals(this.uid, that.uid)) {
                return false;
            } else {
                return this.timestamp == that.timestamp;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.event.hashCode();
        result = result * 31 + this.sid.hashCode();
        result = result * 31 + this.params.hashCode();
        result = result * 31 + this.uid.hashCode();
        result = result * 31 + Long.hashCode(this.timestamp);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "HoneycombSignal(event=" + this.event + ", sid=" + this.sid + ", params=" + this.params + ", uid=" + this.uid + ", timestamp=" + this.timestamp + ')';
    }
}
