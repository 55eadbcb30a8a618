/*
 * Sets a placeholder background on one of three views of a banner holder once h is called. The
 * position field chooses the view: 0 picks icon, 1 picks image and any other value picks
 * roundedImage.
 */
package adapters;

import galvino.instant.payout.R;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class FallbackImageListener implements r0.f {
    public final BannerAdapter host;
    public final BannerViewHolder holder;
    public final int position;

    public FallbackImageListener(BannerAdapter host, BannerViewHolder holder, int position) {
        this.position = position;
        this.host = host;
        this.holder = holder;
    }

    /**
     * Each case loads bg_image_placeholder through the host adapter's activity resources and
     * returns false.
     */
    public final boolean applyFallback(Drawable drawable) {
        int position = this.position;
        BannerAdapter host = this.host;
        BannerViewHolder holder = this.holder;
        switch (position) {
            case 0:
                holder.icon.setBackground(host.activity.getResources().getDrawable(R.drawable.bg_image_placeholder));
                return false;
            case 1:
                holder.image.setBackground(host.activity.getResources().getDrawable(R.drawable.bg_image_placeholder));
                return false;
            default:
                holder.roundedImage.setBackground(host.activity.getResources().getDrawable(R.drawable.bg_image_placeholder));
                return false;
        }
    }

    @Override
    public final void f(GlideException exception) {}

    @Override
    public final void h(Object resource, Object model, s0.e target, DataSource source, boolean isFirst) {
        // All three cases make the same call, and the choice of view happens inside applyFallback.
        // The cast to Drawable throws if resource has another type.
        switch (position) {
            case 0:
                applyFallback((Drawable) resource);
                return;
            case 1:
                applyFallback((Drawable) resource);
                return;
            default:
                applyFallback((Drawable) resource);
        }
    }
}
