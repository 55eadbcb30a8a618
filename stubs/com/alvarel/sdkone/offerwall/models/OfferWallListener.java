// Stands in for the AlvaRel offer-wall SDK's listener of an open offer wall.
package com.alvarel.sdkone.offerwall.models;

public interface OfferWallListener {
    void onOfferWallShowed();

    void onOfferWallClosed();

    void onRewardClaimed(Reward reward);

    void onFailed(String message);
}
