/*
 * Moves a carousel forward one page each time it runs, with an animated scroll, and wraps to the
 * first page once the counter reaches the item count. The counter is kept on the activity, so it
 * carries over between runs. Mode 0 uses clickCount and any other mode uses pageIndex.
 * HandlerPostTimerTask posts it to a Handler.
 */
package app.handlers;

import java.util.ArrayList;

import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.carouselview.CarouselView;

public final class CarouselRunnable implements Runnable{
    public final int mode;
    public final Quick_MainActivity activity;
    public final CarouselView carouselView;
    public final ArrayList items;

    public CarouselRunnable(Quick_MainActivity activity, ArrayList items, CarouselView carouselView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
        this.carouselView = carouselView;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // The reset is checked before the post-increment, so with 3 items the pages shown
                // are 0, 1, 2, 0. The counter always ends one past the page just shown.
                if (activity.clickCount == items.size())
                    activity.clickCount = 0;
                carouselView.viewPager.setCurrentItem(activity.clickCount++, true);
                break;
            }
            default: {
                if (activity.pageIndex == items.size())
                    activity.pageIndex = 0;
                carouselView.viewPager.setCurrentItem(activity.pageIndex++, true);
                break;
            }
        }
    }
}
