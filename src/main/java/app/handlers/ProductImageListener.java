/*
 * Receives image-load callbacks for the product-details screen. On success, h passes the drawable
 * to setFallbackBackground. For any view index other than 0, that puts the ic_user_green drawable
 * behind activity.iconImage. f, which receives a GlideException, does nothing.
 */
package app.handlers;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.ProductDetailsActivity;

public final class ProductImageListener implements r0.f {
    public final int viewIndex;
    public final ProductDetailsActivity activity;

    public ProductImageListener(ProductDetailsActivity activity, int viewIndex) {
        this.viewIndex = viewIndex;
        this.activity = activity;
    }

    @Override
    public void f(GlideException glideException) {
    }


    @Override
    public void h(Object obj, Object obj2, s0.e loadTarget, DataSource dataSource, boolean z) {
        // The first argument is cast to Drawable, so a load that yields any other type throws
        // ClassCastException here.
        Drawable drawable = (Drawable) obj;
        switch (viewIndex) {
            case 0:
                setFallbackBackground(drawable);
                break;
            default:
                setFallbackBackground(drawable);
                break;
        }
    }

    /**
     * Index 0 leaves the view as it is. Any other index sets ic_user_green as iconImage's
     * background, drawn beneath the view's own image content.
     */
    public boolean setFallbackBackground(Drawable drawable) {
        switch (viewIndex) {
            case 0:
                break;
            default:
                activity.iconImage.setBackground(activity.getResources().getDrawable(R.drawable.ic_user_green));
                break;
        }
        return false;
    }
}
