/*
 * Opens a category from the main activity when a view is clicked. Mode 0 opens it unconditionally.
 * Any other mode first checks the model's active flag. A flag of "0" shows the category's
 * not-active message under the app name; otherwise the category opens only if its type is
 * non-empty.
 */
package app.handlers;

import android.view.View;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryClickListener2 implements View.OnClickListener {
    public final Quick_MainActivity activity;
    public final CategoryModel model;
    public final int mode;

    public CategoryClickListener2(final Quick_MainActivity activity, final CategoryModel model, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode)
        {
            case 0:
                AppUtils.openCategory(activity, model);
                return;
            default:
                try {
                    // The null check comes before equals, so a missing flag counts as active
                    // rather than throwing.
                    if (this.model.getIsActive() != null && this.model.getIsActive().equals("0")) {
                        AppUtils.showMessage(activity, this.activity.getString(R.string.app_name), this.model.getNotActiveMessage());
                    } else if (!AppUtils.isNullOrEmpty(model.getType())) {
                        AppUtils.openCategory(this.activity, this.model);
                    }
                } catch (Exception e) {
                    // Failures in this branch are printed here rather than passed to the click
                    // dispatcher.
                    e.printStackTrace();
                }
        }

    }
}
