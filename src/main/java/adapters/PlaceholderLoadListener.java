/*
 * Reacts to image load results for rows of OfferAdapter2. When a load reports a ready resource, it
 * hides the row's progress view and sets a placeholder background on one of three image views,
 * chosen by the kind given at construction. Failed loads trigger no action.
 */
package adapters;

import galvino.instant.payout.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import request.LoadCallback;
import target.LoadTarget;

public final class PlaceholderLoadListener implements LoadCallback {
    /**
     * Selects the image view that gets the placeholder: 0 is iconImage, 1 is gifImage, and any
     * other value is imageView.
     */
    public final int kind;
    public final OfferAdapter2 holder;
    public final CategoryViewHolder2 viewState;

    // Hides the progress view and puts the placeholder background on the image view chosen by kind.
    public final boolean applyPlaceholder(Drawable drawable) {
        View progressBar;
        switch (kind) {
            case 0:
                progressBar = viewState.progressBar;
                // The null check lets rows without a progress view still receive the placeholder.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // The background is always bg_image_placeholder from the adapter activity's
                // resources, whatever drawable was loaded.
                Drawable placeholder3 = holder.activity.getResources().getDrawable(R.drawable.bg_image_placeholder);
                viewState.iconImage.setBackground(placeholder3);
                // Every branch returns false, and onResourceReady drops the result.
                return false;
            case 1:
                progressBar = viewState.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                Drawable placeholder2 = holder.activity.getResources().getDrawable(R.drawable.bg_image_placeholder);
                viewState.gifImage.setBackground(placeholder2);
                return false;
            default:
                progressBar = viewState.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                Drawable placeholder = holder.activity.getResources().getDrawable(R.drawable.bg_image_placeholder);
                viewState.imageView.setBackground(placeholder);
                return false;
        }
    }

    @Override
    public final void onLoadFailed(GlideException e) {
    }

    @Override
    public final void onResourceReady(Object resource, Object model, LoadTarget loadTarget, DataSource dataSource, boolean isFirstResource) {
        // Each kind makes the same call, so kind matters only inside applyPlaceholder; resource
        // must be a Drawable or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                applyPlaceholder((Drawable) resource);
                return;
            case 1:
                applyPlaceholder((Drawable) resource);
                return;
            default:
                applyPlaceholder((Drawable) resource);
                return;
        }
    }

    /**
     * Stores adapter, view holder and kind as given; the adapter is needed only for its activity's
     * resources.
     */
    public PlaceholderLoadListener(OfferAdapter2 offerAdapter2, CategoryViewHolder2 categoryViewHolder2, int kind) {
        this.kind = kind;
        this.holder = offerAdapter2;
        this.viewState = categoryViewHolder2;
    }
}
