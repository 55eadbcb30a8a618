/*
 * Looks up the views of one list_category row once, for CategoryAdapter to bind.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;
import galvino.instant.payout.util.RoundishImageView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * icon and iconAnimation are alternatives for the small icon. gifImage, roundImage and
     * imageAnimation are alternatives for the main image, and the adapter keeps exactly one of
     * those three visible when the image is set.
     */
    public final ImageView icon, gifImage;
    public final RoundishImageView roundImage;
    public final LottieAnimationView iconAnimation, imageAnimation;
    public final TextView title;
    public final RelativeLayout root;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.icon);
        gifImage = itemView.findViewById(R.id.gifImage);
        roundImage = itemView.findViewById(R.id.roundImage);
        iconAnimation = itemView.findViewById(R.id.iconAnimation);
        imageAnimation = itemView.findViewById(R.id.imageAnimation);
        title = itemView.findViewById(R.id.title);
        root = itemView.findViewById(R.id.root);
    }
}
