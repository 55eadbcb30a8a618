/*
 * Loads the task history page by page as the user scrolls. When the scroll view reaches its bottom
 * and the activity still has pages left, it sends an ApiRequest with code 21 for the page after
 * activity.currentPage. Throwables are rethrown unchanged via sneakyThrow.
 */
package app.handlers;

import androidx.core.widget.NestedScrollView;

import app.api.ApiRequest;
import galvino.instant.payout.activity.TaskHistoryActivity;
import galvino.instant.payout.util.AppUtils;

public final class TaskHistoryScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final TaskHistoryActivity activity;

    public TaskHistoryScrollListener(TaskHistoryActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        try {
            // Request the next page once the view is scrolled to the bottom.
            if (i2 == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                int nextPage = activity.currentPage;
                // With currentPage 2 of 3, page "3" is requested; at 3 of 3 nothing is sent.
                // currentPage is not changed here.
                if (nextPage < activity.totalPages) {
                    nextPage++;
                    ApiRequest apiRequest = new ApiRequest(activity,
                            String.valueOf(nextPage), AppUtils.getUserDetails(activity).getUserId(), false, 21);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
