// Stand-in for AndroidX Ads identifier (androidx.ads.identifier.AdvertisingIdClient; not served
// here): the id is a random UUID made on first use and stored in the app's preferences, so every
// later read (here and in the com.google.android.gms.ads.identifier stand-in) gives the same one.
package androidx.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public final class AdvertisingIdClient {
    /** Shared with the gms stand-in, which reads the same file and key. */
    public static final String PREFS = "ads_identifier_stand_in";
    public static final String KEY = "advertising_id";

    private AdvertisingIdClient() {
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return Futures.immediateFuture(new AdvertisingIdInfo(storedId(context), context.getPackageName(), false));
    }

    /** The stored id, made once (a random UUID, 8-4-4-4-12 hex digits). */
    public static synchronized String storedId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).commit();
        }
        return id;
    }
}
