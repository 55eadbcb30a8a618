/*
 * Closes a dialog and opens a category screen through AppUtils.openCategory when tapped. Each
 * constructor fixes a mode and the kind of payload: mode 0 holds a category name string, and modes
 * 1 and 2 hold a CategoryModel. The mode decides how the dialog is closed and how the payload
 * becomes a category.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import galvino.instant.payout.activity.Q_GiveAwayActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryDialogClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 by the (Dialog, String, Q_GiveAwayActivity) one, 1 by
     * (Activity, Dialog, CategoryModel), and 2 by (Dialog, AppCompatActivity, CategoryModel).
     */
    public final int mode;
    public final Dialog dialog;
    /**
     * Holds a String in mode 0 and a CategoryModel in modes 1 and 2, and onClick casts it to match
     * the mode.
     */
    public final Object payload;
    public final Activity activity;

    public CategoryDialogClickListener(Dialog dialog, String str, Q_GiveAwayActivity giveAwayActivity) {
        this.mode = 0;
        this.dialog = dialog;
        this.payload = str;
        this.activity = giveAwayActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 1:
                // Dismissal is skipped while the activity is finishing, but the category is opened
                // either way.
                if (!this.activity.isFinishing()) {
                    this.dialog.dismiss();
                }
                AppUtils.openCategory(this.activity, (CategoryModel) this.payload);
                return;
            case 2:
                // Any exception from dismissing or opening is printed and swallowed, and if
                // dismiss throws, the category is not opened at all.
                try {
                    this.dialog.dismiss();
                    AppUtils.openCategory(this.activity, (CategoryModel) this.payload);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Dialog dialog = this.dialog;
                // The dialog may be null in this mode; the name check below still runs.
                if (dialog != null) {
                    dialog.dismiss();
                }
                String str = (String) this.payload;
                // A null or empty name opens nothing. Otherwise a CategoryModel is built with an
                // empty first argument and the name second, e.g. "Games" becomes new
                // CategoryModel("", "Games").
                if (!AppUtils.isNullOrEmpty(str)) {
                    AppUtils.openCategory(this.activity, new CategoryModel("", str));
                    return;
                }
                return;
        }
    }

    public CategoryDialogClickListener(Dialog dialog, AppCompatActivity appCompatActivity, CategoryModel categoryModel) {
        this.mode = 2;
        this.dialog = dialog;
        this.activity = appCompatActivity;
        this.payload = categoryModel;
    }

    public CategoryDialogClickListener(Activity activity, Dialog dialog, CategoryModel categoryModel) {
        this.mode = 1;
        this.activity = activity;
        this.dialog = dialog;
        this.payload = categoryModel;
    }
}
