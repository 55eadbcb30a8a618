/*
 * Shared state for fetching the advertising ID. It holds the context and app key given at
 * construction, private preferences opened once, and the enabled flag and ID that are filled in
 * later.
 */
package melrafen;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdvertisingState {

    public final String appKey;
    public final SharedPreferences prefs;
    public boolean enabled = false;
    public String advertisingId;

    public final Context context;

    public AdvertisingState(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
        this.prefs = context.getSharedPreferences("1009", Context.MODE_PRIVATE);
    }
}
