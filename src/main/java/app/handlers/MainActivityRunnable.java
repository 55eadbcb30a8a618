/*
 * Runs one deferred step on the main activity, picked by an action code fixed at construction.
 * Code 2 rebinds the header balance, 1 clears backPressedOnce, 0 asks OneSignal to prompt for push
 * notifications, and any other value shows the next dialog. Each step acts on the activity
 * reference held since construction.
 */
package app.handlers;

import com.onesignal.OneSignal;

import galvino.instant.payout.activity.Quick_MainActivity;

public final class MainActivityRunnable implements Runnable {

    public final int action;
    public final Quick_MainActivity activity;

    public MainActivityRunnable(Quick_MainActivity quickMainActivity, int action) {
        this.action = action;
        this.activity = quickMainActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 2: {
                int secondsOnPage = Quick_MainActivity.secondsOnPage;
                this.activity.bindHeaderBalance();
                return;
            }
            case 1:
                this.activity.backPressedOnce = false;
                return;
            case 0:
                OneSignal.promptForPushNotifications();
                return;
            default: {
                int secondsOnPage = Quick_MainActivity.secondsOnPage;
                this.activity.showNextDialog();
                return;
            }
        }
    }
}
