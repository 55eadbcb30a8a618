/*
 * Hides one of two progress bars on an InviteFragment once an image load reports a resource
 * through h, with mode choosing the bar: any nonzero value hides the top bar and zero hides the
 * bottom banner bar. The failure callback f has an empty body, so after a failed load the bar
 * stays visible.
 */
package app.refer.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import galvino.instant.payout.Fragment.InviteFragment;

import r0.f;

import s0.e;

public final class ImageLoadListener implements f {
    public final int mode;
    public final InviteFragment fragment;

    public ImageLoadListener(InviteFragment instance, int type) {
        this.mode = type;
        this.fragment = instance;
    }

    public final boolean hideView(Drawable resource) {
        int i = this.mode;
        InviteFragment instance = this.fragment;
        if (i != 0) {
            instance.topLottUrlProgressBar.setVisibility(View.GONE);
        } else {
            instance.bottomBannerProgressBar.setVisibility(View.GONE);
        }
        // Both branches return false.
        return false;
    }

    @Override
    public final void f(GlideException glideException) {
    }

    @Override
    public final void h(Object resource, Object data, e target, DataSource dataSource, boolean isFirstResource) {
        hideView((Drawable) resource);
    }
}
