/*
 * Accessibility action that dismisses a swipe-dismissable view at once, with no drag. perform asks
 * the behavior whether the view may be dismissed. If so, it slides the view one full width
 * sideways, hides it, notifies the behavior's listener if one is set, and returns true. Otherwise
 * it returns false, so the action counts as not handled.
 */
package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

import com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener;

public final class DismissAccessibilityCommand implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        boolean canSwipe = swipeDismissBehavior.canSwipeDismissView(view);
        int towardsStart = 0;
        if (canSwipe) {
            // Layout direction 1 is right-to-left.
            boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
            int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY; // swipeDirection is package-private with no getter: its default (ANY) stands in
            // The view moves toward the start edge only for direction 0 in RTL or direction 1 in
            // LTR. With the ANY value (2) neither matches, so a 300 px wide view always shifts by
            // +300.
            if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) {
                towardsStart = 1;
            }
            int width = view.getWidth();
            ViewCompat.offsetLeftAndRight(view, towardsStart != 0 ? -width : width);
            view.setAlpha(0.0f);


            OnDismissListener callback = swipeDismissBehavior.getListener();
            if (callback != null) {
                callback.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    public DismissAccessibilityCommand(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }
}
