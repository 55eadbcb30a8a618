package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Caches the card's views once when the holder is created, so each bind reuses them instead of
 * repeating the lookups.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconImage;

    public final CardView cardView;

    public final LottieAnimationView lottieIcon;

    public final TextView amountText, doneText, descriptionText, pointsText, percentText, titleText,
            shareText;
    public final LinearLayout tagLayout;

    /**
     * findViewById yields null for an id missing from the inflated layout, and the cast still
     * passes. A wrong id therefore shows up only as a NullPointerException when the field is used.
     */
    public CardViewHolder(View view) {
        super(view);

        tagLayout = (LinearLayout) view.findViewById(2131362824);
        iconImage = (ImageView) view.findViewById(2131362703);
        lottieIcon = (LottieAnimationView) view.findViewById(2131362720);
        cardView = (CardView) view.findViewById(2131362438);

        descriptionText = (TextView) view.findViewById(2131363789);
        pointsText = (TextView) view.findViewById(2131363781);
        titleText = (TextView) view.findViewById(2131363850);
        shareText = (TextView) view.findViewById(2131363752);
        amountText = (TextView) view.findViewById(2131363811);
        doneText = (TextView) view.findViewById(2131363810);
        percentText = (TextView) view.findViewById(2131363822);
    }
}
