/*
 * Runs any EventSource by handing the caller's continuation to fetch, returning its result or the
 * suspension marker unchanged.
 */
package com.alvarel.caterpillar.analytics;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReportBridgeKt {

    @Nullable
    public static Object runReport(@NotNull EventSource source, @NotNull Continuation completion) {
        return source.fetch(completion);
    }
}
