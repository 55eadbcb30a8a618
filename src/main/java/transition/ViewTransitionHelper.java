package transition;

import android.view.View;

/**
 * Drives a two-view transition by the animator's fraction (AnimatorUpdateHandler, modes other than 0):
 * the outgoing view fades out while the incoming one fades in.
 */
public final class ViewTransitionHelper {
    /** Read by the update handler before each step; the only mode is the cross-fade. */
    public static int DEFAULT_MODE = 0;

    public final void applyProgress(View outgoing, float fraction, View incoming) {
        if (outgoing != null) {
            outgoing.setAlpha(1f - fraction);
        }
        if (incoming != null) {
            incoming.setAlpha(fraction);
        }
    }
}
