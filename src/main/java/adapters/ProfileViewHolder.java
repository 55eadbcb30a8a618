/*
 * Caches the views of a profile row by id so an adapter can bind them.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;

    public final RelativeLayout container;

    public final LottieAnimationView lottieAvatar;
    public final View divider;
    public final TextView nameText, pointsText, rankText;
    /**
     * Field names and ids differ, so binding code must follow these pairs: nameText holds
     * item_points_text, pointsText holds item_title, rankText holds item_description and container
     * holds item_left_panel.
     */
    public ProfileViewHolder(View view) {
        super(view);
        nameText = view.findViewById(R.id.item_points_text);

        avatar = view.findViewById(R.id.item_image);
        ProgressBar progress = view.findViewById(R.id.item_progress);
        lottieAvatar = view.findViewById(R.id.item_lottie);

        pointsText = view.findViewById(R.id.item_title);
        rankText = view.findViewById(R.id.item_description);
        divider = view.findViewById(R.id.item_divider);

        container = view.findViewById(R.id.item_left_panel);
    }
}
