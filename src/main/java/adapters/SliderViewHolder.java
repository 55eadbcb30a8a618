package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holder shared by all three slider layouts. Each layout must contain these view IDs, otherwise
 * the field is null and binding fails later.
 */
public final class SliderViewHolder extends RecyclerView.ViewHolder {
    public final TextView button;
    public final CardView card;
    public final RelativeLayout clickArea;
    public final LottieAnimationView animation;
    public final ImageView image;
    public final ProgressBar progress;

    public SliderViewHolder(final View itemView) {
        super(itemView);
        this.image = (ImageView)itemView.findViewById(2131362661);
        this.progress = (ProgressBar)itemView.findViewById(2131363351);
        this.animation = (LottieAnimationView)itemView.findViewById(2131362720);
        this.button = (TextView)itemView.findViewById(2131362391);
        this.clickArea = (RelativeLayout)itemView.findViewById(2131363416);
        this.card = (CardView)itemView.findViewById(2131362420);
    }
}
