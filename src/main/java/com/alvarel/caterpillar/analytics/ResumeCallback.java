/*
 * Retrofit callback that completes a waiting coroutine with the job's outcome. A successful HTTP
 * response (status 200–299) resumes it with JobResult.Success. A non-2xx response or a transport
 * failure resumes it with JobResult.Failure carrying the same jobId. NetworkEventSender.sendEvent
 * wraps it in a RetryCallback.
 */
package com.alvarel.caterpillar.analytics;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CancellableContinuation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResumeCallback implements Callback<Void> {
    public final CancellableContinuation<? super JobResult> continuation;
    public final String jobId;

    public ResumeCallback(CancellableContinuation<? super JobResult> continuation, String jobId) {
        this.continuation = continuation;
        this.jobId = jobId;
    }

    @Override
    public final void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
        // The Throwable is dropped, so the coroutine sees only a Failure and never an exception or
        // its cause.
        this.continuation.resumeWith(new JobResult.Failure(this.jobId));
    }

    @Override
    public final void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
        if (response.isSuccessful()) {
            this.continuation.resumeWith(new JobResult.Success(this.jobId));
        } else {
            this.continuation.resumeWith(new JobResult.Failure(this.jobId));
        }
    }
}
