// Stand-in for AnyThink/TopOn (com.anythink.nativead.api.NativeAd): a self-rendered (not express)
// ad with plain texts and no images; prepare posts an impression on the main thread; clicks on the
// registered views report onAdClicked.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.MainThread;

public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    public NativeAd(String placementId) {
        this.info = new ATAdInfo(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return new ATNativeMaterial() {
            @Override
            public String getTitle() {
                return "Sponsored";
            }

            @Override
            public String getDescriptionText() {
                return "An ad stand-in";
            }

            @Override
            public String getCallToActionText() {
                return "Open";
            }

            @Override
            public String getIconImageUrl() {
                return null;
            }

            @Override
            public String getMainImageUrl() {
                return null;
            }
        };
    }

    /** Puts the self-rendered view (if any) into the ad container, as the SDK does. */
    public void renderAdContainer(ATNativeView view, View selfRenderView) {
        if (view == null || selfRenderView == null) return;
        if (selfRenderView.getParent() instanceof ViewGroup) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        view.addView(selfRenderView);
    }

    public void prepare(final ATNativeView view, ATNativePrepareInfo prepareInfo) {
        if (prepareInfo != null && prepareInfo.getClickViewList() != null) {
            for (View v : prepareInfo.getClickViewList()) {
                v.setOnClickListener(clicked -> {
                    if (eventListener != null) eventListener.onAdClicked(view, info);
                });
            }
        }
        MainThread.post(() -> {
            if (eventListener != null) eventListener.onAdImpressed(view, info);
        });
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
