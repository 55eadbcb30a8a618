package network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit factory of the offer-wall kit's server. Its base URL is a setting: system property
 * valmenex.base.url, else environment VALMENEX_BASE_URL, else the app server's base URL
 * (network.ApiClient.baseUrl(), this machine).
 */
public final class ServiceFactory {
    /** Retrofit's callback executor on Android: the main thread (its JVM default is OkHttp's threads). */
    public static final java.util.concurrent.Executor MAIN = command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command);
    private static ServiceFactory instance;
    private final Retrofit retrofit;
    private final String baseUrl;

    private ServiceFactory(String baseUrl) {
        this.baseUrl = baseUrl;
        this.retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).callbackExecutor(MAIN).build();
    }

    public static synchronized ServiceFactory getInstance() {
        String url = System.getProperty("valmenex.base.url", System.getenv("VALMENEX_BASE_URL"));
        if (url == null || url.isEmpty()) {
            url = ApiClient.baseUrl();
        }
        url = url.endsWith("/") ? url : url + "/";
        // Built again when the setting has changed (a test moves the server).
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new ServiceFactory(url);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return this.retrofit.create(service);
    }
}
