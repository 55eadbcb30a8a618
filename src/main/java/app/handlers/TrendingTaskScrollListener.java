/*
 * Loads further trending-task pages as the user scrolls. When the scroll offset lands exactly on
 * the bottom of the content and pages remain, it requests page currentPage + 1 through ApiCall for
 * the activity's task type.
 */
package app.handlers;

import androidx.core.widget.NestedScrollView;

import app.api.ApiCall;
import galvino.instant.payout.activity.TrendingTaskListActivity;
import galvino.instant.payout.util.AppUtils;

public final class TrendingTaskScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final TrendingTaskListActivity activity;

    public TrendingTaskScrollListener(TrendingTaskListActivity trendingTaskListActivity) {
        this.activity = trendingTaskListActivity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Load the next page once the bottom of the list is reached.
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            // The offset must equal the child's height minus the view's height exactly; e.g. 1500
            // - 600 = 900, so only scrollY 900 triggers a load.
            TrendingTaskListActivity trendingTaskListActivity = this.activity;
            if (trendingTaskListActivity.currentPage < trendingTaskListActivity.totalPages) {
                // Also passes the activity's taskType with the next page number and user id; for
                // example, page 1 of 4 requests "2".
                new ApiCall(this.activity, String.valueOf(trendingTaskListActivity.currentPage + 1), AppUtils.getUserDetails(this.activity).getUserId(), this.activity.taskType, false);
            }
        }
    }
}
