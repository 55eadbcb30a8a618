/*
 * Reacts when the carousel's adapter reports that its whole data set changed: unless the carousel
 * asks to keep its position, it jumps the view pager to the carousel's reset position.
 */
package carousel;

import androidx.recyclerview.widget.RecyclerView;

import galvino.instant.payout.util.carouselview.CarouselView;

public final class CarouselDataObserver extends RecyclerView.AdapterDataObserver {

    public final CarouselView carouselView;

    public CarouselDataObserver(CarouselView carouselView) {
        super();
        this.carouselView = carouselView;
    }

    @Override
    public final void onChanged() {
        if (!carouselView.keepPositionOnChange) {
            int position = CarouselView.getResetPosition(carouselView);
            // Passing false skips the scroll animation, so the jump happens at once.
            carouselView.viewPager.setCurrentItem(position, false);
            carouselView.getClass();
        }
    }
}
