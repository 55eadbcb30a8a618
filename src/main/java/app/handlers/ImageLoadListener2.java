/*
 * Reacts to an image load finishing according to the kind code given at construction. h casts the
 * resource to a Drawable and hands it to applyFallback, whose result it discards, and f ignores
 * the GlideException. Only kind 1 and kinds outside 0 to 5 have any effect: kind 1 sets a
 * placeholder background on the withdraw screen's top image, and the other values hide target as a
 * ProgressBar.
 */
package app.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.WithdrawPointActivity;

public final class ImageLoadListener2 implements r0.f {
    public final int kind;

    /**
     * Its type depends on kind: a WithdrawPointActivity for kind 1, and a ProgressBar for kinds
     * outside 0 to 5.
     */
    public final Object target;

    public ImageLoadListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void h(Object resource, Object model, s0.e loadTarget, DataSource source, boolean isFirstResource) {
        // Every branch makes the same call, so kind matters only inside applyFallback.
        switch (kind) {
            case 0: applyFallback((Drawable) resource); return;
            case 1: applyFallback((Drawable) resource); return;
            case 2: applyFallback((Drawable) resource); return;
            case 3: applyFallback((Drawable) resource); return;
            case 4: applyFallback((Drawable) resource); return;
            case 5: applyFallback((Drawable) resource); return;
            default: applyFallback((Drawable) resource);
        }
    }

    @Override
    public final void f(GlideException e) {
    }

    /**
     * Returns false for every kind; the only differences are the side effects of kind 1 and of the
     * default branch.
     */
    public final boolean applyFallback(Drawable drawable) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: return false;
            case 1:
                WithdrawPointActivity withdrawPointActivity = (WithdrawPointActivity) target;
                withdrawPointActivity.topImage.setBackground(withdrawPointActivity.getResources().getDrawable(R.drawable.bg_image_placeholder));
                return false;
            case 2:
            case 3:
            case 4:
            case 5:
                return false;
            default:
                ((ProgressBar) target).setVisibility(View.GONE);
                return false;
        }
    }
}
