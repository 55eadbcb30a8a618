// Stand-in for AnyThink/TopOn (com.anythink.nativead.api.ATNativeView): the ad container the
// layouts hold; renderAdContainer puts the self-rendered ad view into it.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;

public class ATNativeView extends ATNativeAdView {
    public ATNativeView(Context context) {
        super(context);
    }

    public ATNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
