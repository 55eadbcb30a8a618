/*
 * Looks up a row's views by id once, when the holder is created: an icon, a progress bar, a Lottie
 * view, four text views, a badge and two row layouts. Several field names differ from their ids:
 * subtitleView is hintText, detailView is descriptionText, primaryRow is rowLayout2 and
 * secondaryRow is rowLayout1. Any field is null when the inflated layout lacks that id, and
 * HideViewListener checks progressBar for null before using it.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final LottieAnimationView animationView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView detailView;
    public final ImageView badgeView;
    public final RelativeLayout primaryRow;
    public final RelativeLayout secondaryRow;

    public ItemViewHolder(View view) {
        super(view);
        this.iconView = view.findViewById(R.id.icon);
        this.progressBar = view.findViewById(R.id.progressBar);
        this.animationView = view.findViewById(R.id.animationView);
        this.titleView = view.findViewById(R.id.titleText);
        this.subtitleView = view.findViewById(R.id.hintText);
        this.priceView = view.findViewById(R.id.priceText);
        this.detailView = view.findViewById(R.id.descriptionText);
        this.badgeView = view.findViewById(R.id.badge);
        this.primaryRow = view.findViewById(R.id.rowLayout2);
        this.secondaryRow = view.findViewById(R.id.rowLayout1);
    }
}
