/*
 * Loads further product pages as the user scrolls. When the scroll offset lands exactly on the
 * bottom of the content and pages remain, it requests page currentPage + 1 through ApiCall,
 * passing the user id, false and 6.
 */
package app.handlers;

import androidx.core.widget.NestedScrollView;

import app.api.ApiCall;
import galvino.instant.payout.activity.TopProductListActivity;
import galvino.instant.payout.util.AppUtils;

public final class TopProductScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final TopProductListActivity activity;

    public TopProductScrollListener(TopProductListActivity topProductListActivity) {
        this.activity = topProductListActivity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Load the next page once the bottom of the list is reached.
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            // The offset must equal the child's height minus the view's height exactly; e.g. 2000
            // - 800 = 1200, so only scrollY 1200 triggers a load.
            TopProductListActivity topProductListActivity = this.activity;
            // No request is made once currentPage reaches totalPages. For example, page 2 of 3
            // requests "3", while page 3 of 3 requests nothing. The page counters are not changed
            // here.
            if (topProductListActivity.currentPage < topProductListActivity.totalPages) {
                new ApiCall(this.activity, String.valueOf(topProductListActivity.currentPage + 1), AppUtils.getUserDetails(this.activity).getUserId(), false, 6);
            }
        }
    }
}
