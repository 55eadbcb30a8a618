package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.util.RoundishImageView;

/**
 * Holds a banner row's views. The icon slot has a static and a Lottie view; the image slot adds a
 * RoundishImageView as a third choice. The adapter shows one view per slot by toggling visibility.
 */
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
        this.icon = (ImageView) view.findViewById(2131362703);
        this.image = (ImageView) view.findViewById(2131362695);
        this.roundedImage = (RoundishImageView) view.findViewById(2131362661);
        this.lottieIcon = (LottieAnimationView) view.findViewById(2131362720);
        this.lottieImage = (LottieAnimationView) view.findViewById(2131362982);
        this.title = (TextView) view.findViewById(2131363850);
        this.container = (RelativeLayout) view.findViewById(2131363422);
        this.description = (TextView) view.findViewById(2131363768);
    }
}
