/*
 * Pages the task list as the user scrolls. Reaching the bottom of the scroll view while
 * activity.currentPage is below activity.totalPages sends an ApiRequest with code 22, carrying the
 * next page number as a string and the user id. Throwables are rethrown unchanged via sneakyThrow.
 */
package app.handlers;

import androidx.core.widget.NestedScrollView;

import app.api.ApiRequest;
import galvino.instant.payout.activity.TaskListActivity;
import galvino.instant.payout.util.AppUtils;

public final class TaskListScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final TaskListActivity activity;

    public TaskListScrollListener(TaskListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        try {
            // Request the next page once the view is scrolled to the bottom.
            if (i2 == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                int nextPage = activity.currentPage;
                // With currentPage 1 and totalPages 4, page "2" is requested; at 4 of 4 the
                // listener sends nothing.
                if (nextPage < activity.totalPages) {
                    nextPage++;
                    ApiRequest apiRequest = new ApiRequest(activity, String.valueOf(nextPage),
                            AppUtils.getUserDetails(activity).getUserId(), false, 22);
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
