package com.alvarel.caterpillar.analytics;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CallSuper;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps a Retrofit callback. A failed call is re-enqueued after a backoff delay, and only the
 * final outcome reaches the delegate.
 */
public final class RetryCallback<T> implements Callback<T> {
    @NotNull
    public final Callback<T> delegate;
    public int retryCount;
    public final int baseDelayMillis;
    public final int maxRetries;

    /**
     * Defaults are a 5000 ms base delay and 3 retries.
     */
    public RetryCallback(Callback callback) {
        this(callback, 5000, 3);
    }

    /**
     * Constructs a new RetryCallback.
     *
     * @param callback        The callback to delegate to after the request succeeds or fails
     * @param baseDelayMillis The initial delay before retrying the request
     * @param maxRetries      The maximum number of times to retry the request
     */
    public RetryCallback(@NotNull Callback<T> callback, int baseDelayMillis, int maxRetries) {
        this.delegate = callback;
        this.baseDelayMillis = baseDelayMillis;
        this.maxRetries = maxRetries;
    }

    @Override
    @CallSuper
    public void onFailure(@NotNull Call<T> call, @NotNull Throwable t) {
        // The counter is bumped before the check. With maxRetries 3, the fourth failure reaches
        // the delegate, so there are four attempts in all.
        int retryCount = ++this.retryCount;
        if (this.retryCount > maxRetries) {
            delegate.onFailure(call, t);
        } else {
            // Jitter lies between 1000 and 5000 ms inclusive.
            long jitter = (long) (Math.random() * 4001 + 1000);
            long delay = BackoffCalculator.backoffDelay(baseDelayMillis, retryCount, jitter);
            // This must run on a thread with a Looper; requireNonNull throws otherwise.
            Looper looper = Looper.myLooper();
            Objects.requireNonNull(looper);
            // A Retrofit Call can run only once, so a clone is enqueued. Passing this keeps one
            // counter across all attempts.
            new Handler(looper).postDelayed(() -> call.clone().enqueue(this), delay);
        }
    }

    /**
     * Retrofit reports HTTP error statuses here, so they are forwarded without any retry.
     */
    @Override
    public void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
        delegate.onResponse(call, response);
    }
}
