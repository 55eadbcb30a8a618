/*
 * Handles the clicks of WithdrawPointActivity, with the action code fixed at construction picking
 * the response. Code 0 goes back, 1 and 2 open the redeem and point history screens, 10 and 11
 * close the exit dialog and open its category, and any other code logs the click and finishes the
 * activity. For 1, 2 and the default code, a user who is not logged in gets urlControl's
 * showAdDialog instead. Screens start through a helper that logs the call and drops a null intent.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.PointHistoryActivity;
import galvino.instant.payout.activity.Q_RedeemHistoryActivity;
import galvino.instant.payout.activity.WithdrawPointActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

public final class WithdrawClickListener2 implements View.OnClickListener {
    public final WithdrawPointActivity activity;
    public final int action;
    /** The exit dialog's category (actions 10 and 11 only). */
    public final CategoryModel category;

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 10:
            case 11:
                // The exit dialog's picture area and button, as WithdrawDetailsClickListener on the
                // details screen: close the dialog, then open its category.
                if (!activity.isFinishing()) {
                    activity.exitDialog.dismiss();
                }
                // category is set only by the four-argument constructor; the two-argument one
                // leaves it null even when given 10 or 11.
                AppUtils.openCategory(activity, category);
                break;
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // User details are read again on each click, so a login after construction takes
                // effect here.
                if (AppUtils.getUserDetails(activity).isLogin()) {
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity,
                            new Intent(activity, Q_RedeemHistoryActivity.class)
                    );
                } else {
                    activity.urlControl.showAdDialog();
                }
                break;
            case 2:
                if (AppUtils.getUserDetails(activity).isLogin()) {
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity,
                            new Intent(activity, PointHistoryActivity.class)
                    );
                } else {
                    activity.urlControl.showAdDialog();
                }
                break;
            // Reached by every code not listed above, such as 3 or -1.
            default:
                AppUtils.logClick(it, activity);
                if (AppUtils.getUserDetails(activity).isLogin()) {
                    activity.finish();
                } else {
                    activity.urlControl.showAdDialog();
                }
                break;
        }
    }

    public WithdrawClickListener2(WithdrawPointActivity activity, int v) {
        this.action = v;
        this.activity = activity;
        this.category = null;
    }

    /** The exit dialog's taps: kind 0 its picture area, 1 its button (actions 10 and 11). */
    public WithdrawClickListener2(WithdrawPointActivity activity, Activity host, CategoryModel category, int kind) {
        // kind 0 maps to action 10 and 1 to 11; kind 2 would give 12 and fall to the default
        // branch.
        this.action = 10 + kind;
        this.activity = activity;
        this.category = category;
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns here without starting anything or throwing.
        if (intent == null) return;
        context.startActivity(intent);
    }
}
