/*
 * Opens a category screen through AppUtils.openCategory, using the activity and category given at
 * construction. Every action value leads to that same call.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;

import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryModel category;
    public final Activity activity;
    public final int action;

    public CategoryClickListener(Activity activity, CategoryModel category, int action) {
        this.action = action;
        this.activity = activity;
        this.category = category;
    }


    @Override
    public void onClick(View view) {
        // Action 0 and every other value, negatives included, end in the same openCategory call,
        // so the action code does not change where the user lands.
        switch (action) {
            case 0:
                int secondsOnPage = Quick_MainActivity.secondsOnPage;
                AppUtils.openCategory(activity, category);
                break;
            default:
                AppUtils.openCategory(activity, category);
                break;
        }
    }
}
