/*
 * When h is called, sets a placeholder background on one of the milestone screen's images:
 * logoImage for action 0, and bannerImage for any other action. h casts the resource to a Drawable
 * and forwards it to applyPlaceholder, discarding the boolean it returns, and f ignores the
 * GlideException.
 */
package app.handlers;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.MilestoneDetailsActivity;

public final class MilestoneImageListener implements r0.f {

    public final int action;

    public final MilestoneDetailsActivity activity;

    public MilestoneImageListener(MilestoneDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void h(Object obj, Object obj2, s0.e loadTarget, DataSource dataSource, boolean isFirstResource) {
        // Both branches make the same call, so action matters only in applyPlaceholder.
        switch (action) {
            case 0: applyPlaceholder((Drawable) obj); return;
            default: applyPlaceholder((Drawable) obj);
                return;
        }
    }

    @Override
    public final void f(GlideException glideException) {
    }

    /**
     * Takes the placeholder drawable from the application context's resources and returns false in
     * both branches.
     */
    public final boolean applyPlaceholder(Drawable drawable) {
        int i = action;
        MilestoneDetailsActivity activity2 = activity;
        switch (i) {
            case 0: activity2.logoImage.setBackground(activity2.getApplicationContext().getResources().getDrawable(R.drawable.bg_image_placeholder)); return false;
            default:
                activity2.bannerImage.setBackground(activity2.getApplicationContext().getResources().getDrawable(R.drawable.bg_image_placeholder));
                return false;
        }
    }
}
