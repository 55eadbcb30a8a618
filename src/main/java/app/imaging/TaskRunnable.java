package app.imaging;

import android.app.AlertDialog;
import android.content.Context;

import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.ResponseModel;

/**
 * Delayed task of the home screen. Case 16 (posted 2 s after the home data binds, when the server
 * sends isWelcomeDialog "1" and the welcome bonus was not shown yet): shows the welcome-bonus
 * dialog once and stores pref WelcomeBonus = true, so it is not shown again.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Quick_MainActivity activity;
    public final ResponseModel model;

    public TaskRunnable(int kind, Quick_MainActivity activity, ResponseModel model) {
        this.kind = kind;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) return;
        String points = AppUtils.isNullOrEmpty(model.getEarningPoint()) ? "" : model.getEarningPoint() + " ";
        new AlertDialog.Builder(activity)
                .setTitle("Welcome Bonus")
                .setMessage("Welcome! Your " + points + "welcome bonus points are in your wallet.")
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
        activity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("WelcomeBonus", true).apply();
    }
}
