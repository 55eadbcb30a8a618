/*
 * Looks up the views of one layout_ad_native row once, when the holder is created, so
 * AdMilestoneAdapter can bind without repeated findViewById calls.
 */
package adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView points, campaignName, date;
    public final LottieAnimationView animation;
    public final RelativeLayout background;
    public final LinearLayout newLabel;
    /**
     * container and card together form the ad slot; the adapter hides both on every row except the
     * one it loads the ad into.
     */
    public final FrameLayout container;
    public final CardView card;

    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.icon);
        campaignName = itemView.findViewById(R.id.title);
        date = itemView.findViewById(R.id.date);
        animation = itemView.findViewById(R.id.iconAnimation);
        background = itemView.findViewById(R.id.root);
        points = itemView.findViewById(R.id.points);
        card = itemView.findViewById(R.id.card);
        newLabel = itemView.findViewById(R.id.newLabel);
        container = itemView.findViewById(R.id.adContainer);
    }
}
