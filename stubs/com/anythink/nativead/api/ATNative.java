// Stand-in for AnyThink/TopOn (com.anythink.nativead.api.ATNative): makeAdRequest loads a native
// ad at once (onNativeAdLoaded posted on the main thread); getNativeAd hands it over once.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.MainThread;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd cached;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        MainThread.post(() -> {
            cached = new NativeAd(placementId);
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = cached;
        cached = null;
        return ad;
    }
}
