/*
 * Holds nine views of a row that pairs an entry (title, date, value, status, image or Lottie
 * animation) with an ad container inside a card, so a binding adapter can reach them by field. The
 * lookups run once in the constructor, and an id missing from the layout leaves its field null.
 */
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

public final class ExtendedPersonViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout adContainer;
    public final LottieAnimationView animation;
    public final CardView adCard;
    public final RelativeLayout clickArea;
    public final TextView dateText;
    public final ImageView image;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView statusText;

    public ExtendedPersonViewHolder(View view) {
        super(view);
        this.titleText = view.findViewById(R.id.name);
        // clickArea is the row's R.id.container and adCard is R.id.card, the same ids
        // PersonViewHolder reads for its container and card.
        this.clickArea = view.findViewById(R.id.container);
        this.adCard = view.findViewById(R.id.card);
        this.adContainer = view.findViewById(R.id.ad_container);
        // Here dateText comes from R.id.entry_date and valueText from R.id.points.
        this.dateText = view.findViewById(R.id.entry_date);
        this.valueText = view.findViewById(R.id.points);
        this.statusText = view.findViewById(R.id.status);
        this.image = view.findViewById(R.id.image);
        this.animation = view.findViewById(R.id.animation);
    }
}
