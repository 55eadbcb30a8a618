/*
 * Closes the exit dialog on the withdraw details screen and then opens the chosen category through
 * AppUtils.openCategory. Every mode value does the same. The dialog belongs to detailsActivity,
 * while the finishing check and openCategory use activity.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;

import galvino.instant.payout.activity.WithdrawPointDetailsActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

public final class WithdrawDetailsClickListener implements View.OnClickListener {

    public final int mode;
    public final CategoryModel category;
    public final WithdrawPointDetailsActivity detailsActivity;
    public final Activity activity;

    public WithdrawDetailsClickListener(WithdrawPointDetailsActivity detailsActivity, Activity activity, CategoryModel category, int mode) {
        this.mode = mode;
        this.detailsActivity = detailsActivity;
        this.activity = activity;
        this.category = category;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {
            default:

                // The dismiss is skipped when activity is finishing, but openCategory still runs
                // either way.
                if (!activity.isFinishing()) {
                    detailsActivity.exitDialog.dismiss();

                }
                AppUtils.openCategory(activity, category);
                break;

            case 0:

                if( !activity.isFinishing()) {
                    detailsActivity.exitDialog.dismiss();
                }
                AppUtils.openCategory(activity, category);
                break;
        }
    }
}
