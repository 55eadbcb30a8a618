package r0;

// Stands in for Glide's RequestListener (com.bumptech.glide.request.RequestListener) under the shrunk
// build's shortened name, with its two methods trimmed to void: f = onLoadFailed, h = onResourceReady.
// The default methods hand Glide's real callbacks on to them, so an r0.f is itself the listener that
// real Glide 4.16 takes (RequestBuilder.listener); both answer false, so Glide still sets the image.

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface f extends RequestListener<Drawable> {
    void f(GlideException e);

    void h(Object resource, Object model, s0.e target, DataSource dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        f(e);
        return false;
    }

    @Override
    default boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        h(resource, model, new s0.e(target), dataSource, isFirstResource);
        return false;
    }
}
