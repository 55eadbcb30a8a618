/*
 * Feeds each frame of a ValueAnimator into one of two views, with the target view and its
 * behaviour fixed by the kind code and threshold given to the constructor.
 */
package offerwall.ui;

import android.animation.ValueAnimator;
import android.view.View;

import indicator.IndicatorView;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;
    public final float threshold;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        float threshold = this.threshold;
        View view = this.view;
        // Kind 0 drives a TagItemView and every other kind value drives an IndicatorView, so the
        // cast fails if the view passed in does not match the kind.
        switch (kind) {
            case 0:
                {
                    float floatValue = (Float) animator.getAnimatedValue();
                    TagItemView tagView = (TagItemView) view;
                    // Values at or above the threshold reset to 0: with threshold 0.8, a value of
                    // 0.5 passes through but 0.9 becomes 0.
                    tagView.animationValue = floatValue >= threshold ? 0.0F : floatValue;
                    tagView.postInvalidate();
                    return;
                }
            default:
                {
                    float floatValue = (Float) animator.getAnimatedValue();
                    IndicatorView indicator = (IndicatorView) view;
                    int[] stateSet = IndicatorView.STATE_SET;
                    indicator.applyAnimatedValue(floatValue, threshold);
                    return;
                }
        }
    }

    public AnimationUpdateListener(View view, int kind, float threshold) {
        this.kind = kind;
        this.view = view;
        this.threshold = threshold;
    }
}
