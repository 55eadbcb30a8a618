// Stand-in for AppLovin MAX (com.applovin.mediation.MaxRewardedAdListener), with the older
// onRewardedVideoStarted / onRewardedVideoCompleted callbacks the app still overrides.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
