/*
 * Holds references to the views of one card row, each looked up by id once when the holder is
 * built, so an adapter can bind data without repeated lookups. Every field is final and public,
 * and the holder does no binding itself.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconImage;

    public final CardView cardView;

    public final LottieAnimationView lottieIcon;

    public final TextView amountText, doneText, descriptionText, pointsText, percentText, titleText,
            shareText;
    public final LinearLayout tagLayout;

    /**
     * Any id missing from the inflated layout leaves its field null, so the layout passed in must
     * contain all eleven views that an adapter goes on to use.
     */
    public CardViewHolder(View view) {
        super(view);

        tagLayout = view.findViewById(R.id.item_tag_layout);
        iconImage = view.findViewById(R.id.item_icon);
        lottieIcon = view.findViewById(R.id.item_lottie);
        cardView = view.findViewById(R.id.item_card_view);

        descriptionText = view.findViewById(R.id.item_description_text);
        pointsText = view.findViewById(R.id.item_points_amount);
        titleText = view.findViewById(R.id.item_title);
        shareText = view.findViewById(R.id.item_share_text);
        amountText = view.findViewById(R.id.item_amount_text);
        doneText = view.findViewById(R.id.item_done_text);
        percentText = view.findViewById(R.id.item_percent_text);
    }
}
