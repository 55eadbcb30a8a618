package tracking;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The offer wall's tracking ping (offer action "6", OfferWallJsBridge): the offer's click URL,
 * with CLICK_TIME filled in, is requested once in the background; the answer is not read.
 */
public final class TrackingEvent {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final String url;

    public TrackingEvent(String url) {
        this.url = url;
        try {
            CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.w("TrackingEvent", "tracking ping failed: " + url, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
        } catch (IllegalArgumentException e) {
            // Not an http(s) URL: nothing to ping.
            Log.w("TrackingEvent", "not a tracking URL: " + url);
        }
    }
}
