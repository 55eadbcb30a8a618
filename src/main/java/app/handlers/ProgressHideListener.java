/*
 * Listens to a Glide image load and hides a progress bar: h, which gets the loaded resource,
 * routes through hideProgressBar to set the bar GONE, while f, which gets a GlideException, leaves
 * the bar as it is.
 */
package app.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class ProgressHideListener implements r0.f {
    /**
     * Picks a switch branch in h and in hideProgressBar, but every value leads to the same GONE
     * result.
     */
    public final int kind;
    public final ProgressBar progressBar;

    public ProgressHideListener(ProgressBar progressBar, int v) {
        this.kind = v;
        this.progressBar = progressBar;
    }

    @Override
    public final void f(GlideException e) {
    }

    public final boolean hideProgressBar(Drawable resource) {
        switch (kind) {
            case 0: {
                progressBar.setVisibility(View.GONE);
                break;
            }
            case 1: {
                progressBar.setVisibility(View.GONE);
                break;
            }
            default: {
                progressBar.setVisibility(View.GONE);
            break;
            }
        }
        // h does not use this return value.
        return false;
    }

    // Hides the progress bar once the image has been loaded
    @Override
    public final void h(Object resource, Object model,
                        s0.e target, DataSource dataSource,
                        boolean isFirstResource
    ) {
        switch (kind) {
            case 0: {
                // resource must be a Drawable or null, otherwise this cast throws
                // ClassCastException.
                hideProgressBar((Drawable) resource);
                break;
            }
            case 1: {
                hideProgressBar((Drawable) resource);
                break;
            }
            default: {
                hideProgressBar((Drawable) resource);
            }
        }
    }
}
