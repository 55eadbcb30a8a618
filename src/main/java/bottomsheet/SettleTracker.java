package bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import offerwall.ui.TaskRunnable;

/**
 * Keeps a bottom sheet settling towards a target state (Material's StateSettlingTracker): each
 * animation frame runs TaskRunnable case 5 until the sheet's drag helper has stopped.
 */
public final class SettleTracker {
    public final CoordinatorLayout.Behavior behavior;
    public final View view;
    public int targetState;
    /** A frame callback is pending. */
    public boolean posted;

    public SettleTracker(CoordinatorLayout.Behavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void settleTo(int state) {
        targetState = state;
        if (!posted && view != null) {
            ViewCompat.postOnAnimation(view, new TaskRunnable(this, 5));
            posted = true;
        }
    }
}
