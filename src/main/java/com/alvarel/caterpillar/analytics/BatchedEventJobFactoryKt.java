/*
 * Builds a BatchedEventJob for one stored record, passing the DAO and session info along with the
 * sender returned by NetworkEventSender.Provider.getInstance().
 */
package com.alvarel.caterpillar.analytics;

import com.alvarel.caterpillar.analytics.implementation.scheduled_reader.BatchedEventJob;

import org.jetbrains.annotations.NotNull;

public final class BatchedEventJobFactoryKt {
  @NotNull
  public static final BatchedEventJob createBatchedEventJob(@NotNull BatchedEventRecord record, @NotNull EventDao dao, @NotNull SessionInfo sessionInfo) {
    NetworkEventSender dispatcher = NetworkEventSender.Provider.getInstance();
    return new BatchedEventJob(record, dao, sessionInfo, dispatcher);
  }
}
