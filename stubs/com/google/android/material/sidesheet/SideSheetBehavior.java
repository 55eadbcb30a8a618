package com.google.android.material.sidesheet;

// Stands in for Material's SideSheetBehavior (added in Material 1.8; the build links Material 1.2.1,
// which has none). Only the members the first commit reaches under their shortened names:
// h(int) = setStateInternal, H = viewRef (app.ui.AnimationDispatcher case 6).

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_HIDDEN = 5;
    public int state = STATE_HIDDEN;
    public WeakReference<V> H;

    public SideSheetBehavior() {
    }

    public SideSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setStateInternal */
    public void h(int state) {
        this.state = state;
    }
}
