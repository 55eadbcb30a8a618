/*
 * Loads the redeem history screen one page at a time. Each time the nested scroll view reaches its
 * exact bottom while pages remain, it requests the next page for the stored user with the
 * activity's type.
 */
package app.handlers;

import androidx.core.widget.NestedScrollView;

import app.api.ApiRequest;
import galvino.instant.payout.activity.Q_RedeemHistoryActivity;
import galvino.instant.payout.util.AppUtils;

public final class HistoryScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final Q_RedeemHistoryActivity activity;

    public HistoryScrollListener(final Q_RedeemHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(final NestedScrollView nestedScrollView, final int n, final int n2, final int n3, final int n4) {
        // The bottom is reached when the scroll Y equals the child height minus the viewport
        // height. For example, 2400 - 1800 = 600, so scrollY 600 triggers a request but 599 does
        // not.
        if (n2 == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && this.activity.currentPage < this.activity.totalPages) {
            // Only the requested page number is computed here; activity.currentPage itself is left
            // unchanged by this listener.
            final int currentPage = this.activity.currentPage + 1;
            new ApiRequest(this.activity, AppUtils.getUserDetails(this.activity).getUserId(), String.valueOf(currentPage), this.activity.type,false);
        }
    }
}
