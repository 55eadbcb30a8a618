/*
 * Gson helpers that turn batch requests and payloads into JSON or encoded strings for
 * NetworkEventSender.
 */
package com.alvarel.caterpillar.analytics;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public final class ReportJsonKt {

    @NotNull
    public static final String toJson(@NotNull EventBatchRequest request) {
        // A new Gson is created on each call, so these helpers share no serializer state.
        String json = (new Gson()).toJson(request);
        return json;
    }

    // Encodes the JSON, reverses the result and encodes it once more.
    @NotNull
    public static final String encodeSignal(@NotNull EventPayload payload) {
        String jsonString = (new Gson()).toJson(payload);
        String encoded = DataUtilsKt.base64Encode(jsonString);
        String reversed = (new StringBuilder((CharSequence)encoded)).reverse().toString();
        return DataUtilsKt.base64Encode(reversed);
    }

    @NotNull
    public static final String encodeSignalCompact(@NotNull EventPayload payload) {
        String jsonString = (new Gson()).toJson(payload);
        return (new StringBuilder((CharSequence)DataUtilsKt.md5(jsonString))).reverse().toString();
    }
}
