package io.privonor.sdk;

import android.app.Dialog;
import android.view.View;

import adapters.MilestoneViewHolder;
import adapters.MilestonesAdapter;
import app.api.ApiRequest;
import app.banner.ui.CategoryAdapter;
import app.banner.ui.CategoryViewHolder;
import app.ui.AnimationDispatcher;
import galvino.instant.payout.activity.MilestonesActivity;
import galvino.instant.payout.activity.Q_GiveAwayActivity;
import galvino.instant.payout.activity.SplashScreenActivity;
import galvino.instant.payout.activity.TaskDetailsActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

/**
 * The app's merged clicks that hold two objects (`u`, `v`) and a case number (it stands in the
 * offer-wall kit's package but is the app's own): 2 close of MilestonesActivity's reward dialog
 * (then an ad, after which the milestone list is refreshed), 3 close of Q_GiveAwayActivity's
 * reward dialog, 4 retry of the splash's no-internet dialog, 5 TaskDetailsActivity's submit
 * button, 6 a milestone row's claim button, 7 a banner category cell.
 */
public final class o0_2 implements View.OnClickListener {
    public final Object u;
    public final Object v;
    public final int kind;

    public o0_2(Object u, Object v, int kind) {
        this.u = u;
        this.v = v;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                MilestonesActivity activity = (MilestonesActivity) u;
                if (!activity.isFinishing()) ((Dialog) v).dismiss();
                // After the ad, TaskRunnable 17 shows the new points and drops the claimed row.
                activity.appUtils.showAd(activity, new com.google.firebase.messaging.f(this, 20));
                return;
            }
            case 3: {
                Q_GiveAwayActivity activity = (Q_GiveAwayActivity) u;
                if (!activity.isFinishing()) ((Dialog) v).dismiss();
                return;
            }
            case 4: {
                // Retry: close the dialog and run the splash start-up again; it checks the
                // network first and shows the dialog again while still offline.
                SplashScreenActivity activity = (SplashScreenActivity) u;
                ((Dialog) v).dismiss();
                activity.startUp(); // the whole start-up again: settings first, then the route
                return;
            }
            case 5: {
                TaskDetailsActivity activity = (TaskDetailsActivity) u;
                CategoryModel task = ((ResponseModel) v).getTaskDetails();
                // Starting a task needs a session: the reward is credited to the account.
                if (AppUtils.getUserDetails(activity).isLogin()) {
                    AppUtils.openCategory(activity, task);
                } else {
                    activity.urlControl.showAdDialog();
                }
                return;
            }
            case 6: {
                MilestoneViewHolder holder = (MilestoneViewHolder) u;
                MilestonesActivity activity = (MilestonesActivity) ((MilestonesAdapter) v).activityHolder.t;
                int position = holder.getLayoutPosition();
                if (position < 0) return;
                CategoryModel milestone = (CategoryModel) activity.milestones.get(position);
                if (AppUtils.getUserDetails(activity).isLogin()) {
                    // The answer (code 18) reaches handleRewardResponse, which removes the row at
                    // clickIndex and shows the reward dialog.
                    activity.clickIndex = position;
                    try {
                        new ApiRequest(activity, AppUtils.getUserDetails(activity).getUserId(), milestone.getPoints(), milestone.getId(), 18);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    new UrlControl(activity).showAdDialog();
                }
                return;
            }
            default: { // 7
                CategoryViewHolder holder = (CategoryViewHolder) u;
                CategoryAdapter adapter = (CategoryAdapter) v;
                int position = holder.getAdapterPosition();
                if (position < 0) return;
                AppUtils.openCategory(holder.itemView.getContext() instanceof android.app.Activity
                        ? (android.app.Activity) holder.itemView.getContext() : (android.app.Activity) adapter.context,
                        (CategoryModel) adapter.items.get(position));
            }
        }
    }
}
