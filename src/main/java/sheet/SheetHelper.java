package sheet;

import android.animation.Animator;

/** A repeating sheet animation (AnimationDispatcher case 7 resets it and starts it again when it ends). */
public class SheetHelper {
    public Animator animator;
    public Runnable onReset;

    public SheetHelper(Animator animator) {
        this.animator = animator;
    }

    public void reset() {
        if (onReset != null) onReset.run();
    }
}
