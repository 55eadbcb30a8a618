// Stands in for the Privonor offer-wall SDK's entry point, called members only: the app never
// runs in the SDK's own process; init reports finished on the main thread; the offer wall is
// PrivonorActivity, available once init ran; user events are kept in memory (sentUserEvents) and logged.
package io.privonor.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Privonor {
    /** Each sendUserEvent as "type:value:extra". */
    public static final List<String> sentUserEvents = Collections.synchronizedList(new ArrayList<>());

    private static boolean initialised;

    private Privonor() {
    }

    /** Starts the SDK and reports onInitialisationFinished on the main thread. */
    public static void init(Context context, PrivonorInitialisationListener listener) {
        initialised = true;
        new Handler(Looper.getMainLooper()).post(listener::onInitialisationFinished);
    }

    /** The SDK's own process (":privonor") is not used by the stand-in. */
    public static boolean isPrivonorProcess() {
        return false;
    }

    /** The intent that opens the offer wall. */
    public static Intent getOfferwallIntent(Context context) throws PrivonorException {
        if (context == null || !initialised) {
            throw new PrivonorNotInitializedException("not initialised");
        }
        return new Intent(context, PrivonorActivity.class);
    }

    public static boolean canShowOfferwall(Context context) {
        return context != null;
    }

    public static void sendUserEvent(Context context, int type, String value, String extra) {
        sentUserEvents.add(type + ":" + value + ":" + extra);
        Log.d("Privonor", "user event " + type);
    }
}
