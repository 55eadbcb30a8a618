/*
 * Chains animations: when a watched animation ends, the stored animation is started on the stored
 * view. Passing the same animation makes it loop; passing another makes the two run in sequence.
 */
package app.handlers;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndListener2 implements Animation.AnimationListener {
    public final View view;
    public final Animation animation;
    public final int mode;

    public AnimationEndListener2(final View view, final Animation animation, final int mode) {
        this.mode = mode;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Every branch starts the same stored animation, so the value of mode does not change what
        // happens.
        switch (this.mode)
        {
            case 0:
                this.view.startAnimation(this.animation);
                return;
            case 1:
                this.view.startAnimation(this.animation);
                return;
            default:
                this.view.startAnimation(this.animation);
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
