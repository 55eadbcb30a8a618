/*
 * Holds the views of one ad row in a RecyclerView. Each view is looked up by id once, in the
 * constructor, so binding code can reach the native and banner frames, the cards, the image and
 * the animation through final fields without calling findViewById again.
 */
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
 * Each field stays null when the inflated layout has no view with its id, because findViewById
 * returns null in that case.
 */
public final class AdHolder extends RecyclerView.ViewHolder {
    /**
     * frameA and cardA come from the frameNative and cardNative ids. frameB and cardB come from
     * frameBanner and cardBanner.
     */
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
        ImageView adIcon = view.findViewById(R.id.adIcon);
        this.animation = view.findViewById(R.id.adAnimation);
        TextView adTitle = view.findViewById(R.id.adTitle);
        TextView adSubtitle = view.findViewById(R.id.adSubtitle);
        this.image = view.findViewById(R.id.adImage);
        this.layoutRoot = view.findViewById(R.id.layoutMain);
        CardView adCard = view.findViewById(R.id.cardAd);
        this.cardA = view.findViewById(R.id.cardNative);
        this.cardB = view.findViewById(R.id.cardBanner);
        this.frameA = view.findViewById(R.id.frameNative);
        this.frameB = view.findViewById(R.id.frameBanner);
    }
}
