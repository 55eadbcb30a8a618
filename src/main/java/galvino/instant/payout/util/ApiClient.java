/*
 * Builds one Retrofit instance with Gson conversion and minutes-long timeouts on the first
 * getRetrofit call and returns that same instance to every later caller. Its base URL comes from
 * UrlControl.getAppURL, so the first call also runs UrlControl's static block, which loads the
 * native library.
 */
package galvino.instant.payout.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClient {

    public static Retrofit retrofit;
    public static OkHttpClient okHttpClient;

    public static Retrofit getRetrofit() {

        // Each field is built only while it is null, so a client stored in okHttpClient before the
        // first call is the one Retrofit uses. A built retrofit keeps its client and base URL even
        // if okHttpClient changes later.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .build();
        }
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers on the main thread, as Retrofit does by itself only on Dalvik (not on a JVM host).
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .baseUrl(UrlControl.getAppURL())
                    .build();
        }
        return retrofit;
    }
}
