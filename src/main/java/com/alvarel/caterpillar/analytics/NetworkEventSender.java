/*
 * Posts event data through the Retrofit API and turns each asynchronous call into a Kotlin suspend
 * function. Both methods wrap the caller's continuation in a CancellableContinuationImpl, build a
 * text/plain request body and enqueue the call behind a RetryCallback. They then return
 * getResult(), which stays the suspension marker until a callback resumes the continuation with
 * JobResult.Success or Failure. fetchEvents sends an EventPayload through postReport, and
 * sendEvent sends an EventBatchRequest through postEvents. The shared sender is reached through
 * Provider.
 */
package com.alvarel.caterpillar.analytics;

import com.google.gson.JsonObject;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public final class NetworkEventSender implements EventRepository {

    @NotNull
    public static final NetworkEventSender instance = new NetworkEventSender(new RetrofitClient());
    @NotNull
    public final RetrofitClient retrofitClient;

    public NetworkEventSender(@NotNull RetrofitClient retrofitClient) {
        this.retrofitClient = retrofitClient;
    }

    @Override
    @Nullable
    public final Object fetchEvents(@NotNull String jobId, @NotNull EventPayload payload, @NotNull Continuation<? super JobResult> completion) {
        final CancellableContinuationImpl<JobResult> cancellable = new CancellableContinuationImpl<>(
                IntrinsicsKt.intercepted(completion), 1);
        // Ties the continuation to the caller's Job before the call is enqueued, so cancelling
        // that Job also cancels this wait.
        cancellable.initCancellability();
        // The first argument is the reversed MD5 string of the payload JSON, and the body is its
        // double-encoded Base64 form; ReportJsonKt builds both.
        final Call<Void> response2 = this.retrofitClient.getApi().postReport(ReportJsonKt.encodeSignalCompact(payload),
                RequestBody.create(MediaType.get("text/plain"), ReportJsonKt.encodeSignal(payload)));

        response2.enqueue(new RetryCallback<>(new SenderCallback(cancellable, jobId)));
        final Object result = cancellable.getResult();

        return result;
    }

    @Override
    @Nullable
    public final Object sendEvent(@NotNull String clientKey, @NotNull String jobId, @NotNull EventBatchRequest value, @NotNull Continuation<? super JobResult> completion) {
        final CancellableContinuationImpl<JobResult> cancellable = new CancellableContinuationImpl<>(
                IntrinsicsKt.intercepted(completion), 1);
        cancellable.initCancellability();
        // encode returns a pair. The first string goes to postEvents together with clientKey, and
        // the second becomes the payload property of the JSON body.
        final Pair encoded = PayloadEncoder.encode(clientKey, ReportJsonKt.toJson(value));

        final String obfuscated = (String)encoded.getFirst();
        final JsonObject body = new JsonObject();
        body.addProperty("payload", (String)encoded.getSecond());

        final Call<Void> response2 = this.retrofitClient.getApi()
                .postEvents(obfuscated, clientKey,
                RequestBody.create(MediaType.get("text/plain"),
                        body.toString())
        );

        response2.enqueue(new RetryCallback<>(new ResumeCallback(cancellable, jobId)));

        final Object cancellableContinuation = cancellable.getResult();

        return cancellableContinuation;
    }

    public static final class Provider {
        @NotNull
        public static NetworkEventSender getInstance() {
            return NetworkEventSender.instance;
        }
    }
}
