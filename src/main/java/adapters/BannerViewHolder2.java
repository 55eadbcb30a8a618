/*
 * Holds the views of one slider page. Each view is looked up once by id in the constructor, so
 * binding code can reach it directly through a final field. Each lookup yields null if the
 * inflated layout lacks that id.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import slider.PageViewHolder;

public final class BannerViewHolder2 extends PageViewHolder {

    public BannerViewHolder2(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.item_image);
        progressBar = itemView.findViewById(R.id.item_progress);
        animationView = itemView.findViewById(R.id.item_lottie);
        titleText = itemView.findViewById(R.id.item_button_text);
        container = itemView.findViewById(R.id.item_click_area);
        card = itemView.findViewById(R.id.item_button_card);

    }

    public final RelativeLayout container;
    public final CardView card;
    /**
     * CardFallbackListener hides this bar, after a null check, when it handles a load result for
     * the page.
     */
    public final ProgressBar progressBar;
    public final ImageView image;
    public final LottieAnimationView animationView;
    public final TextView titleText;
}
