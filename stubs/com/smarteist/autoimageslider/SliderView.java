// Stand-in for AutoImageSlider's SliderView (com.github.smarteist:autoimageslider, not served
// here), with the members the code uses: offerwall.ui.TaskRunnable case 14 reposts the view, which
// is its own auto-cycle Runnable, on handler n after w milliseconds. No layout or code gives it
// pages (the first commit's SliderPagerAdapter is never set on one), so a step moves nothing.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout implements Runnable {
    /** The auto-cycle handler. */
    public final Handler n = new Handler(Looper.getMainLooper());
    /** The auto-cycle delay in milliseconds. */
    public int w = 2000;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One auto-cycle step: there are no pages to move through. */
    @Override
    public void run() {
    }

    @Override
    protected void onDetachedFromWindow() {
        n.removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
