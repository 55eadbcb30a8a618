/*
 * When an animation ends, this listener starts a stored animation on one view of the activity,
 * chosen by an action code fixed at construction. Code 3 targets infoView of a Q_ScanInfoActivity.
 * Codes 2 and 1 target ltBgImage3 and ltBgImage2 of a Q_LeaderboardActivity, and any other value
 * targets its ltBgImage. If the stored animation carries this same listener, each end starts it
 * again, so it keeps replaying.
 */
package app.handlers;

import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;

import galvino.instant.payout.activity.Q_LeaderboardActivity;
import galvino.instant.payout.activity.Q_ScanInfoActivity;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final int action;

    public final AppCompatActivity activity;
    public final Animation animation;


    public AnimationEndListener(AppCompatActivity activity, Animation animation, int action) {
        this.action = action;
        this.activity =  activity;
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The cast follows the action, so any code other than 3 needs a Q_LeaderboardActivity, and
        // 3 needs a Q_ScanInfoActivity; otherwise it throws ClassCastException.
        switch (this.action) {
            case 3:
                ((Q_ScanInfoActivity)this.activity).infoView.startAnimation(this.animation);
                return;
            case 2:
                ((Q_LeaderboardActivity)this.activity).ltBgImage3.startAnimation(this.animation);
                return;
            case 1:
                ((Q_LeaderboardActivity)this.activity).ltBgImage2.startAnimation(this.animation);
                return;
            default:
                ((Q_LeaderboardActivity)this.activity).ltBgImage.startAnimation(this.animation);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
