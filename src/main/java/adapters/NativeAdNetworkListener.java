/*
 * Handles load results for a native ad shown through BannerAdapter2. On failure it logs the error
 * and hides the card and frame. On success it takes the new NativeAd from the host's atNative,
 * destroys the ad the host held, stores the new one on the host, attaches event and dislike
 * listeners, renders it into the ATNativeView and places the given view in the frame. The host's
 * nativeAd field is the state shared across loads. Beyond extra logging, mode 0 differs from other
 * modes only in its listener mode number and the boolean passed with the ad material.
 */
package adapters;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;

public final class NativeAdNetworkListener implements ATNativeNetworkListener {
    public final int mode;
    public final ATNativeView adView;
    public final Activity activity;
    /**
     * Passed to renderAdContainer, and to the helper call, for ads that are not native express.
     */
    public final View adContainer;
    /**
     * Provides atNative, which is asked for the loaded ad, and nativeAd, the ad currently shown.
     * This listener replaces nativeAd on each successful load.
     */
    public final BannerAdapter2 host;
    public final FrameLayout frame;
    /**
     * The view placed into frame after rendering. It is a separate view from adContainer.
     */
    public final View view;
    public final CardView card;

    public NativeAdNetworkListener(BannerAdapter2 nativeAdController, ATNativeView aTNativeView, Activity activity, View view, FrameLayout frameLayout, View view2, CardView cardView, int i) {
        this.mode = i;
        this.host = nativeAdController;
        this.adView = aTNativeView;
        this.activity = activity;
        this.adContainer = view;
        this.frame = frameLayout;
        this.view = view2;
        this.card = cardView;
    }

    @Override // com.anythink.nativead.api.ATNativeNetworkListener
    public final void onNativeAdLoadFail(AdError adError) {
        switch (this.mode) {
            case 0:
                Log.e("TAG", "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                // The frame is hidden only inside the card check, so with a null card both stay as
                // they were.
                View view = this.card;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    this.frame.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                Log.e("TAG", "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                View view2 = this.card;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    this.frame.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    @Override // com.anythink.nativead.api.ATNativeNetworkListener
    public final void onNativeAdLoaded() {
        ATNativePrepareExInfo aTNativePrepareExInfo = null;
        View view = this.view;
        View view2 = this.card;
        FrameLayout frameLayout = this.frame;
        ATNativeView aTNativeView = this.adView;
        BannerAdapter2 nativeAdController = this.host;
        View view3 = this.adContainer;
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                // A null result leaves everything unchanged, including the ad still held by the
                // host.
                NativeAd nativeAd = nativeAdController.atNative.getNativeAd();
                ATNativePrepareExInfo aTNativePrepareExInfo2 = null;
                if (nativeAd != null) {
                    NativeAd nativeAd2 = nativeAdController.nativeAd;
                    // The old ad is destroyed before the field is overwritten, so it is not
                    // dropped while still live.
                    if (nativeAd2 != null) {
                        nativeAd2.destory();
                    }
                    nativeAdController.nativeAd = nativeAd;
                    // Mode 5 tags the listeners built in this branch, and the other branch uses 6.
                    nativeAdController.nativeAd.setNativeEventListener(new NativeAdLogListener(this, 5));
                    nativeAdController.nativeAd.setDislikeCallbackListener(new NativeDislikeLogListener(this, 5));
                    // The ad view is emptied before rendering so a previous ad's content does not
                    // stay inside it.
                    aTNativeView.removeAllViews();
                    try {
                        // The prepare info is built inside the try. If its constructor throws,
                        // prepare below receives null. A throw later in the block still leaves a
                        // built info object, and prepare runs with it.
                        aTNativePrepareExInfo = new ATNativePrepareExInfo();
                        Log.e("TAG", "--)" + nativeAdController.nativeAd.isNativeExpress());
                        // Express ads render with no container. Other ads first pass the activity,
                        // ad material, adContainer and prepare info to the helper call, then
                        // render with adContainer.
                        if (nativeAdController.nativeAd.isNativeExpress()) {
                            nativeAdController.nativeAd.renderAdContainer(aTNativeView, null);
                        } else {
                            com.google.common.collect.d.i(activity, nativeAdController.nativeAd.getAdMaterial(), view3, aTNativePrepareExInfo, false);
                            nativeAdController.nativeAd.renderAdContainer(aTNativeView, view3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    aTNativePrepareExInfo2 = aTNativePrepareExInfo;
                    // prepare runs after rendering even when the try block threw.
                    nativeAdController.nativeAd.prepare(aTNativeView, aTNativePrepareExInfo2);
                    // frame receives view, not the ATNativeView. frame and card are each
                    // null-checked here, so either may be absent.
                    if (frameLayout != null) {
                        frameLayout.removeAllViews();
                        frameLayout.addView(view);
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            default:
                // This branch adds load logs, uses listener mode 6, and passes true instead of
                // false to the helper call. The steps are otherwise the same as mode 0.
                Log.e("TAG", "onTopNativeAdLoaded");
                NativeAd nativeAd3 = nativeAdController.atNative.getNativeAd();
                Log.e("TAG", "Load1--)" + nativeAd3);
                ATNativePrepareExInfo aTNativePrepareExInfo3 = null;
                if (nativeAd3 != null) {
                    NativeAd nativeAd4 = nativeAdController.nativeAd;
                    if (nativeAd4 != null) {
                        nativeAd4.destory();
                    }
                    nativeAdController.nativeAd = nativeAd3;
                    Log.e("TAG", "Loadd--)" + nativeAdController.nativeAd);
                    nativeAdController.nativeAd.setNativeEventListener(new NativeAdLogListener(this, 6));
                    nativeAdController.nativeAd.setDislikeCallbackListener(new NativeDislikeLogListener(this, 6));
                    aTNativeView.removeAllViews();
                    try {
                        aTNativePrepareExInfo = new ATNativePrepareExInfo();
                        Log.e("TAG", "--)" + nativeAdController.nativeAd.isNativeExpress());
                        if (nativeAdController.nativeAd.isNativeExpress()) {
                            nativeAdController.nativeAd.renderAdContainer(aTNativeView, null);
                        } else {
                            // True here versus false in mode 0 is the only argument that differs
                            // between the two branches' helper calls.
                            com.google.common.collect.d.i(activity, nativeAdController.nativeAd.getAdMaterial(), view3, aTNativePrepareExInfo, true);
                            nativeAdController.nativeAd.renderAdContainer(aTNativeView, view3);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    aTNativePrepareExInfo3 = aTNativePrepareExInfo;
                    // As in mode 0, prepare runs even if the render block threw. It gets a null
                    // info only when the info constructor itself failed.
                    nativeAdController.nativeAd.prepare(aTNativeView, aTNativePrepareExInfo3);
                    if (frameLayout != null) {
                        frameLayout.removeAllViews();
                        frameLayout.addView(view);
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
