/*
 * Click handler for a category entry. It dismisses the categoryDialog held by the given
 * UrlControl, if there is one, and then passes the activity and CategoryModel to
 * AppUtils.openCategory. Both mode branches do the same thing.
 */
package galvino.instant.payout.util;

import android.app.Activity;
import android.view.View;

import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryClickListener implements View.OnClickListener {

    public final UrlControl control;
    public final int mode;

    public final Activity activity;
    public final CategoryModel model;

    public CategoryClickListener(UrlControl control, Activity activity, CategoryModel model, int mode) {
        this.mode = mode;
        this.control = control;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // categoryDialog may be null when no dialog was created. Dismissing first closes
                // it before the category screen opens.
                if (control.categoryDialog != null) {
                    control.categoryDialog.dismiss();
                }

                AppUtils.openCategory(activity, model);
            }

            default -> {
                if (control.categoryDialog != null) {
                    control.categoryDialog.dismiss();
                }

                AppUtils.openCategory(activity, model);
            }
        }
    }
}
