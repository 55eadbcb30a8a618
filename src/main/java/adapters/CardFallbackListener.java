/*
 * Ends a banner image load for a slider page by hiding its progress bar and painting a placeholder
 * background behind the image. Both the h callback and f, which receives a GlideException, route
 * into applyFallback. Every branch there does the same work, so mode does not change the result.
 * The host adapter provides the activity whose resources hold the placeholder, and views supplies
 * the progress bar and image.
 */
package adapters;

import galvino.instant.payout.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class CardFallbackListener implements r0.f {

    public final int mode;

    @Override
    public final void f(GlideException e) {
        // Passing null does not change the result, because applyFallback never reads its drawable
        // argument.
        applyFallback(null);
    }

    // Hides the progress bar and puts the placeholder background behind the image.
    public final boolean applyFallback(Drawable drawable) {
        switch (this.mode) {
            case 0: {
                View progressBar = this.views.progressBar;
                // The null check keeps a page layout without a progress bar from throwing here.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                Drawable background = this.host.activity.getResources().getDrawable(R.drawable.bg_image_placeholder);
                this.views.image.setBackground(background);
                return false;
            }
            default: {
                View progressBar = this.views.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                Drawable background = this.host.activity.getResources().getDrawable(R.drawable.bg_image_placeholder);
                this.views.image.setBackground(background);
                return false;
            }
        }
    }

    public CardFallbackListener(SliderPagerAdapter host, BannerViewHolder2 views, int mode) {
        this.mode = mode;
        this.host = host;

        this.views = views;
    }

    @Override
    public final void h(Object resource, Object model, s0.e target,
                        DataSource dataSource, boolean first) {
        switch (mode) {
            case 0:
                // The cast throws ClassCastException if resource is not a Drawable, even though
                // the value is not used afterwards.
                applyFallback((Drawable) resource);
                break;
            default:
                applyFallback((Drawable) resource);
                break;
        }
    }

    public final SliderPagerAdapter host;
    public final BannerViewHolder2 views;
}
