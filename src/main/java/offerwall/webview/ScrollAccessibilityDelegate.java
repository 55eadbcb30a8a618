/*
 * Accessibility delegate for an app-bar behavior inside a CoordinatorLayout. It reports its node
 * as a ScrollView and handles the scroll-forward and scroll-backward actions itself. For
 * scroll-backward, it checks the bar's current offset and looks for the sibling whose layout
 * behavior is a ScrollingViewBehavior. Every other action goes to the default delegate.
 */
package offerwall.webview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.appbar.AppBarLayout;

public final class ScrollAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * The offset from this behavior decides whether scroll-backward is handled.
     */
    public final AppBarLayout.Behavior appBarBehavior;
    public final CoordinatorLayout coordinatorLayout;

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Labelling the node as a ScrollView makes accessibility services treat the view as
        // scrollable.
        accessibilityNodeInfoCompat.setClassName(ScrollView.class.getName());
        throw null;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // 4096: scroll forward
        if (action == 4096) {
            throw null;
        }
        // 8192: scroll backward
        if (action == 8192) {
            int topOffset = this.appBarBehavior.getTopAndBottomOffset(); // the behavior's offset helper (field n), 0 when it is null
            int index = 0;
            // With a zero offset the scroll-backward action is reported as not handled, by
            // returning false.
            if (topOffset + 0 != 0) {
                ViewGroup group = this.coordinatorLayout;
                int childCount = group.getChildCount();
                View child;
                // Linear search through the coordinator's children for the first whose layout
                // behavior is a ScrollingViewBehavior; child is left null when none matches.
                while (true) {
                    if (index >= childCount) {
                        child = null;
                        break;
                    }
                    child = group.getChildAt(index);
                    if (((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() instanceof AppBarLayout.ScrollingViewBehavior) {
                        break;
                    }
                    index++;
                }
                if (child.canScrollVertically(-1)) {
                    throw null;
                }
                throw null;
            }
            return false;
        }
        // Actions other than forward and backward scrolling fall back to the default delegate
        // handling.
        return super.performAccessibilityAction(view, action, bundle);
    }

    public ScrollAccessibilityDelegate(AppBarLayout.Behavior baseBehavior, CoordinatorLayout coordinatorLayout) {
        this.appBarBehavior = baseBehavior;
        this.coordinatorLayout = coordinatorLayout;
    }
}
