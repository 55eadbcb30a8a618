/*
 * Holds the four views of an image category row, looked up by id once when the holder is created
 * so that binds reuse them.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ImageCategoryHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ProgressBar progress;
    public final LottieAnimationView animation;
    public final RelativeLayout root;

    /**
     * findViewById returns null when the inflated layout lacks an id, which would leave that field
     * null for every bind.
     */
    public ImageCategoryHolder(final View itemView) {
        super(itemView);
        this.image = (ImageView)itemView.findViewById(R.id.item_media_image);
        this.progress = (ProgressBar)itemView.findViewById(R.id.item_progress);
        this.animation = (LottieAnimationView)itemView.findViewById(R.id.item_media_lottie);
        this.root = (RelativeLayout)itemView.findViewById(R.id.item_media_root);
    }
}
