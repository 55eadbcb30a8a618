/*
 * Immutable device description that Gson serializes under short JSON keys such as advid, dm and
 * os_v. The only constructor takes the OS version, advId, dm and os. It fixes browser to an empty
 * string, browserVersion to 0 and platform to android, so every instance built through it shares
 * those three values. equals and hashCode check the same seven fields, which keeps them consistent
 * when instances are used as map keys or set members.
 */
package com.alvarel.caterpillar.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceLog {
    @SerializedName("browser")
    @NotNull
    public final String browser;
    @SerializedName("browser_v")
    public final int browserVersion;
    @SerializedName("os_v")
    public final float osVersion;
    @SerializedName("advid")
    @NotNull
    public final String advId;
    @SerializedName("platform")
    @NotNull
    public final String platform;
    @SerializedName("dm")
    @NotNull
    public final String dm;
    @SerializedName("os")
    @NotNull
    public final String os;

    @Override
    public final int hashCode() {
        // Folds all seven fields in declaration order with the usual multiplier of 31.
        // Float.hashCode agrees with the Float.compare test in equals, so 0.0f and -0.0f hash
        // apart, just as they compare unequal.
        return ((((((this.browser.hashCode() * 31 + Integer.hashCode(this.browserVersion))
                * 31 + Float.hashCode(this.osVersion)) * 31 + this.advId.hashCode()) * 31
                + this.platform.hashCode()) * 31 + this.dm.hashCode()) * 31) + this.os.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "DeviceLog(browser=" + this.browser + ", browserVersion="
                + this.browserVersion + ", osVersion=" + this.osVersion
                + ", advId=" + this.advId + ", platform=" + this.platform
                + ", dm=" + this.dm + ", os=" + this.os + ')';
    }

    public DeviceLog(float osVersion, @NotNull String advId, @NotNull String dm, @NotNull String os) {
        this.osVersion = osVersion;
        this.advId = advId;
        this.dm = dm;
        this.os = os;
        // These three values are fixed defaults that callers cannot set through this constructor.
        this.browser = "";
        this.browserVersion = 0;
        this.platform = "android";
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceLog)) {
            return false;
        }
        DeviceLog other = (DeviceLog) o;
        if (!Objects.equals(this.browser, other.browser)) {
            return false;
        }
        if (this.browserVersion != other.browserVersion) {
            return false;
        }
        // Float.compare is used instead of != so that a NaN osVersion still equals itself, which
        // keeps equals reflexive.
        if (Float.compare(this.osVersion, other.osVersion) != 0) {
            return false;
        }
        if (!Objects.equals(this.advId, other.advId)) {
            return false;
        }
        if (!Objects.equals(this.platform, other.platform)) {
            return false;
        }
        if (!Objects.equals(this.dm, other.dm)) {
            return false;
        }
        if (!Objects.equals(this.os, other.os)) {
            return false;
        }
        return true;
    }
}
