// Stand-in for Vungle (com.vungle.ads.internal.ImpressionTracker): its pre-draw check; the
// stand-in always lets the draw go ahead.
package com.vungle.ads.internal;

public class ImpressionTracker {
    public static boolean a(ImpressionTracker tracker) {
        return true;
    }
}
