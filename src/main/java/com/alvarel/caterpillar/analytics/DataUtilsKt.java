/*
 * Small helpers that copy a Bundle into a map, Base64-encode a string's UTF-8 bytes, and produce a
 * 32-digit lowercase hex MD5 of a string.
 */
package com.alvarel.caterpillar.analytics;

import android.os.Bundle;
import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.LinkedHashMap;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class DataUtilsKt {
    @NotNull
    public static final LinkedHashMap toMap(@NotNull Bundle bundle) {
        LinkedHashMap r = new LinkedHashMap<>();

        for (String key : bundle.keySet()) {
            Object v = bundle.get(key);
            // Keys whose value is null are dropped, so the map may have fewer entries than the
            // bundle.
            if (v != null) {
                r.put(key, v);
            }
        }

        return r;
    }

    @NotNull
    public static final String base64Encode(@NotNull String value) {
        Charset charset = Charsets.UTF_8;
        byte[] bytes = value.getBytes(charset);
        byte[] encoded = Base64.encode(bytes, 2 /* NO_WRAP */);
        return new String(encoded, charset);
    }

    @NotNull
    public static final String md5(@NotNull String value) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = value.getBytes(Charsets.UTF_8);
            byte[] digest = md.digest(bytes);
            // Signum 1 reads the digest as a positive number. Because toString(16) drops leading
            // zeros, a digest whose first byte is below 0x10 yields fewer than 32 digits, and
            // padStart restores them.
            String hex = new BigInteger(1, digest).toString(16);
            return kotlin.text.StringsKt.padStart(hex, 32, '0');
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at runtime, so the original throwable is thrown; the
        // return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
