/*
 * Handles main-screen clicks using values from the server ResponseModel. Mode 0 opens the category
 * numbered by getIsScanScreenNo, falling back to "50". Mode 1 shows the task balance through the
 * activity's helper. Any other mode opens the category numbered by getIsOpenGiftScreenNo, or
 * starts DailyRewardActivity when that number is empty.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.DailyRewardActivity;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

public final class MainCategoryClickListener implements View.OnClickListener {
    public final Quick_MainActivity activity;
    public final ResponseModel model;
    public final int mode;

    public MainCategoryClickListener(final Quick_MainActivity activity, final ResponseModel model, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode)
        {
            case 0:
                if (!AppUtils.isNullOrEmpty(model.getIsScanScreenNo())) {
                    // A CategoryModel is built from an empty first argument and the screen number,
                    // and openCategory does the routing from there.
                    AppUtils.openCategory(activity, new CategoryModel("", model.getIsScanScreenNo()));
                } else {
                    AppUtils.openCategory(activity, new CategoryModel("", "50"));
                }
                return;
            case 1:
                // With a null task balance, mode 1 does nothing.
                if (model.getTaskBalance() != null){
                    activity.helper.showTaskBalance(activity, model.getTaskBalance());
                }
                return;
            default:
                if (!AppUtils.isNullOrEmpty(model.getIsOpenGiftScreenNo())) {
                    AppUtils.openCategory(activity, new CategoryModel("", model.getIsOpenGiftScreenNo()));
                } else {
                    // Here the fallback is a different screen, unlike mode 0, which falls back to
                    // category "50".
                    safedkStartActivity(activity, new Intent(activity, DailyRewardActivity.class));
                }
        }
    }

    /**
     * Logs the call through the SafeDK Logger, then starts the intent. A null intent is logged but
     * otherwise ignored.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
