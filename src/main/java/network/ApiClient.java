package network;

import android.content.Context;

import io.melrafen.api.APIServices;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Melrafen kit's Retrofit client. Its host is a setting: system property melrafen.base.url,
 * else environment MELRAFEN_BASE_URL, else the app server's base URL (payout.base.url /
 * PAYOUT_BASE_URL, default http://127.0.0.1:8765/), where the server replacement serves the kit's
 * routes. The click-tracking page (melrafen/ClickTrackingListener) is on the same host.
 */
public final class ApiClient {
    private static APIServices service;

    private ApiClient() {
    }

    public static String baseUrl() {
        String url = System.getProperty("melrafen.base.url", System.getenv("MELRAFEN_BASE_URL"));
        if (url == null || url.isEmpty()) {
            url = System.getProperty("payout.base.url", System.getenv("PAYOUT_BASE_URL"));
        }
        if (url == null || url.isEmpty()) {
            url = "http://127.0.0.1:8765/";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized APIServices getService(Context context) {
        if (service == null) {
            service = new Retrofit.Builder().baseUrl(baseUrl()).addConverterFactory(GsonConverterFactory.create())
                    .build().create(APIServices.class);
        }
        return service;
    }
}
