package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holder for ImageCategoryAdapter rows. Views are looked up once, when the holder is created, and
 * root is the click target.
 */
public final class ImageCategoryHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ProgressBar progress;
    public final LottieAnimationView animation;
    public final RelativeLayout root;

    public ImageCategoryHolder(final View itemView) {
        super(itemView);
        this.image = (ImageView)itemView.findViewById(2131362698);
        this.progress = (ProgressBar)itemView.findViewById(2131363351);
        this.animation = (LottieAnimationView)itemView.findViewById(2131362989);
        this.root = (RelativeLayout)itemView.findViewById(2131362830);
    }
}
