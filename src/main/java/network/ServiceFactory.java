package network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit factory of the offer-wall kit's server. Its base URL is a setting: system property
 * valmenex.base.url, else environment VALMENEX_BASE_URL, else the app server's base URL
 * (network.ApiClient.baseUrl(), this machine).
 */
public final class ServiceFactory {
    private static ServiceFactory instance;
    private final Retrofit retrofit;

    private ServiceFactory(String baseUrl) {
        this.retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static synchronized ServiceFactory getInstance() {
        if (instance == null) {
            String url = System.getProperty("valmenex.base.url", System.getenv("VALMENEX_BASE_URL"));
            if (url == null || url.isEmpty()) {
                url = ApiClient.baseUrl();
            }
            instance = new ServiceFactory(url.endsWith("/") ? url : url + "/");
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return this.retrofit.create(service);
    }
}
