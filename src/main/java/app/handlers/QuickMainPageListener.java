/*
 * Keeps the page indicator dots on the main screen in step with the ViewPager2. When a page is
 * selected, the dot at that index gets the selected image and every other dot gets the unselected
 * one. The scroll callbacks only call through to the base class.
 */
package app.handlers;

import androidx.viewpager2.widget.ViewPager2;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Quick_MainActivity;

public final class QuickMainPageListener extends ViewPager2.OnPageChangeCallback {

    public final Quick_MainActivity activity;

    public QuickMainPageListener(Quick_MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }


    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        Quick_MainActivity b = activity;
        // Any exception, such as a null array or a null dot, is swallowed. The dots before the
        // failing index keep their new images and the rest stay unchanged.
        try {
            for (int i = 0; i < b.indicators.length; i++) {
                if (i == position) {
                    b.indicators[i].setImageResource(R.drawable.dot_selected);
                } else {
                    b.indicators[i].setImageResource(R.drawable.dot_unselected);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }
}
