/*
 * Handles AppLovin MAX native ad loads for a slot whose current ad is kept at index 0 of a
 * caller-supplied MaxAd array. On load it destroys the previous ad through the loader, stores the
 * new one, puts the native ad view into the container and shows the card. On failure it hides the
 * card. Mode changes one thing: for any value other than 0, showing the card also gives the
 * container MATCH_PARENT width and a fixed height of 360.
 */
package galvino.instant.payout.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class MaxNativeAdSlotListener extends MaxNativeAdListener {

    public final int mode;
    /**
     * Only index 0 is read or written, so the array needs at least one element. It is shared by
     * reference, so whoever holds the array sees the stored ad.
     */
    public final MaxAd[] ads;
    public final MaxNativeAdLoader loader;
    public final FrameLayout container;
    public final CardView cardView;

    public MaxNativeAdSlotListener(MaxAd[] adSlots, MaxNativeAdLoader maxLoader, FrameLayout adContainer, CardView notCardView, int creationMode) {
        mode = creationMode;
        ads = adSlots;
        loader = maxLoader;
        container = adContainer;
        cardView = notCardView;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        switch (mode) {
            case 0 -> {
                // Destroy any previously loaded native ad.
                if (ads[0] != null) {
                    loader.destroy(ads[0]);
                }

                // Save ad for cleanup.
                ads[0] = ad;

                if (container != null) {
                    // Removes the old ad view so only the new one is shown.
                    container.removeAllViews();
                    container.addView(nativeAdView);
                    container.setVisibility(View.VISIBLE);
                }

                if (cardView != null) {
                    cardView.setVisibility(View.VISIBLE);
                }
            }
            default -> {
                // Destroy any previously loaded native ad.
                if (ads[0] != null) {
                    loader.destroy(ads[0]);
                }

                // Save ad for cleanup.
                ads[0] = ad;

                if (container != null) {
                    container.removeAllViews();
                    container.addView(nativeAdView);
                    container.setVisibility(View.VISIBLE);
                }

                if (cardView != null) {
                    cardView.setVisibility(View.VISIBLE);
                    // Applies only in non-zero modes and only when cardView exists. LayoutParams
                    // takes raw pixels, so 360 is in pixels, and these new params replace the
                    // container's existing ones.
                    if (container != null) {
                        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 360));
                    }
                }
            }
        }
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        switch (mode) {
            case 0 -> {
                // Only the card is hidden; the container keeps whatever it showed before. With a
                // null cardView, nothing changes.
                if (cardView != null) {
                    cardView.setVisibility(View.GONE);
                }
            }
            default -> {
                if (cardView != null) {
                    cardView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // Optional click callback
    }
}
