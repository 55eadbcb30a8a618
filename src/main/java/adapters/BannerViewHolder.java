/*
 * Holds the views of one item_banner row, looked up by id once in the constructor so BannerAdapter
 * can bind without repeated searches. The image has three alternative views: image, roundedImage
 * and lottieImage. The icon has two: icon and lottieIcon. The adapter shows one view from each set
 * and hides the rest.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;
import galvino.instant.payout.util.RoundishImageView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final LottieAnimationView lottieImage;
    public final ImageView icon;
    public final LottieAnimationView lottieIcon;
    public final TextView title;
    public final RelativeLayout container;
    public final TextView description;
    public final RoundishImageView roundedImage;


    public BannerViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.item_icon);
        this.image = view.findViewById(R.id.item_banner_image);
        this.roundedImage = view.findViewById(R.id.item_image);
        this.lottieIcon = view.findViewById(R.id.item_lottie);
        this.lottieImage = view.findViewById(R.id.item_lottie_image);
        this.title = view.findViewById(R.id.item_title);
        // This RelativeLayout receives both the row's click listener and the highlight background.
        this.container = view.findViewById(R.id.item_highlight_container);
        this.description = view.findViewById(R.id.item_description);
    }
}
