package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds a media row's views: a static image and a Lottie animation as alternatives, a progress
 * bar, and the container.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final LottieAnimationView animation;
    public final ProgressBar progressBar;
    public final RelativeLayout container;

    public MediaViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(2131362698);
        progressBar = itemView.findViewById(2131363351);
        animation = itemView.findViewById(2131362989);
        container = itemView.findViewById(2131362830);
    }
}
