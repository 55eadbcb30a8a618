// Stand-in for an AppLovin internal (shortened com.applovin.impl.mediation.nativeAds.a.c):
// the native-ad view's pre-draw impression check; the stand-in always lets the draw go ahead.
package com.applovin.impl.mediation.nativeAds.a;

public final class c_2 {
    public static boolean b(c_2 view) {
        return true;
    }
}
