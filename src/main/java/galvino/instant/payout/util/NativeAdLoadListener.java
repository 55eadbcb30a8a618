/*
 * Native ad load handler for AppLovin MAX that keeps the current ad in adsManager.loadedAd on the
 * shared AppUtils instance. On load it destroys the previous ad through the loader, stores the new
 * one, shows the native ad view in the container and reveals the card. On failure it hides only
 * the card.
 */
package galvino.instant.payout.util;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdLoadListener extends MaxNativeAdListener {

    public final AppUtils adsManager;
    public final MaxNativeAdLoader loader;
    public final FrameLayout container;
    public final CardView cardView;

    public NativeAdLoadListener(AppUtils manager, MaxNativeAdLoader maxLoader, FrameLayout adContainer, CardView notCardView) {
        adsManager = manager;
        loader = maxLoader;
        container = adContainer;
        cardView = notCardView;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // Destroy any previously loaded native ad.
        if (adsManager.loadedAd != null) {
            loader.destroy(adsManager.loadedAd);
        }

        // Save ad for cleanup.
        adsManager.loadedAd = ad;

        if (container != null) {
            // Clears the earlier ad view so exactly one ad view stays in the container.
            container.removeAllViews();
            container.addView(nativeAdView);
            container.setVisibility(View.VISIBLE);
        }

        if (cardView != null) {
            cardView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
        // The container is left as it is on failure, and a null cardView means nothing changes.
        if (cardView != null) {
            cardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
        // Optional click callback
    }
}
