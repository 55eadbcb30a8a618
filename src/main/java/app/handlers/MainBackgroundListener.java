/*
 * Callback for image loads on the main activity. On success (h), both modes call
 * setHeaderBackground. Mode 0 then does nothing. Any other mode sets the footer image's background
 * to the fixed dynamic_stars_bg drawable instead of the loaded one. The failure callback f is
 * empty.
 */
package app.handlers;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Quick_MainActivity;

public final class MainBackgroundListener implements r0.f {
    public final Quick_MainActivity activity;
    public final int mode;

    public MainBackgroundListener(final Quick_MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    /**
     * The drawable parameter is never read, and every path returns false.
     */
    public final boolean setHeaderBackground(Drawable drawable)
    {
        switch (this.mode)
        {
            case 0:
                return false;
            default:
                activity.footerImage.setBackground(activity.getApplicationContext().getResources().getDrawable(R.drawable.dynamic_stars_bg));
                return false;
        }

    }


    @Override
    public final void f(GlideException e) {
    }
    @Override
    public final void h(Object obj, Object model, s0.e target, DataSource dataSource, boolean isFirstResource) {
        switch (this.mode)
        {
            case 0:
                setHeaderBackground((Drawable) obj);
                break;
            default:
                setHeaderBackground((Drawable) obj);
                break;
        }
    }

}
