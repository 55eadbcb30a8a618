// Stands in for the AlvaRel offer-wall SDK's entry point: init keeps the configuration, starts the
// kit's analytics batcher (the first commit's com.alvarel.caterpillar) with the config's app id as
// the kit's core does, and reports success on the main thread; launch opens the offer wall
// (ui.OfferWallActivity) and hands it the listener, which hears shown / closed from it. Launching
// before init fails with a message.
package com.alvarel.sdkone.offerwall;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alvarel.caterpillar.analytics.IAnalyticsImpl;
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.OfferWallListener;
import com.alvarel.sdkone.offerwall.models.errors.InitError;
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity;

public final class OfferWall {
    private static OfferWallConfig config;
    /** The listener of the offer wall open now (OfferWallActivity reports to it). */
    public static OfferWallListener listener;

    private OfferWall() {
    }

    public static OfferWallConfig getConfig() {
        return config;
    }

    public static void init(OfferWallConfig offerWallConfig, OfferWallInitListener initListener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (offerWallConfig == null || offerWallConfig.appId == null || offerWallConfig.appId.trim().isEmpty()) {
            if (initListener != null) {
                main.post(() -> initListener.onInitFailed(new InitError("Missing app id")));
            }
            return;
        }
        config = offerWallConfig;
        IAnalyticsImpl.AnalyticsInitializer.init((Application) offerWallConfig.context.getApplicationContext(), offerWallConfig.appId);
        if (initListener != null) {
            main.post(initListener::onInitSuccess);
        }
    }

    public static void launch(Activity activity, OfferWallListener offerWallListener) {
        if (config == null) {
            if (offerWallListener != null) {
                offerWallListener.onFailed("OfferWall is not initialised");
            }
            return;
        }
        listener = offerWallListener;
        activity.startActivity(new Intent(activity, OfferWallActivity.class));
    }
}
