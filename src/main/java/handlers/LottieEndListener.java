package handlers;

import android.animation.AnimatorListenerAdapter;

import galvino.instant.payout.activity.Quick_MainActivity;

/**
 * Animator listener on the looping Lottie backgrounds of the home "isDoubolePoint" (mode 0) and
 * "groupTask" (mode 1) sections. The animations repeat forever, so no callback has work to do.
 */
public final class LottieEndListener extends AnimatorListenerAdapter {
    public final Quick_MainActivity activity;
    public final int mode;

    public LottieEndListener(Quick_MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }
}
