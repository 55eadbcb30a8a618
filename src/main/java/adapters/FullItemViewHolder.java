/*
 * Caches the views of one full-size list row, each looked up by id once when the holder is
 * created: two image views, a Lottie view, five text views, two linear layouts and two relative
 * layouts.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

public final class FullItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconImage;
    public final ImageView thumbImage;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView rewardText;
    public final LottieAnimationView animationView;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;

    /**
     * Each field is resolved with findViewById against the given row view; an id missing from that
     * layout leaves its field null, which binding code must allow for.
     */
    public FullItemViewHolder(View view) {
        super(view);
        this.iconImage = view.findViewById(R.id.item_icon);
        // thumbImage and animationView come from image_cat and image_cat_gif, so binding code can
        // switch between a still picture and an animation within one row.
        this.thumbImage = view.findViewById(R.id.image_cat);
        this.leftContainer = view.findViewById(R.id.feature_container);
        this.rightContainer = view.findViewById(R.id.status_container);
        this.titleText = view.findViewById(R.id.txt_cat_name);
        this.subtitleText = view.findViewById(R.id.txt_cat_desc);
        this.priceText = view.findViewById(R.id.cat_money);
        this.statusText = view.findViewById(R.id.txt_valid);
        this.rewardText = view.findViewById(R.id.show_uni_txt);
        this.animationView = view.findViewById(R.id.image_cat_gif);
        this.topLayout = view.findViewById(R.id.top_layout);
        this.bottomLayout = view.findViewById(R.id.bottom_layout);
    }
}
