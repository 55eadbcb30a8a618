package listeners;

import android.view.View;

import galvino.instant.payout.activity.TaskDetailsActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.ResponseModel;

/**
 * TaskDetailsActivity's video card (case 1, youtubeLayout): opens the task's YouTube link outside
 * the app. The card is visible only when the task has a link.
 */
public final class ModelClickListener implements View.OnClickListener {
    public final int kind;
    public final TaskDetailsActivity activity;
    public final ResponseModel model;

    public ModelClickListener(int kind, TaskDetailsActivity activity, ResponseModel model) {
        this.kind = kind;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (model.getTaskDetails() != null) {
            AppUtils.openUrl(activity, model.getTaskDetails().getYoutubeLink());
        }
    }
}
