/*
 * Suspend-style contract with two operations that each resume with a JobResult: sending a payload
 * with its batch request, and fetching events for an app key.
 */
package com.alvarel.caterpillar.analytics;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventRepository {
    @NotNull
    Object sendEvent(@NotNull String appKey, @NotNull String payload, @NotNull EventBatchRequest requestPayload, @NotNull Continuation<? super JobResult> callback);

    @NotNull
    Object fetchEvents(@NotNull String appKey, @NotNull EventPayload payload, @NotNull Continuation<? super JobResult> continuation);
}
