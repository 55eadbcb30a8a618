package galvino.instant.payout.util;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Simple listener for dismiss ads
 * If ad loads → show it → callback when ad closes
 * If ad fails → callback immediately
 */
public final class DismissAdListener implements MaxAdViewAdListener {
    
    public final MaxInterstitialAd interstitialAd;
    public final AdDismissCallback dismissCallback;

    public DismissAdListener(MaxInterstitialAd interstitialAd, AdDismissCallback dismissCallback) {
        this.interstitialAd = interstitialAd;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Ad loaded successfully → show it
        AppUtils.loadingHelper.hide();
        // When the ad is loaded but not ready, no branch calls dismissCallback, so the caller gets
        // no callback.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Ad failed to load → callback immediately
        AppUtils.loadingHelper.hide();
        // The indicator is hidden before the callback so it is gone when the caller continues.
        dismissCallback.onAdDismiss();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Ad is displaying
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Ad was hidden (user closed it) → trigger callback
        dismissCallback.onAdDismiss();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // Ad was clicked
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        // Ad was collapsed
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        // Ad was expanded
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Ad failed to display → trigger callback
        dismissCallback.onAdDismiss();
    }
}
