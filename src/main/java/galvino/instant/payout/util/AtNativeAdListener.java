/*
 * Handles the result of an AnyThink native ad load. On success it takes the ad from
 * adsManager.nativeAdLoader and destroys the ad previously held in adsManager.currentNativeAd. It
 * stores the new one there, attaches event and dislike listeners, renders it into nativeView and
 * prepares it. It then puts adLayout into the container and shows the card. On failure it logs the
 * error and hides the card and container. Because currentNativeAd lives on the shared AppUtils
 * instance, each new load replaces and destroys the ad that any earlier listener stored.
 */
package galvino.instant.payout.util;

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

import adapters.NativeAdLogListener;
import adapters.NativeDislikeLogListener;

public final class AtNativeAdListener implements ATNativeNetworkListener {

    /**
     * Chooses the switch branch. Mode 0 passes tag 7 to the log listeners, mode 1 passes tag 8,
     * and any other value passes tag 9. Modes 0 and 1 also pass true as the last argument of d.i,
     * while the rest pass false.
     */
    public final int mode;
    public final AppUtils adsManager;
    public final Activity activity;
    /**
     * Host view the ad is rendered into and prepared on. It is cleared before each render.
     */
    public final ATNativeView nativeView;
    /**
     * adLayout is the view placed in the container once the ad is ready. adView is the custom
     * layout handed to d.i and renderAdContainer for non-express ads.
     */
    public final View adLayout, adView;
    /**
     * container and cardView may be null; every use of them is null-checked.
     */
    public final FrameLayout container;
    public final CardView cardView;

    public AtNativeAdListener(AppUtils manager, ATNativeView natView, Activity targetActivity, View customView, FrameLayout adContainer, View notAdLayout, CardView notCardView, int loadMode) {
        mode = loadMode;
        adsManager = manager;
        nativeView = natView;
        activity = targetActivity;
        adView = customView;
        container = adContainer;
        adLayout = notAdLayout;
        cardView = notCardView;
    }

    @Override
    public void onNativeAdLoaded() {
        // All three branches run the same sequence. They differ only in the listener tag and the
        // boolean given to d.i.
        switch (mode) {
            case 0 -> {
                Log.e("TAG", "onTopNativeAdLoaded");
                // A null result from the loader leaves the stored ad and every view untouched.
                NativeAd nativeAd = adsManager.nativeAdLoader.getNativeAd();
                Log.e("TAG", "Load--)" + nativeAd);
                if (nativeAd != null) {
                    // Destroys the ad currently held by the manager before replacing the
                    // reference, so only the newest ad stays in use. On the first load there is
                    // nothing to destroy.
                    if (adsManager.currentNativeAd != null) {
                        adsManager.currentNativeAd.destory();
                    }
                    adsManager.currentNativeAd = nativeAd;
                    Log.e("TAG", "Loadd--)" + adsManager.currentNativeAd);
                    // Both listeners receive this instance and the tag 7; the other branches use 8
                    // and 9.
                    adsManager.currentNativeAd.setNativeEventListener(new NativeAdLogListener(this, 7));
                    adsManager.currentNativeAd.setDislikeCallbackListener(new NativeDislikeLogListener(this, 7));

                    // Clears the views of the earlier ad so the new one is not stacked on top of
                    // them.
                    nativeView.removeAllViews();
                    // Declared outside the try so that prepare below can still use it. If the
                    // constructor itself throws, prepare receives null.
                    ATNativePrepareExInfo natPrepareInfo = null;
                    try {
                        natPrepareInfo = new ATNativePrepareExInfo();
                        Log.e("TAG", "--)" + adsManager.currentNativeAd.isNativeExpress());
                        // Express ads supply their own view, so no custom layout is passed. Other
                        // ads first have their material bound into adView by d.i, and then adView
                        // is rendered.
                        if (adsManager.currentNativeAd.isNativeExpress()) {
                            adsManager.currentNativeAd.renderAdContainer(nativeView, null);
                        } else {
                            com.google.common.collect.d.i(activity,
                                    adsManager.currentNativeAd.getAdMaterial(),
                                    adView,
                                    natPrepareInfo,
                                    true);
                            adsManager.currentNativeAd.renderAdContainer(nativeView, adView);
                        }
                    } catch (Exception e) {
                        // A rendering failure is only printed. The flow still goes on to prepare
                        // and to showing the container.
                        e.printStackTrace();
                    }
                    // Must come after rendering, and it works on the same nativeView that was just
                    // filled.
                    adsManager.currentNativeAd.prepare(nativeView, natPrepareInfo);

                    // Replaces whatever the container held with adLayout and reveals it.
                    if (container != null) {
                        container.removeAllViews();
                        container.addView(adLayout);
                        container.setVisibility(View.VISIBLE);
                    }

                    if (cardView != null) {
                        cardView.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Same steps as mode 0, with tag 8.
            case 1 -> {
                Log.e("TAG", "onTopNativeAdLoaded");
                NativeAd nativeAd = adsManager.nativeAdLoader.getNativeAd();
                Log.e("TAG", "Load--)" + nativeAd);
                if (nativeAd != null) {
                    if (adsManager.currentNativeAd != null) {
                        adsManager.currentNativeAd.destory();
                    }
                    adsManager.currentNativeAd = nativeAd;
                    Log.e("TAG", "Loadd--)" + adsManager.currentNativeAd);
                    adsManager.currentNativeAd.setNativeEventListener(new NativeAdLogListener(this, 8));
                    adsManager.currentNativeAd.setDislikeCallbackListener(new NativeDislikeLogListener(this, 8));

                    nativeView.removeAllViews();
                    ATNativePrepareExInfo natPrepareInfo = null;
                    try {
                        natPrepareInfo = new ATNativePrepareExInfo();
                        Log.e("TAG", "--)" + adsManager.currentNativeAd.isNativeExpress());
                        if (adsManager.currentNativeAd.isNativeExpress()) {
                            adsManager.currentNativeAd.renderAdContainer(nativeView, null);
                        } else {
                            com.google.common.collect.d.i(activity,
                                    adsManager.currentNativeAd.getAdMaterial(),
                                    adView,
                                    natPrepareInfo,
                                    true);
                            adsManager.currentNativeAd.renderAdContainer(nativeView, adView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adsManager.currentNativeAd.prepare(nativeView, natPrepareInfo);

                    if (container != null) {
                        container.removeAllViews();
                        container.addView(adLayout);
                        container.setVisibility(View.VISIBLE);
                    }

                    if (cardView != null) {
                        cardView.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Same steps, but with tag 9 and false passed to d.i.
            default -> {
                Log.e("TAG", "onTopNativeAdLoaded");
                NativeAd nativeAd = adsManager.nativeAdLoader.getNativeAd();
                Log.e("TAG", "Load--)" + nativeAd);
                if (nativeAd != null) {
                    if (adsManager.currentNativeAd != null) {
                        adsManager.currentNativeAd.destory();
                    }
                    adsManager.currentNativeAd = nativeAd;
                    Log.e("TAG", "Loadd--)" + adsManager.currentNativeAd);
                    adsManager.currentNativeAd.setNativeEventListener(new NativeAdLogListener(this, 9));
                    adsManager.currentNativeAd.setDislikeCallbackListener(new NativeDislikeLogListener(this, 9));

                    nativeView.removeAllViews();
                    ATNativePrepareExInfo natPrepareInfo = null;
                    try {
                        natPrepareInfo = new ATNativePrepareExInfo();
                        Log.e("TAG", "--)" + adsManager.currentNativeAd.isNativeExpress());
                        if (adsManager.currentNativeAd.isNativeExpress()) {
                            adsManager.currentNativeAd.renderAdContainer(nativeView, null);
                        } else {
                            com.google.common.collect.d.i(activity,
                                    adsManager.currentNativeAd.getAdMaterial(),
                                    adView,
                                    natPrepareInfo,
                                    false);
                            adsManager.currentNativeAd.renderAdContainer(nativeView, adView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adsManager.currentNativeAd.prepare(nativeView, natPrepareInfo);

                    if (container != null) {
                        container.removeAllViews();
                        container.addView(adLayout);
                        container.setVisibility(View.VISIBLE);
                    }

                    if (cardView != null) {
                        cardView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        // Failure handling is the same for every mode: log the full error, then hide the card.
        switch (mode) {
            case 0 -> {
                Log.e("TAG", "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                if (cardView != null) {
                    cardView.setVisibility(View.GONE);
                    // The container is hidden only inside the cardView check. With a null
                    // cardView, the container keeps its current visibility.
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                }
            }

            case 1 -> {
                Log.e("TAG", "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                if (cardView != null) {
                    cardView.setVisibility(View.GONE);
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                }
            }

            default -> {
                Log.e("TAG", "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                if (cardView != null) {
                    cardView.setVisibility(View.GONE);
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

}
