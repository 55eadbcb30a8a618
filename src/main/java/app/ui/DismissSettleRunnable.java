package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener;

public final class DismissSettleRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final boolean notifyOnEnd;
    public final View view;

    public DismissSettleRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean notifyOnEnd) {
        this.behavior = swipeDismissBehavior;
        this.view = view;
        this.notifyOnEnd = notifyOnEnd;
    }

    @Override
    public final void run() {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int dragState = swipeDismissBehavior.getDragState(); // viewDragHelper is package-private: the behavior's own settle loop drives it, this one waits on its state
        View view = this.view;
        // Reposts itself each frame while the drag helper keeps settling. With no helper the
        // state is idle, which ends the loop at once.
        if (dragState == ViewDragHelper.STATE_SETTLING) {
            ViewCompat.postOnAnimation(view, this);
            return;
        }

        OnDismissListener callback = swipeDismissBehavior.getListener();
        // The callback fires only after settling ends, and only if notifyOnEnd was set at
        // construction.
        if (callback == null || !this.notifyOnEnd) {
            return;
        }
        callback.onDismiss(view);
    }
}
