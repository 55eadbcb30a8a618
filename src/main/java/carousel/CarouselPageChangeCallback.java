/*
 * Listens to the view pager's scroll state and acts only once scrolling settles to idle, branching
 * on whether the carousel's adapter is set and holds at least one real item.
 */
package carousel;

import androidx.viewpager2.widget.ViewPager2;

import galvino.instant.payout.util.carouselview.CarouselView;

public final class CarouselPageChangeCallback extends ViewPager2.OnPageChangeCallback {
   public final CarouselView carouselView;

    public CarouselPageChangeCallback(CarouselView carouselView) {
        super();
        this.carouselView = carouselView;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            CarouselAdapter adapter = carouselView.adapter;
            // A null adapter or a real count of zero takes the else branch, so getRealCount is
            // never called on null.
            if (adapter != null && adapter.getRealCount() > 0) {
                carouselView.viewPager.getCurrentItem();
                carouselView.getClass();
            } else {
                carouselView.getClass();
            }
        }
    }
}
