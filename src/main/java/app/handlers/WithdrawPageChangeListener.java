/*
 * Shows or hides the withdraw slider's nextButton and previousButton as pages are selected, using
 * the position and the size of the model's home slider list. The scroll callbacks only call
 * through to the base class.
 */
package app.handlers;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import galvino.instant.payout.activity.WithdrawPointActivity;
import galvino.instant.payout.util.model.ResponseModel;

public final class WithdrawPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final WithdrawPointActivity activity;
    public final ResponseModel model;


    public WithdrawPageChangeListener(WithdrawPointActivity activity, ResponseModel model) {
        super();
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }


    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);

        // Position 0 hides nextButton, and the last index, size minus 1, hides previousButton.
        // With 3 slides, position 0 hides next, position 1 shows both, and position 2 hides
        // previous. With a single slide, both buttons are hidden.
        if (position == 0) {
            activity.nextButton.setVisibility(View.GONE);
        } else {
            activity.nextButton.setVisibility(View.VISIBLE);
        }
        if(position == model.getHomeSlider().size()-1){
            activity.previousButton.setVisibility(View.GONE);
        }else{
            activity.previousButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }
}
