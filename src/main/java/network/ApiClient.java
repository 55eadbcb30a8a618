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
    private static String serviceUrl;

    private ApiClient() {
    }

    public static String baseUrl() {
        return baseUrl("melrafen.base.url", "MELRAFEN_BASE_URL");
    }

    /**
     * A kit's base URL, ending in "/": the kit's own setting (system property, else environment),
     * else the app server's (payout.base.url / PAYOUT_BASE_URL, default this machine).
     */
    public static String baseUrl(String property, String env) {
        String url = System.getProperty(property, System.getenv(env));
        if (url == null || url.isEmpty()) {
            url = System.getProperty("payout.base.url", System.getenv("PAYOUT_BASE_URL"));
        }
        if (url == null || url.isEmpty()) {
            url = "http://127.0.0.1:8765/";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized APIServices getService(Context context) {
        // Built again when the setting has changed (a test moves the server).
        if (service == null || !baseUrl().equals(serviceUrl)) {
            serviceUrl = baseUrl();
            // Answers reach the tabs on the main thread, as Retrofit does on Android (its JVM
            // default would run them on OkHttp's threads).
            service = new Retrofit.Builder().baseUrl(serviceUrl).addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ServiceFactory.MAIN).build().create(APIServices.class);
        }
        return service;
    }
}
