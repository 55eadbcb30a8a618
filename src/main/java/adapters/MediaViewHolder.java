/*
 * Caches the views of a media row: an ImageView and a Lottie view as alternative targets, a
 * progress bar, and the RelativeLayout root. Each view is found by id once, when the holder is
 * built.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final LottieAnimationView animation;
    public final ProgressBar progressBar;
    public final RelativeLayout container;

    public MediaViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.item_media_image);
        progressBar = itemView.findViewById(R.id.item_progress);
        animation = itemView.findViewById(R.id.item_media_lottie);
        container = itemView.findViewById(R.id.item_media_root);
    }
}
