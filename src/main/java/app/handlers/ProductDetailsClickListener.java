/*
 * Handles the product-details screen's buttons. Action 0 closes the screen. Any other action opens
 * the held product through AppUtils.openCategory, at most once per second.
 */
package app.handlers;

import android.os.SystemClock;
import android.view.View;

import galvino.instant.payout.activity.ProductDetailsActivity;
import galvino.instant.payout.util.AppUtils;

public final class ProductDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final ProductDetailsActivity activity;

    public ProductDetailsClickListener(ProductDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                int defaultValue = ProductDetailsActivity.DEFAULT_VALUE;
                activity.finish();
                break;
            default:
                defaultValue = ProductDetailsActivity.DEFAULT_VALUE;
                activity.getClass();
                // Debounce on activity.clickTime. With a stamp at 4500 ms, a tap at 5000 is
                // ignored because 500 < 1000, while a tap at 5600 passes and becomes the new
                // stamp. elapsedRealtime keeps counting through wall-clock changes, so the window
                // cannot be skewed by them.
                if (SystemClock.elapsedRealtime() - activity.clickTime >= 1000L) {
                    activity.clickTime = SystemClock.elapsedRealtime();
                    AppUtils.openCategory(activity, activity.product);
                }
                break;
        }
    }
}
