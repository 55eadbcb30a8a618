/*
 * Reacts to a tap on a daily reward item. A logged-in user who has not claimed today gets the
 * reward dialog for currentDay, showing the points of the tapped item. If today is already
 * claimed, an ad is shown instead, with this object passed inside f. Mode 0 reads points from
 * getDailyBonus() and any other mode from getDailyBonusData(), with the f numbers 16 and 18. A
 * logged-out user sees the urlControl ad dialog.
 */
package app.handlers;

import app.adapters.ItemClickListener;
import galvino.instant.payout.activity.DailyRewardActivity;
import galvino.instant.payout.util.AdDismissCallback;
import galvino.instant.payout.util.AppUtils;

public final class DailyRewardSelectListener implements AdDismissCallback, ItemClickListener {

    public final DailyRewardActivity activity;
    public final int mode;

    public DailyRewardSelectListener(DailyRewardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {

        DailyRewardActivity d = activity;

        switch (mode) {
            case 0:
                if (AppUtils.getUserDetails(d).isLogin()) {
                    // A todayClaimed of 0 means nothing has been claimed yet. position must be a
                    // valid index into the bonus list, or get() throws.
                    if (d.todayClaimed == 0)
                        d.showRewardDialog(d, String.valueOf(d.currentDay), d.rewardResponse.getDailyBonus().getData().get(position).getDay_points());
                    else
                        d.appUtils.showAd(d, new com.google.firebase.messaging.f(this, 16));
                } else
                    d.urlControl.showAdDialog();
                break;

            default:
                if (AppUtils.getUserDetails(d).isLogin()) {
                    if (d.todayClaimed == 0)
                        d.showRewardDialog(d, String.valueOf(d.currentDay), d.rewardResponse.getDailyBonusData().getData().get(position).getDay_points());
                    else
                        d.appUtils.showAd(d, new com.google.firebase.messaging.f(this, 18));
                } else
                    d.urlControl.showAdDialog();
        }
    }

    /**
     * Left empty, so nothing runs here when the ad is dismissed.
     */
    @Override
    public final void onAdDismiss() {
    }
}
