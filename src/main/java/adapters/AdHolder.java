package adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

/**
 * Holds the image, animation and two ad slots of one row. The A fields use the native ids and the
 * B fields use the banner ids.
 */
public final class AdHolder extends RecyclerView.ViewHolder {
    public final FrameLayout frameA;
    public final FrameLayout frameB;
    public final ImageView image;
    public final LottieAnimationView animation;
    public final CardView cardA;
    public final CardView cardB;
    public final RelativeLayout layoutRoot;

    public AdHolder(View view) {
        super(view);
        // Looked up but not kept.
        ImageView adIcon = (ImageView) view.findViewById(R.id.adIcon);
        this.animation = (LottieAnimationView) view.findViewById(R.id.adAnimation);
        TextView adTitle = (TextView) view.findViewById(R.id.adTitle);
        TextView adSubtitle = (TextView) view.findViewById(R.id.adSubtitle);
        this.image = (ImageView) view.findViewById(R.id.adImage);
        // layoutRoot comes from id layoutMain, not a layoutRoot id.
        this.layoutRoot = (RelativeLayout) view.findViewById(R.id.layoutMain);
        // cardAd is looked up but not kept, like adIcon, adTitle and adSubtitle.
        CardView adCard = (CardView) view.findViewById(R.id.cardAd);
        this.cardA = (CardView) view.findViewById(R.id.cardNative);
        this.cardB = (CardView) view.findViewById(R.id.cardBanner);
        this.frameA = (FrameLayout) view.findViewById(R.id.frameNative);
        this.frameB = (FrameLayout) view.findViewById(R.id.frameBanner);
    }
}
