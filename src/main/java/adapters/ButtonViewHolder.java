/*
 * Caches the views of one item_button_card row for ButtonCardAdapter: the text button, a Lottie
 * view and an ImageView as two media targets, a progress bar, the clickable RelativeLayout and the
 * CardView.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public final TextView button;
    public final LottieAnimationView animation;
    public final ImageView image;
    public final ProgressBar progressBar;
    public final RelativeLayout container;
    public final CardView card;


    public ButtonViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.item_image);
        progressBar = itemView.findViewById(R.id.item_progress);
        animation = itemView.findViewById(R.id.item_lottie);
        button = itemView.findViewById(R.id.item_button_text);
        // The click listener goes on this area rather than on the whole card.
        container = itemView.findViewById(R.id.item_click_area);
        card = itemView.findViewById(R.id.item_button_card);

    }
}
