/*
 * Caches the views of one compact list row, each looked up by id once when the holder is created
 * so binding code can reach them directly.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

public final class CompactItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView labelText;
    public final LottieAnimationView animationView;
    public final TextView descriptionText;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;
    public final LinearLayout container;

    /**
     * Field names do not follow the ids: labelText holds conversion_value and descriptionText
     * holds about_btn. An id absent from the inflated layout leaves its field null.
     */
    public CompactItemViewHolder(View view) {
        super(view);
        this.labelText = view.findViewById(R.id.conversion_value);
        this.animationView = view.findViewById(R.id.item_lottie_image);
        this.descriptionText = view.findViewById(R.id.about_btn);
        this.firstLayout = view.findViewById(R.id.first_layout);
        this.secondLayout = view.findViewById(R.id.second_layout);
        this.thirdLayout = view.findViewById(R.id.third_layout);
        this.container = view.findViewById(R.id.main_container);
    }
}
