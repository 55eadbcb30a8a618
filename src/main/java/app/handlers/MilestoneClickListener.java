/*
 * Handles the back and claim buttons on the milestone details screen. Code 0 acts as Back. Any
 * other code either claims the milestone or opens the milestone's screen when it is not claimable.
 * A claim by a logged-in user constructs an ApiRequest with the user id, points, milestone id and
 * code 18, and a guest gets the ad dialog instead. Any throwable raised in the handler is rethrown
 * unchanged.
 */
package app.handlers;

import android.view.View;

import app.api.ApiRequest;

import galvino.instant.payout.activity.MilestoneDetailsActivity;
import galvino.instant.payout.util.AppUtils;

public final class MilestoneClickListener implements View.OnClickListener {

    public final int action;

    public final MilestoneDetailsActivity activity;

    public MilestoneClickListener(MilestoneDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            int i = action;
            MilestoneDetailsActivity activity2 = activity;
            switch (i) {
                case 0:
                    activity2.onBackPressed();
                    return;
                default:
                    // Claimability is checked before login, so a guest who taps an unclaimable
                    // milestone still opens its screen.
                    if (activity2.isClaimable) {
                        if (AppUtils.getUserDetails(activity2).isLogin()) {
                            MilestoneDetailsActivity activity3 = activity2;
                            new ApiRequest(activity3, AppUtils.getUserDetails(activity3).getUserId(), activity2.milestoneModel.getPoints(), activity2.milestoneModel.getId(), 18);
                            return;
                        }
                        activity2.urlControl.showAdDialog();
                        return;
                    }
                    AppUtils.openScreen(activity2, activity2.milestoneModel);
                    return;
            }
        } catch (Throwable th) {
            // sneakyThrow never returns, and the throw statement lets Java's flow analysis treat
            // this path as ending the method.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type and the cast is erased at run time, so the original
        // throwable, checked or not, leaves the method as is.
        throw (T) thrown;
    }
}
