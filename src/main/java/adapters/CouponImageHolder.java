/*
 * Caches the views of one raw_coupon_image row, looking each up once in the constructor, for
 * CouponImageAdapter to bind.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

public final class CouponImageHolder extends RecyclerView.ViewHolder {
    public final LottieAnimationView animation;
    public final ImageView image;
    /**
     * Unlike the other fields, progress is not final, so code holding the holder can reassign it.
     */
    public ProgressBar progress;
    public final RelativeLayout layoutRoot;

    public CouponImageHolder(View view) {
        super(view);
        this.progress = view.findViewById(R.id.progress);
        this.layoutRoot = view.findViewById(R.id.layoutRoot);
        this.animation = view.findViewById(R.id.animation);
        this.image = view.findViewById(R.id.image);
        this.progress = view.findViewById(R.id.progress);
    }
}
