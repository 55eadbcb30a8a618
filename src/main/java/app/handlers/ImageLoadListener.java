package app.handlers;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import adapters.AdViewHolder;
import adapters.CardViewHolder;
import adapters.CategoryViewHolder3;
import adapters.CategoryViewHolder4;
import adapters.CouponCardHolder;
import adapters.CouponImageHolder;
import adapters.FullImageViewHolder;
import adapters.ImageCategoryHolder;
import adapters.LeaderboardViewHolder;
import adapters.ListHolder;
import adapters.LoadingViewHolder;
import adapters.LottieItemViewHolder;
import adapters.MediaViewHolder;
import adapters.ProfileViewHolder;
import adapters.SliderItemViewHolder;
import adapters.SliderViewHolder;
import adapters.TagCardViewHolder;
import adapters.ThumbnailViewHolder;
import adapters.TransactionViewHolder;
import app.banner.ui.CategoryViewHolder;

/**
 * The image-load listener of the lists and dialogs, one case per caller (the int comes first, then
 * the adapter or activity, then the holder or progress bar). A row whose holder shows a progress
 * view while its image loads hides it once the image is ready; a row without one gets the
 * placeholder background behind its image, as the sibling fallback listeners do. A failed load
 * changes nothing. Cases 4 and 15 were once called HolderLoadListener and case 5
 * BackgroundImageListener.
 */
public final class ImageLoadListener implements r0.f {
    /** Placeholder drawable set behind an image that has no progress view (0x7f080280). */
    public static final int PLACEHOLDER = R.drawable.bg_image_placeholder;

    public final int kind;
    public final Object owner;
    public final Object target;

    public ImageLoadListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void f(GlideException e) {
    }

    @Override
    public final void h(Object resource, Object model, s0.e target, DataSource dataSource, boolean isFirstResource) {
        onReady();
    }

    /** Runs when the image is ready; the caller's Glide chain goes on and shows it. */
    public final void onReady() {
        Object t = this.target;
        switch (kind) {
            case 0: // WithdrawPointActivity exit-dialog image
            case 1: // WithdrawPointDetailsActivity exit-dialog image
            case 2: // LeaderboardAdapter top-three avatar
                hide((ProgressBar) t);
                return;
            case 3:
                hide(((LeaderboardViewHolder) t).progressBar);
                return;
            case 4:
                hide(((CouponCardHolder) t).progress);
                return;
            case 5:
                placeholder(((ListHolder) t).image);
                return;
            case 6:
                placeholder(((CategoryViewHolder3) t).icon);
                return;
            case 7:
                hide(((ImageCategoryHolder) t).progress);
                return;
            case 8:
                placeholder(((CategoryViewHolder4) t).icon);
                return;
            case 9:
                hide(((SliderItemViewHolder) t).progressBar);
                return;
            case 10:
                hide(((FullImageViewHolder) t).progress);
                return;
            case 11:
                hide(((ThumbnailViewHolder) t).progress);
                return;
            case 12:
                placeholder(((LottieItemViewHolder) t).iconView);
                return;
            case 13:
                placeholder(((ProfileViewHolder) t).avatar);
                return;
            case 14:
                hide(((MediaViewHolder) t).progressBar);
                return;
            case 15:
                hide(((CouponImageHolder) t).progress);
                return;
            case 16:
                hide(((LoadingViewHolder) t).progressBar);
                return;
            case 17:
                hide(((SliderViewHolder) t).progress);
                return;
            case 18:
                placeholder(((TransactionViewHolder) t).imageView);
                return;
            case 19:
                placeholder(((AdViewHolder) t).icon);
                return;
            case 20:
                placeholder(((TagCardViewHolder) t).iconView);
                return;
            case 21:
                placeholder(((CardViewHolder) t).iconImage);
                return;
            default: // 22: banner category cell
                hide(((CategoryViewHolder) t).progress);
        }
    }

    private static void hide(View progress) {
        if (progress != null) progress.setVisibility(View.GONE);
    }

    private static void placeholder(ImageView image) {
        if (image != null) image.setBackground(image.getContext().getResources().getDrawable(PLACEHOLDER));
    }
}
