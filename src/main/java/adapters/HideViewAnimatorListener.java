/*
 * Hides the holder's progress bar when an animation starts and ignores the other animator
 * callbacks. The type value selects a switch case, but both cases run the same steps, so every
 * type value gives the same result.
 */
package adapters;

import android.animation.Animator;
import android.view.View;

public final class HideViewAnimatorListener implements Animator.AnimatorListener
{
    public final int type;
    public final BannerViewHolder2 holder;

    public HideViewAnimatorListener(BannerViewHolder2 bannerViewHolder2, int n) {
        this.type = n;
        this.holder = bannerViewHolder2;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case  0: {
                final View progressBar = this.holder.progressBar;
                // A holder without a progress bar leaves this a no-op instead of throwing.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                final View progressBar = this.holder.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
