/*
 * Suspend-style source with one fetch operation that resumes with a JobResult.
 */
package com.alvarel.caterpillar.analytics;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventSource {
    @NotNull
    Object fetch(@NotNull Continuation<? super JobResult> continuation);
}
