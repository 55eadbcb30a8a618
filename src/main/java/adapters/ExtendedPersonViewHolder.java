package adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

/**
 * Has the same ad container and card pair as PersonViewHolder, plus points, status, image and
 * animation views.
 */
public final class ExtendedPersonViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout adContainer;
    public final LottieAnimationView animation;
    public final CardView card;
    public final RelativeLayout container;
    public final TextView entryDate;
    public final ImageView image;
    public final TextView name;
    public final TextView points;
    public final TextView status;

    public ExtendedPersonViewHolder(View view) {
        super(view);
        this.name = (TextView) view.findViewById(R.id.name);
        this.container = (RelativeLayout) view.findViewById(R.id.container);
        this.card = (CardView) view.findViewById(R.id.card);
        this.adContainer = (FrameLayout) view.findViewById(R.id.ad_container);
        // Here entryDate comes from R.id.entry_date and points from R.id.points.
        this.entryDate = (TextView) view.findViewById(R.id.entry_date);
        this.points = (TextView) view.findViewById(R.id.points);
        this.status = (TextView) view.findViewById(R.id.status);
        this.image = (ImageView) view.findViewById(R.id.image);
        this.animation = (LottieAnimationView) view.findViewById(R.id.animation);
    }
}
