package app.handlers;

import android.animation.AnimatorListenerAdapter;

import adapters.CountdownAdapter;

/**
 * Animator listener of CountdownAdapter's looping Lottie background (case 2). The row has no
 * progress view to hide and the animation repeats forever, so no callback changes anything.
 */
public final class LottieLoadListener extends AnimatorListenerAdapter {
    public final CountdownAdapter adapter;
    public final int kind;

    public LottieLoadListener(CountdownAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }
}
