/*
 * One click handler serves several dialog buttons and picks its behaviour from the action code
 * given at construction. Codes 0 and 1 dismiss the dialog and route the ResponseModel payload to a
 * screen number, a task detail or the task list, and they finish the host activity in the last two
 * cases. Codes 2 and 3 open a screen number read from the host activity's stored response. Codes 4
 * and 5 finish the payload activity, and any other code opens the CategoryModel payload from the
 * activity held in dialog. All four fields are set once in a constructor.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.activity.DailyRewardActivity;
import galvino.instant.payout.activity.Q_GiveAwayActivity;
import galvino.instant.payout.activity.Q_ScanInfoActivity;
import galvino.instant.payout.activity.TaskDetailsActivity;
import galvino.instant.payout.activity.TaskListActivity;
import galvino.instant.payout.activity.WithdrawPointDetailsActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;
    /**
     * Codes 0 to 5 treat this as a Dialog, while the default case casts it to an Activity.
     */
    public final Object dialog;

    /**
     * The second activity becomes payload, so codes 4 and 5 finish that activity after dismissing
     * the dialog.
     */
    public ActionClickListener2(AppCompatActivity activity, AppCompatActivity payload2, Dialog dialog, int action) {
        this.action = action;
        this.target = activity;
        payload = payload2;
        this.dialog = dialog;
    }

    /**
     * Here dialog is the second argument and payload the third, the reverse of the other
     * constructor.
     */
    public ActionClickListener2(Object target, Object dialog, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object object = payload;
        Object object2 = dialog;
        Object obj = target;
        switch (i) {
            case 0:
                // The dialog is optional for this code, and a null dialog is skipped.
                if (object2 != null) ((Dialog) object2).dismiss();
                ResponseModel responseModel = (ResponseModel) object;
                // A non-empty screen number comes first, then a task id, then the task list. For
                // example, an empty screen number with task id "42" opens TaskDetailsActivity with
                // extra ID=42 and finishes DailyRewardActivity.
                if (AppUtils.isNullOrEmpty(responseModel.getScreenNo())) {
                    if (AppUtils.isNullOrEmpty(responseModel.getTaskId())) {
                        DailyRewardActivity dailyRewardActivity = (DailyRewardActivity) obj;
                        startActivitySafe(dailyRewardActivity, new Intent(dailyRewardActivity, TaskListActivity.class));
                        // Finishing after the launch drops the reward screen from the back stack,
                        // so Back from the task list does not return to it.
                        dailyRewardActivity.finish();
                        return;
                    }
                    String string = responseModel.getTaskId();
                    DailyRewardActivity dailyRewardActivity2 = (DailyRewardActivity) obj;
                    Intent intent = new Intent(dailyRewardActivity2, TaskDetailsActivity.class);
                    intent.putExtra("ID", string);
                    startActivitySafe(dailyRewardActivity2, intent);
                    dailyRewardActivity2.finish();
                    return;
                }
                // The screen-number branch leaves the host activity running; only the two task
                // branches finish it.
                CategoryModel categoryModel = new CategoryModel(null, responseModel.getScreenNo());
                AppUtils.openScreen((DailyRewardActivity) obj, categoryModel);
                return;
            // Same routing as code 0, with Q_GiveAwayActivity as the host.
            case 1:
                if (object2 != null) ((Dialog) object2).dismiss();
                ResponseModel responseModel2 = (ResponseModel) object;
                if (AppUtils.isNullOrEmpty(responseModel2.getScreenNo())) {
                    if (AppUtils.isNullOrEmpty(responseModel2.getTaskId())) {
                        Q_GiveAwayActivity q_GiveAwayActivity = (Q_GiveAwayActivity) obj;
                        startActivitySafe(q_GiveAwayActivity, new Intent(q_GiveAwayActivity, TaskListActivity.class));
                        q_GiveAwayActivity.finish();
                        return;
                    }
                    String string2 = responseModel2.getTaskId();
                    Q_GiveAwayActivity q_GiveAwayActivity2 = (Q_GiveAwayActivity) obj;
                    Intent intent2 = new Intent(q_GiveAwayActivity2, TaskDetailsActivity.class);
                    intent2.putExtra("ID", string2);
                    startActivitySafe(q_GiveAwayActivity2, intent2);
                    q_GiveAwayActivity2.finish();
                    return;
                }
                CategoryModel categoryModel2 = new CategoryModel(null, responseModel2.getScreenNo());
                AppUtils.openScreen((Q_GiveAwayActivity) obj, categoryModel2);
                break;
            case 2:
                // Dismissal depends on the payload activity not finishing, and there is no null
                // check on the dialog here, so code 2 needs a non-null dialog.
                if (!((Activity) object).isFinishing())  ((Dialog) object2).dismiss();
                // When the stored response has no task-visible screen number, the click only
                // dismisses.
                if (!AppUtils.isNullOrEmpty(((Q_ScanInfoActivity) obj).responseModel.getIsTaskVisibleScreenNo())) {
                    CategoryModel categoryModel3 = new CategoryModel("", ((Q_ScanInfoActivity) obj).responseModel.getIsTaskVisibleScreenNo());
                    AppUtils.openScreen((Q_ScanInfoActivity) obj, categoryModel3);
                }
                break;
            // Mirrors code 2, reading the screen number from WithdrawPointDetailsActivity's
            // storedResponse.
            case 3:
                if (!((Activity)object).isFinishing()) ((Dialog) object2).dismiss();
                if (!AppUtils.isNullOrEmpty(((WithdrawPointDetailsActivity) obj).storedResponse.getIsTaskVisibleScreenNo())) {
                    CategoryModel categoryModel4 = new CategoryModel("", ((WithdrawPointDetailsActivity) obj).storedResponse.getIsTaskVisibleScreenNo());
                    AppUtils.openScreen((WithdrawPointDetailsActivity) obj, categoryModel4);
                    break;
                }
                break;
            // Codes 4 and 5 behave the same way: optional dismissal, then the payload activity
            // finishes.
            case 4:
                if (object2 != null) ((Dialog) object2).dismiss();
                ((Activity)object).finish();
                break;
            case 5:
                if (object2 != null) ((Dialog) object2).dismiss();
                ((Activity)object).finish();
                break;
            default:
                // In this case the dialog field carries an Activity and the payload carries a
                // CategoryModel.
                AppUtils.openScreen((Activity)object2, (CategoryModel) object);
        }
    }
    /**
     * Logs the call through SafeDK's Logger first, so a null intent still produces the log line
     * before it is ignored.
     */
    public static void startActivitySafe(Context ctx, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        ctx.startActivity(intent);
    }
}
