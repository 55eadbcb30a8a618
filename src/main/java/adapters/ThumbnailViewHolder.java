/*
 * Looks up the image, progress bar, Lottie view and container of one thumbnail row; it has the
 * same fields as FullImageViewHolder.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ProgressBar progress;
    public final LottieAnimationView animationView;
    public final RelativeLayout container;

    public ThumbnailViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        progress = itemView.findViewById(R.id.progress);
        animationView = itemView.findViewById(R.id.animationView);
        container = itemView.findViewById(R.id.container);
    }
}
