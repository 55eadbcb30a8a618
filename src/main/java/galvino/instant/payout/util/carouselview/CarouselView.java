package galvino.instant.payout.util.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import carousel.CarouselAdapter;
import carousel.CarouselDataObserver;
import carousel.CarouselPageChangeCallback;
import carousel.SlideTransformer;

/**
 * The bundled ViewPager2 carousel (home "groupTask" and "multislider", withdraw slider, invite
 * banners): a frame holding one horizontal ViewPager2 over a CarouselAdapter, which counts
 * endlessly when it holds more than one item. Only the members its users call.
 */
public class CarouselView extends FrameLayout {
    /** Side-by-side preview styles (PreviewStyleSwitchMap). */
    public enum PreviewSideBySideStyle { NORMAL, SCALE }

    public final ViewPager2 viewPager;
    public CarouselAdapter adapter;
    public boolean keepPositionOnChange;
    public int previewOffset;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager.registerOnPageChangeCallback(new CarouselPageChangeCallback(this));
    }

    /**
     * The first page: 0. The home screen's CarouselRunnable counts pages up from 0 (endless
     * forward, the adapter wraps positions), so the carousel starts there too.
     */
    public static int getResetPosition(CarouselView view) {
        return 0;
    }

    public void setAdapter(CarouselAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new CarouselDataObserver(this));
        viewPager.setCurrentItem(getResetPosition(this), false);
    }

    /** Pixels of the neighbouring slides left visible at each side (0: one full slide). */
    public void setPreviewOffset(int offset) {
        this.previewOffset = offset;
        if (offset > 0) {
            viewPager.setOffscreenPageLimit(1);
            viewPager.setPageTransformer(new SlideTransformer(0, offset, viewPager, 0));
        }
    }
}
