// Stand-in for AnyThink/TopOn (com.anythink.nativead.api.ATNativeAdView): the frame a native ad
// renders into; the event callbacks name it.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }

    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
