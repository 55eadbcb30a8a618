// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxAppOpenAd): loads at once, shows
// displayed then hidden on the main thread.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends FullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        listen(listener);
    }
}
