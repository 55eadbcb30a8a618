/*
 * Show-on-load handler for the AppLovin MAX rewarded ad held in adsManager.rewardedAd. When
 * loading finishes it hides the loading helper and shows the ad if it is ready.
 * AdDismissCallback.onAdDismiss is called when loading fails or the rewarded video completes. A
 * display failure only hides the loader, and hiding the ad does nothing.
 */
package galvino.instant.payout.util;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public final class RewardedAdListener implements MaxRewardedAdListener {

    public final AppUtils adsManager;
    public final AdDismissCallback dismissListener;

    public RewardedAdListener(AppUtils manager, AdDismissCallback notListener) {
        adsManager = manager;
        dismissListener = notListener;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        AppUtils.loadingHelper.hide();

        // If the ad is not ready, nothing is shown and the callback is not called.
        if (adsManager.rewardedAd.isReady()) {
            adsManager.rewardedAd.showAd();
        }
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        AppUtils.loadingHelper.hide();
        // Lets the caller continue even though no ad will appear.
        dismissListener.onAdDismiss();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {

    }

    @Override
    public void onAdClicked(final MaxAd ad) {

    }

    @Override
    public void onAdHidden(final MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // Unlike a load failure, onAdDismiss is not called here.
        AppUtils.loadingHelper.hide();
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) {
        // Fires on video completion rather than in onAdHidden or onUserRewarded, which are both
        // empty.
        dismissListener.onAdDismiss();
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {

    }
}
