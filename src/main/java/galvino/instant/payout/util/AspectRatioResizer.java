/*
 * Sizes a media frame once the target view has been laid out. Registered as a global-layout
 * listener, it removes itself on the first callback and subtracts the value of d.n for 10.0F from
 * the view's width. It then writes a width and height into the FrameLayout.LayoutParams it was
 * given: the media's own aspect ratio for landscape media, and a 1024:600 ratio otherwise. It only
 * changes that params object and never applies it to a view itself.
 */
package galvino.instant.payout.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class AspectRatioResizer implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mediaWidth;
    public final int mediaHeight;

    public final FrameLayout.LayoutParams layoutParams;
    public final Context context;
    public final View view;

    public AspectRatioResizer(View targetView, Activity targetContext, int width, int height, FrameLayout.LayoutParams params) {
        mediaWidth = width;
        mediaHeight = height;

        layoutParams = params;
        view = targetView;
        context = targetContext;
    }

    @Override
    public void onGlobalLayout() {
        // Only the first layout pass is handled.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int targetWidth = view.getWidth() - com.google.common.collect.d.n(context, 10.0F);

        // Use media aspect ratio if it is in landscape.
        if (mediaWidth > 0 && mediaHeight > 0 && mediaWidth > mediaHeight) {
            layoutParams.width = targetWidth;
            // Multiplying before dividing keeps integer precision. For example, 1920x1080 media
            // with targetWidth 1000 gives 1080*1000/1920 = 562.
            layoutParams.height = mediaHeight * targetWidth / mediaWidth;
            return;
        }

        // Otherwise fall back to a 1024x600 ratio.
        layoutParams.width = -1;
        // Here width is -1 (MATCH_PARENT), but height still comes from targetWidth. For example,
        // 1000*600/1024 = 585.
        layoutParams.height = targetWidth * 600 / 1024;
    }
}
