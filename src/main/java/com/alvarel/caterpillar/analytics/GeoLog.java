/*
 * Gson-serializable value holding a timezone under the key "tz" and an IP under "ip", with value
 * equality over both fields.
 */
package com.alvarel.caterpillar.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GeoLog {

    @SerializedName("tz")
    @NotNull
    public final String timezone;

    @SerializedName("ip")
    @NotNull
    public final String ip;

    public GeoLog(@NotNull String timezone) {
        this.timezone = timezone;
        // The only constructor sets ip to an empty string, so instances created in code serialize
        // "ip" as "".
        this.ip = "";
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GeoLog)) {
            return false;
        } else {
            GeoLog that = (GeoLog) other;
            if (!Objects.equals(this.timezone, that.timezone)) {
                return false;
            } else {
                return Objects.equals(this.ip, that.ip);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal instances hash alike.
        int result = this.timezone.hashCode();
        result = result * 31 + this.ip.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "GeoLog(timezone=" + this.timezone + ", ip=" + this.ip + ')';
    }
}
