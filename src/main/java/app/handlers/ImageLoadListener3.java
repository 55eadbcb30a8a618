/*
 * Reacts to an image load into imageView while a progressBar waits to be hidden. Method f, given a
 * GlideException, hides the bar and shows the no_feeds drawable in mode 0, and does nothing in
 * other modes. Method h passes the resource as a Drawable to applyDrawable. In every mode
 * applyDrawable hides the bar, and in any mode but 0 it also sets the arrow_ic drawable as the
 * view's background.
 */
package app.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;

public final class ImageLoadListener3 implements r0.f {

    public final int mode;
    /**
     * Read only in modes other than 0, where it is cast to UrlControl to reach its activity's
     * resources.
     */
    public final Object data;
    public final ProgressBar progressBar;
    public final ImageView imageView;

    public ImageLoadListener3(Object obj, ProgressBar progressBar, ImageView imageView, int mode) {
        this.mode = mode;
        this.data = obj;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public final void f(GlideException exception) {
        switch (this.mode) {
            case 0:
                this.progressBar.setVisibility(View.GONE);
                this.imageView.setImageResource(R.drawable.no_feeds);
                return;
            default:
                return;
        }
    }

    /**
     * Returns false in every mode.
     */
    public final boolean applyDrawable(Drawable drawable) {
        switch (this.mode) {
            case 0:
                this.progressBar.setVisibility(View.GONE);
                return false;
            default:
                View view = this.progressBar;
                // The progress bar may be null outside mode 0; in mode 0 it is used without a
                // check.
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                this.imageView.setBackground(((UrlControl) this.data).activity.getResources().getDrawable(R.drawable.arrow_ic));
                return false;
        }
    }

    @Override
    public final void h(Object resource, Object model, s0.e target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        switch (this.mode) {
            case 0:
                applyDrawable(drawable);
                return;
            default:
                applyDrawable(drawable);
                return;
        }
    }
}
