package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds a carousel card's views: a static image and a Lottie animation for the media, a progress
 * bar the adapter shows before each media load, a text button, the card and the clickable
 * container.
 */
public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public final TextView button;
    public final LottieAnimationView animation;
    public final ImageView image;
    public final ProgressBar progressBar;
    public final RelativeLayout container;
    public final CardView card;


    public ButtonViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(2131362661);
        progressBar = itemView.findViewById(2131363351);
        animation = itemView.findViewById(2131362720);
        button = itemView.findViewById(2131362391);
        container = itemView.findViewById(2131363416);
        card = itemView.findViewById(2131362420);

    }
}
