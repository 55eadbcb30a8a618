// Stands in for the AlvaRel offer-wall SDK's log sink (com.prirador.views.NetworkLogger writes to it).
package com.alvarel.sdkone.offerwall;

import android.util.Log;

public final class OfferwallLogger {
    private OfferwallLogger() {
    }

    public static void log(String message) {
        Log.d("AlvaRelOfferwall", String.valueOf(message));
    }
}
