package request;

// Stands in for Glide's RequestListener (com.bumptech.glide.request.RequestListener) under the readable
// name adapters.DrawableLoadListener implements, with void methods. The default methods hand real
// Glide 4.16's callbacks on to them and answer false, so Glide still sets the image.

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import target.LoadTarget;

public interface ImageLoadListener extends RequestListener<Drawable> {
    void onLoadFailed(GlideException e);

    void onResourceReady(Object resource, Object model, LoadTarget loadTarget, DataSource dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        onLoadFailed(e);
        return false;
    }

    @Override
    default boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource, model, new LoadTarget(target), dataSource, isFirstResource);
        return false;
    }
}
