/*
 * Requests the next page of refer history when a NestedScrollView on a ReferHistoryFragment
 * reaches its bottom. The page counters and task type are read from the fragment. This listener
 * does not change them, so a second bottom hit before currentPage is updated elsewhere asks for
 * the same page again.
 */
package app.refer.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.api.ApiRequest;
import galvino.instant.payout.Fragment.ReferHistoryFragment;
import galvino.instant.payout.util.AppUtils;

public final class ReferHistoryScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final ReferHistoryFragment fragment;

    public ReferHistoryScrollListener(ReferHistoryFragment instance) {
        this.fragment = instance;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ReferHistoryFragment instance = this.fragment;
        // The bottom offset is this first child's measured height minus the scroll view's own
        // measured height.
        View childAt = nestedScrollView.getChildAt(0);
        // Load the next page once the view is scrolled to the bottom
        if (scrollY == childAt.getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            int currentPage = instance.currentPage;
            int totalPage = instance.totalPage;
            // With currentPage 2 and totalPage 3, the string "3" is sent as the page. At 3 of 3,
            // nothing is sent.
            if (currentPage < totalPage) {
                // The request starts from the constructor alone, and the new ApiRequest object is
                // not kept.
                new ApiRequest(instance.getActivity(), AppUtils.getUserDetails(instance.getActivity()).getUserId(), String.valueOf(instance.currentPage + 1), instance.taskType, false, 26);
            }
        }
    }
}
