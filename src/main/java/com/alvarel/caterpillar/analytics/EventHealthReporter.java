/*
 * Builds one health report for a finished job and passes it to the repository. fetch records the
 * job's duration and whether result is a JobResult.Success. It wraps both in a single
 * HoneycombSignal named event_health_report, serializes a one-element list of it to JSON, and
 * packs that with jobId into an EventPayload. It returns whatever fetchEvents returns, which is
 * either the JobResult or the coroutine suspension marker.
 */
package com.alvarel.caterpillar.analytics;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventHealthReporter implements EventSource {

    @NotNull
    public final EventRepository repository;
    @NotNull
    public final String jobId;
    public final long duration;
    @NotNull
    public final JobResult result;

    public EventHealthReporter(@NotNull NetworkEventSender repo, @NotNull String jobId, long duration, @NotNull JobResult result) {
        this.repository = repo;
        this.jobId = jobId;
        this.duration = duration;
        this.result = result;
    }

    @Override
    @Nullable
    public final Object fetch(@NotNull Continuation<? super JobResult> continuation) {
        LinkedHashMap map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(2));
        kotlin.collections.MapsKt.putAll(map, new Pair[]{
                new Pair<>("duration", String.valueOf(duration)),
                new Pair<>("result", result instanceof JobResult.Success ?
                        "success" : "failure")});
        String json = new Gson().toJson(Collections.singletonList(new HoneycombSignal
                ("event_health_report", "", map)));

        final EventPayload payload = new EventPayload(this.jobId, json);

        return this.repository.fetchEvents("event_health_report_job", payload, continuation);
    }
}
