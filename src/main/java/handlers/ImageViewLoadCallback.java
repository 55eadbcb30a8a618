package handlers;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Quick_MainActivity;

/**
 * Glide listener on the background images of the home "isDoubolePoint" (mode 0) and "groupTask"
 * (mode 1) sections. A loaded image gets the placeholder background behind it, as the adapters'
 * fallback listeners do; a failed load leaves the view as it is. Glide still sets the image.
 */
public final class ImageViewLoadCallback implements r0.f {
    public final Quick_MainActivity activity;
    public final ImageView imageView;
    public final int mode;

    public ImageViewLoadCallback(Quick_MainActivity activity, ImageView imageView, int mode) {
        this.activity = activity;
        this.imageView = imageView;
        this.mode = mode;
    }

    @Override
    public final void f(GlideException e) {
    }

    @Override
    public final void h(Object resource, Object model, s0.e target, DataSource dataSource, boolean isFirstResource) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(R.drawable.bg_image_placeholder);
    }
}
