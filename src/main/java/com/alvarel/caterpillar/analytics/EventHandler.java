/*
 * Suspend-style handler, as seen from Java, that processes one HoneycombSignal under an app key.
 */
package com.alvarel.caterpillar.analytics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventHandler {
    @Nullable
    Object handle(@NotNull String appKey, @NotNull HoneycombSignal signal, @NotNull Continuation continuation);
}
