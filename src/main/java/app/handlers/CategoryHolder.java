/*
 * Pairs the main activity with a category model in public final fields that are set once by the
 * constructor, with no behaviour of its own.
 */
package app.handlers;

import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryHolder {
    public final Quick_MainActivity activity;
    public final CategoryModel model;

    public CategoryHolder(final Quick_MainActivity activity, final CategoryModel model) {
        this.activity = activity;
        this.model = model;
    }
}
