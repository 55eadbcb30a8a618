// Stand-in for AppLovin MAX: the common part of the full-screen ads (interstitial, rewarded,
// app open). A load is ready at once (onAdLoaded posted on the main thread); showing posts
// displayed, then (rewarded) started, completed and rewarded, then hidden, on the main thread.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

abstract class FullscreenAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loaded;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    final void listen(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> {
            loaded = new MaxAd(adUnitId);
            if (listener != null) listener.onAdLoaded(loaded);
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd() {
        final MaxAd ad = loaded;
        if (ad == null) return;
        // One show per load, as with the real SDK.
        loaded = null;
        final MaxAdListener l = listener;
        MAIN.post(() -> {
            if (l == null) return;
            l.onAdDisplayed(ad);
            if (l instanceof MaxRewardedAdListener) {
                MaxRewardedAdListener r = (MaxRewardedAdListener) l;
                r.onRewardedVideoStarted(ad);
                r.onRewardedVideoCompleted(ad);
                r.onUserRewarded(ad, new MaxReward("coins", 1));
            }
            l.onAdHidden(ad);
        });
    }

    public void showAd(String placement) {
        showAd();
    }

    public void destroy() {
        loaded = null;
        listener = null;
    }
}
