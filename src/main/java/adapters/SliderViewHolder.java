/*
 * Caches the six views of a slider slide, looked up by id when the holder is created. All three
 * slider layouts are inflated into this one holder type, so each layout needs these ids. Otherwise
 * findViewById returns null and that field stays null.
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

public final class SliderViewHolder extends RecyclerView.ViewHolder {
    public final TextView button;
    public final CardView card;
    public final RelativeLayout clickArea;
    public final LottieAnimationView animation;
    public final ImageView image;
    public final ProgressBar progress;

    public SliderViewHolder(final View itemView) {
        super(itemView);
        this.image = (ImageView)itemView.findViewById(R.id.item_image);
        this.progress = (ProgressBar)itemView.findViewById(R.id.item_progress);
        this.animation = (LottieAnimationView)itemView.findViewById(R.id.item_lottie);
        this.button = (TextView)itemView.findViewById(R.id.item_button_text);
        this.clickArea = (RelativeLayout)itemView.findViewById(R.id.item_click_area);
        // This card is toggled by bindItem along with the Lottie path, and is also passed to
        // loadMedia.
        this.card = (CardView)itemView.findViewById(R.id.item_button_card);
    }
}
