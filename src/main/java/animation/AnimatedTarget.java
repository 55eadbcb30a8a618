package animation;

import android.animation.Animator;

/** Holds the animator running on a view (AnimationDispatcher case 4 clears it when that one ends). */
public class AnimatedTarget {
    public Animator currentAnimator;
}
