/*
 * Hides a row's progress bar once an image load delivers its resource, through the h callback,
 * which takes the resource, model, target, data source and a first-resource flag. All four variant
 * branches run the same code, and the f callback, which takes a GlideException, does nothing, so
 * the progress bar stays visible after a failed load.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class HideViewListener implements r0.f {
    public final ItemViewHolder holder;
    public final int variant;

    /**
     * Returns false in every branch. The progress bar is hidden only when the holder found one in
     * its layout.
     */
    public final boolean hideProgressBar(Drawable drawable) {
        switch (this.variant) {
            case 0:
                View progressBar2 = this.holder.progressBar;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.GONE);
                    return false;
                }
                return false;
            case 1:
                View progressBar3 = this.holder.progressBar;
                if (progressBar3 != null) {
                    progressBar3.setVisibility(View.GONE);
                    return false;
                }
                return false;
            case 2:
                View progressBar4 = this.holder.progressBar;
                if (progressBar4 != null) {
                    progressBar4.setVisibility(View.GONE);
                    return false;
                }
                return false;
            default:
                View progressBar5 = this.holder.progressBar;
                if (progressBar5 != null) {
                    progressBar5.setVisibility(View.GONE);
                    return false;
                }
                return false;
        }
    }

    @Override
    public final void h(Object resource, Object model, s0.e target, DataSource dataSource, boolean isFirstResource) {
        switch (this.variant) {
            case 0:
                hideProgressBar((Drawable) resource);
                return;
            case 1:
                hideProgressBar((Drawable) resource);
                return;
            case 2:
                hideProgressBar((Drawable) resource);
                return;
            default:
                hideProgressBar((Drawable) resource);
                return;
        }
    }

    @Override
    public final void f(GlideException glideException) {
    }

    /**
     * The variant only selects a switch branch, and every branch behaves the same.
     */
    public HideViewListener(ItemViewHolder itemViewHolder, int i) {
        this.variant = i;
        this.holder = itemViewHolder;
    }
}
