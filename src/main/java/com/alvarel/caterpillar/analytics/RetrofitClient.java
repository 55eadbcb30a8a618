package com.alvarel.caterpillar.analytics;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The analytics upload client. Its host is a setting: system property analytics.base.url, else
 * environment ANALYTICS_BASE_URL, else the app server's base URL (payout.base.url /
 * PAYOUT_BASE_URL, default http://127.0.0.1:8765/), where the server replacement serves the
 * analytics routes.
 */
public final class RetrofitClient {
    private Api api;
    private String apiUrl;

    public interface Api {
        /** A raw report: header = reversed MD5 of the JSON, body = base64(reverse(base64(json))). */
        @POST("postReport")
        Call<Void> postReport(@Header("X-Signature") String signature, @Body RequestBody body);

        /** A batch: header from PayloadEncoder, body {"payload": ...} as text/plain. */
        @POST("postEvents")
        Call<Void> postEvents(@Header("X-Signature") String signature, @Header("X-Client-Key") String clientKey, @Body RequestBody body);
    }

    public static String baseUrl() {
        return network.ApiClient.baseUrl("analytics.base.url", "ANALYTICS_BASE_URL");
    }

    public synchronized Api getApi() {
        // Built again when the setting has changed (a test moves the server).
        if (api == null || !baseUrl().equals(apiUrl)) {
            apiUrl = baseUrl();
            api = new Retrofit.Builder().baseUrl(apiUrl).build().create(Api.class);
        }
        return api;
    }
}
