/*
 * Forwards each pre-draw pass to one of two owners, chosen by kind. Their boolean result decides
 * whether the draw goes ahead: true lets it proceed and false cancels this frame.
 */
package impression;

import android.view.ViewTreeObserver;

import com.applovin.impl.mediation.nativeAds.a.c_2;
import com.vungle.ads.internal.ImpressionTracker;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object owner;
    /**
     * Must match owner's type: 0 needs a c_2 and any other value an ImpressionTracker, or the cast
     * in onPreDraw throws ClassCastException.
     */
    public final int kind;

    public PreDrawListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0:
                c_2 adViewInternalObj = (c_2) owner;
                return c_2.b(adViewInternalObj);
            default:
                ImpressionTracker impressionTracker = (ImpressionTracker) owner;
                return ImpressionTracker.a(impressionTracker);
        }
    }
}
