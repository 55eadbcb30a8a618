/*
 * Hides the owner's targetView as soon as the animation it listens to starts. The end, cancel and
 * repeat events do nothing. The mode value picks between two branches that act the same.
 */
package adapters;

import android.animation.Animator;
import android.view.View;

public final class HideOnStartListener implements Animator.AnimatorListener {
    public final int mode;
    public final AnimationHost owner;

    public HideOnStartListener(AnimationHost animationHost, int i) {
        this.mode = i;
        this.owner = animationHost;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // targetView is read when the animation starts, not at construction, so the view
                // set on the AnimationHost at that moment is the one hidden. A null view is
                // skipped.
                View view = this.owner.targetView;
                if (view != null) {
                    // GONE takes the view out of layout as well as hiding it, so the surrounding
                    // views close the gap.
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                View view2 = this.owner.targetView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
