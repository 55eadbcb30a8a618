/*
 * Reacts to native ad load results for one ad slot. On success it destroys the ad held in slot 0
 * of the one-element array, stores the new ad there, swaps the new ad view into the container and
 * shows the card. On failure it hides the card. The array is held by reference, so whoever passed
 * it in sees each replacement. Mode 0 differs from other modes only in giving the container a
 * fixed layout size after a load.
 */
package adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class AdLoadListener extends MaxNativeAdListener {
    /**
     * Picks the branch in each callback. Only 0 is handled on its own, and any other value takes
     * the default path.
     */
    public final int mode;
    public final CardView card;
    public final FrameLayout container;
    /**
     * Only index 0 is ever read or written, so the array needs at least one element or the first
     * load throws.
     */
    public final MaxAd[] ads;
    public final MaxNativeAdLoader loader;

    public AdLoadListener(MaxAd[] maxAdArr, MaxNativeAdLoader nativeAdLoader, FrameLayout frameLayout, CardView cardView, int i) {
        this.mode = i;
        this.ads = maxAdArr;
        this.loader = nativeAdLoader;
        this.container = frameLayout;
        this.card = cardView;
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdClicked(MaxAd maxAd) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        // Both branches only hide the card. The container frame keeps its visibility and its
        // contents, and a null card leaves the UI unchanged.
        switch (this.mode) {
            case 0:
                View view = this.card;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                View view2 = this.card;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        switch (this.mode) {
            case 0:
                // The ad being replaced is destroyed before slot 0 is overwritten. Without this
                // step the previous ad would be dropped without destroy ever being called on it.
                MaxAd maxAd2 = this.ads[0];
                if (maxAd2 != null) {
                    this.loader.destroy(maxAd2);
                }
                this.ads[0] = maxAd;
                FrameLayout frameLayout = this.container;
                if (frameLayout != null) {
                    // The frame is cleared first so it ends up holding only the new ad view.
                    // Otherwise each load would stack another view in the frame.
                    frameLayout.removeAllViews();
                    frameLayout.addView(maxNativeAdView);
                    frameLayout.setVisibility(View.VISIBLE);
                    // -1 is MATCH_PARENT, so the frame fills its parent's width at a fixed height
                    // of 360 pixels. The default branch keeps the frame's existing layout params.
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, 360));
                }
                // The card is shown only after the ad view is in place. With a null card the frame
                // is still filled and shown.
                View view = this.card;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                MaxAd maxAd3 = this.ads[0];
                if (maxAd3 != null) {
                    this.loader.destroy(maxAd3);
                }
                this.ads[0] = maxAd;
                FrameLayout frameLayout2 = this.container;
                if (frameLayout2 != null) {
                    frameLayout2.removeAllViews();
                    frameLayout2.addView(maxNativeAdView);
                    frameLayout2.setVisibility(View.VISIBLE);
                }
                View view2 = this.card;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
