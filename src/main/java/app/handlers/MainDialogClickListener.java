/*
 * Serves the two buttons of the main activity's exit dialog. Action 0 only dismisses the dialog.
 * Any other action also dismisses it, then sets SplashScreenActivity.skipSplash to false and
 * finishes the main activity.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;

import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.activity.SplashScreenActivity;

public final class MainDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;
    public final Quick_MainActivity mainActivity;

    public MainDialogClickListener(Quick_MainActivity mainActivity, Activity activity, int action) {
        this.action = action;
        this.mainActivity = mainActivity;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                int secondsOnPage = Quick_MainActivity.secondsOnPage;
                mainActivity.getClass();
                // The dismiss is skipped when the activity passed in is already finishing. In the
                // default branch, the flag reset and finish still run either way.
                if (!activity.isFinishing()) {
                    mainActivity.exitDialog.dismiss();
                }
                break;
            default:
                secondsOnPage = Quick_MainActivity.secondsOnPage;
                mainActivity.getClass();
                if (!activity.isFinishing()) {
                    mainActivity.exitDialog.dismiss();
                }
                // skipSplash is cleared before the main activity finishes, so any later reader of
                // this static flag sees false.
                SplashScreenActivity.skipSplash = false;
                mainActivity.finish();
                break;
        }
    }
}
