/*
 * Paints a shared placeholder background behind one image view of a category item, with kind
 * choosing the view: 0 the icon, 1 the gif image, and anything else the round image. The h
 * callback always routes into applyFallback, whatever arguments it gets, while f leaves the
 * exception it receives unused. The owner adapter supplies the activity whose resources hold the
 * placeholder, and holder supplies the target views.
 */
package adapters;

import galvino.instant.payout.R;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class BackgroundFallbackListener implements r0.f {

    /**
     * Picks the target view in applyFallback. For example, kind 5 falls to the default branch and
     * uses roundImage.
     */
    public final int kind;

    @Override
    public final void f(GlideException e) {
    }

    // Puts the placeholder background behind the image picked by kind.
    public final boolean applyFallback(Drawable drawable) {
        // Every branch returns false, and the drawable argument is never read, so the background
        // sits behind whatever the image view shows.
        switch (this.kind) {
            case 0: {
                Drawable d = this.owner.activity.getResources().getDrawable(R.drawable.bg_image_placeholder);
                this.holder.icon.setBackground(d);
                return false;
            }
            case 1: {
                Drawable d = this.owner.activity.getResources().getDrawable(R.drawable.bg_image_placeholder);
                this.holder.gifImage.setBackground(d);
                return false;
            }
            default: {
                Drawable d = this.owner.activity.getResources().getDrawable(R.drawable.bg_image_placeholder);
                this.holder.roundImage.setBackground(d);
                return false;
            }
        }
    }

    public BackgroundFallbackListener(CategoryAdapter owner, CategoryViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;

        this.holder = holder;
    }

    @Override
    public final void h(Object resource, Object model, s0.e target,
                        DataSource dataSource, boolean first) {
        switch (kind) {
            case 0:
                applyFallback((Drawable) resource);
                break;
            case 1:
                applyFallback((Drawable) resource);
                break;
            default:
                applyFallback((Drawable) resource);
                break;
        }
    }

    public final CategoryAdapter owner;
    public final CategoryViewHolder holder;
}
