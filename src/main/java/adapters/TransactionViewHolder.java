/*
 * Caches the views of a transaction row for TransactionAdapter, looked up once per holder. These
 * are the icon image and Lottie view (used as alternatives), the title, points, settle amount and
 * date texts, the clickable container, and an ad placeholder frame with its card.
 */
package adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;
    public final TextView titleText;
    public final LottieAnimationView lottieView;
    public final RelativeLayout container;
    public final CardView cardView;
    public final FrameLayout adFrame;
    public final TextView pointsText;
    public final TextView settleText;
    public final TextView dateText;

    public TransactionViewHolder(@NonNull View view) {
            super(view);

            imageView = view.findViewById(R.id.img_icon);
            titleText = view.findViewById(R.id.text_title);
            lottieView = view.findViewById(R.id.lottieView);
            container = view.findViewById(R.id.item_highlight_container);
            // TransactionAdapter hides this card together with adFrame on rows without an ad, and
            // passes both to its ad loader on ad rows.
            cardView = view.findViewById(R.id.cardview_icon);
            adFrame = view.findViewById(R.id.fl_adplaceholder);
            pointsText = view.findViewById(R.id.text_points);
            settleText = view.findViewById(R.id.text_settle);
            dateText = view.findViewById(R.id.text_date);
    }
}
