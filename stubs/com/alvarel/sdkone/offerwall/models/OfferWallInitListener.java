// Stands in for the AlvaRel offer-wall SDK's init listener (app.analytics.CallbackDispatcher is the app's).
package com.alvarel.sdkone.offerwall.models;

import com.alvarel.sdkone.offerwall.models.errors.InitError;

public interface OfferWallInitListener {
    void onInitSuccess();

    void onInitFailed(InitError error);
}
