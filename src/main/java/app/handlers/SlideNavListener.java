/*
 * Moves a WithdrawPointActivity carousel one slide per tap: direction 0 steps forward and every
 * other value steps back. Each tap updates the static currentSlide shared through
 * WithdrawPointActivity, recomputes which of the activity's two buttons to show from the new
 * index, and only then scrolls the carousel's viewPager there with animation.
 */
package app.handlers;

import android.view.View;

import galvino.instant.payout.activity.WithdrawPointActivity;
import galvino.instant.payout.util.model.ResponseModel;

public final class SlideNavListener implements View.OnClickListener {
    public final int direction;
    public final WithdrawPointActivity activity;
    public final ResponseModel response;
    public SlideNavListener(WithdrawPointActivity activity, ResponseModel response, int v) {
        this.direction = v;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void onClick(View it) {
        switch (direction) {
            case 0: {
                // Move forward, wrapping around after the last slide
                WithdrawPointActivity.currentSlide = WithdrawPointActivity.currentSlide + 1;
                // Example with four slides: from slide 3 the index becomes 4, which equals the
                // size and wraps to 0, so nextButton is hidden and previousButton is shown.
                if (WithdrawPointActivity.currentSlide == response.getHomeSlider().size()) {
                    WithdrawPointActivity.currentSlide = 0;
                }

                if (WithdrawPointActivity.currentSlide == 0) {
                    activity.nextButton.setVisibility(View.GONE);
                } else {
                    activity.nextButton.setVisibility(View.VISIBLE);
                }

                // previousButton is hidden only on the last slide, and nextButton only on the
                // first.
                if (WithdrawPointActivity.currentSlide == response.getHomeSlider().size() - 1) {
                    activity.previousButton.setVisibility(View.GONE);
                } else {
                    activity.previousButton.setVisibility(View.VISIBLE);
                }

                activity.carouselView.viewPager.setCurrentItem(WithdrawPointActivity.currentSlide, true);
                break;
            }
            default: {
                // This branch has no wrap check, so the index only drops by one before the same
                // visibility rules run.
                WithdrawPointActivity.currentSlide = WithdrawPointActivity.currentSlide - 1;
                if (WithdrawPointActivity.currentSlide == 0) {
                    activity.nextButton.setVisibility(View.GONE);
                } else {
                    activity.nextButton.setVisibility(View.VISIBLE);
                }

                if (WithdrawPointActivity.currentSlide == response.getHomeSlider().size() - 1) {
                    activity.previousButton.setVisibility(View.GONE);
                } else {
                    activity.previousButton.setVisibility(View.VISIBLE);
                }

                activity.carouselView.viewPager.setCurrentItem(WithdrawPointActivity.currentSlide, true);
                break;
            }
        }
    }
}
