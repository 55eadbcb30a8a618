/*
 * Sends each ValueAnimator frame to one of two targets, picked by an integer mode fixed at
 * construction. In mode 0, owner is an AppBarLayout.Behavior and primary is its CoordinatorLayout,
 * and the animated Integer value becomes the bar's top-and-bottom offset. In any other mode, owner
 * is a ViewTransitionHelper, which receives the animated fraction together with both views.
 */
package offerwall.webview;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import transition.ViewTransitionHelper;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Picks the branch in onAnimationUpdate: 0 drives the app-bar offset, and every other value
     * drives the view transition.
     */
    public final int mode;
    public final Object owner;
    public final View primary;
    public final View secondary;

    public AnimatorUpdateHandler(Object owner, View primary, View secondary, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    // android.animation.ValueAnimator$AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int currentMode = this.mode;
        View secondaryView = this.secondary;
        View primaryView = this.primary;
        Object target = this.owner;
        switch (currentMode) {
            case 0:
                // These casts throw ClassCastException if owner or primary does not have the type
                // that mode 0 expects.
                AppBarLayout.Behavior baseBehavior = (AppBarLayout.Behavior) target;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) primaryView;
                com.mbridge.msdk.d.c_2.g(secondaryView);
                baseBehavior.setTopAndBottomOffset(((Integer) valueAnimator.getAnimatedValue()).intValue()); // setHeaderTopBottomOffset is package-private: the public offset setter moves the bar, without its clamping and listeners
                return;
            default:
                ViewTransitionHelper viewTransitionHelper = (ViewTransitionHelper) target;
                // The interpolated fraction is used here, so the animator's value type does not
                // matter in this branch.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                int defaultMode = ViewTransitionHelper.DEFAULT_MODE;
                viewTransitionHelper.applyProgress(primaryView, animatedFraction, secondaryView);
                return;
        }
    }
}
