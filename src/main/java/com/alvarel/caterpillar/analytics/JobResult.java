/*
 * Outcome of a job, tagged with its id. Success and Failure are the two subclasses, and the health
 * reporter tells them apart with instanceof.
 */
package com.alvarel.caterpillar.analytics;

import org.jetbrains.annotations.NotNull;

public abstract class JobResult {
    @NotNull
    public final String jobId;

    public JobResult(String jobId) {
        this.jobId = jobId;
    }

    @NotNull
    public final String getJobId() {
        return this.jobId;
    }

    public static final class Success extends JobResult {
        public Success(@NotNull String jobId) {
            super(jobId);
        }
    }

    public static final class Failure extends JobResult {
        public Failure(@NotNull String jobId) {
            super(jobId);
        }
    }
}
