/*
 * Receives image load results through request.ImageLoadListener. In every mode, the ready callback
 * casts the result to Drawable and returns, and the failure callback has no body.
 */
package adapters;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class DrawableLoadListener implements request.ImageLoadListener {
    /**
     * Selects a branch in onResourceReady, and both branches behave the same.
     */
    public final int mode;

    public DrawableLoadListener(int i) {
        this.mode = i;
    }

    @Override // request.ImageLoadListener
    public final void onResourceReady(Object obj, Object obj2, target.LoadTarget loadTarget, DataSource dataSource, boolean z) {
        // The loaded drawable is only cast, not used.
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if the loaded resource is not a Drawable.
                Drawable drawable = (Drawable) obj;
                return;
            default:
                Drawable drawable2 = (Drawable) obj;
                return;
        }
    }

    @Override // request.ImageLoadListener
    public final void onLoadFailed(GlideException glideException) {
    }
}
