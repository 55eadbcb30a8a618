package adapters;

import android.view.View;

/**
 * Holds the view that HideOnStartListener hides when an animation starts (a row's progress bar
 * or placeholder). The view is read at start time, so it can be set after the listener is made.
 */
public class AnimationHost {
    public View targetView;
}
