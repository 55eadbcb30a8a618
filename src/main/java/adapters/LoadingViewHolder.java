/*
 * Holds five views of a row that shows an icon or a Lottie animation with a title and a progress
 * bar. Its progressBar is the view that VisibilityOnStartListener hides for kind 6 when an
 * animation starts.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final ImageView icon;
    public final LottieAnimationView animationView;
    public final ProgressBar progressBar;
    public final TextView title;

    public LoadingViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.icon);
        this.progressBar = view.findViewById(R.id.progress_bar);
        this.animationView = view.findViewById(R.id.animation);
        this.title = view.findViewById(R.id.title);
        // container is found under R.id.root_layout, not R.id.container.
        this.container = view.findViewById(R.id.root_layout);
    }
}
