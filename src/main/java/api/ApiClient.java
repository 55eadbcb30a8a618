package api;

import android.content.Context;

import io.melrafen.api.APIServices;

/** The crash reporter's client (crash/CrashReporter): the Melrafen kit's service (network.ApiClient). */
public final class ApiClient {
    private ApiClient() {
    }

    public static APIServices getInstance(Context context) {
        return network.ApiClient.getService(context);
    }
}
