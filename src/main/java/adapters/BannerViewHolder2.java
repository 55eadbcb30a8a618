package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import slider.PageViewHolder;

/**
 * Page holder for one slider banner. CardFallbackListener null-checks progressBar but uses image
 * without a check.
 */
public final class BannerViewHolder2 extends PageViewHolder {

    public BannerViewHolder2(View itemView) {
        super(itemView);
        image = itemView.findViewById(2131362661);
        progressBar = itemView.findViewById(2131363351);
        animationView = itemView.findViewById(2131362720);
        titleText = itemView.findViewById(2131362391);
        container = itemView.findViewById(2131363416);
        card = itemView.findViewById(2131362420);

    }

    public final RelativeLayout container;
    public final CardView card;
    public final ProgressBar progressBar;
    public final ImageView image;
    public final LottieAnimationView animationView;
    public final TextView titleText;
}
