/*
 * Caches the views of one raw_coupon_card row, which CouponCardAdapter switches between a Lottie
 * animation and a Glide image.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

public final class CouponCardHolder extends RecyclerView.ViewHolder {
    /**
     * Field initializers run after super(view) has set itemView, so these lookups see the inflated
     * row.
     */
    public final LottieAnimationView animation = this.itemView.findViewById(R.id.animation);
    public final ImageView image = this.itemView.findViewById(R.id.image);
    public final RelativeLayout layoutRoot = this.itemView.findViewById(R.id.layoutRoot);
    public final ProgressBar progress = this.itemView.findViewById(R.id.progress);

    public CouponCardHolder(View view) {
        super(view);
    }
}
