package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of one profile row, looked up once per holder so each bind reuses them.
 */
public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;

    public final RelativeLayout container;

    public final LottieAnimationView lottieAvatar;
    public final View divider;
    public final TextView nameText, pointsText, rankText;
    /**
     * Every field is final and set only here. An id missing from the layout leaves its field null.
     */
    public ProfileViewHolder(View view) {
        super(view);
        nameText = (TextView) view.findViewById(2131363816);

        avatar = (ImageView) view.findViewById(2131362661);
        ProgressBar progress = (ProgressBar) view.findViewById(2131363351);
        lottieAvatar = (LottieAnimationView) view.findViewById(2131362720);

        pointsText = (TextView) view.findViewById(2131363850);
        rankText = (TextView) view.findViewById(2131363768);
        divider = view.findViewById(2131363896);

        container = (RelativeLayout) view.findViewById(2131363419);
    }
}
