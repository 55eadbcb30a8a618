/*
 * Caches the image, progress bar, animation view and container of an image row, each cast from
 * findViewById once in the constructor. ImageCategoryAdapter2 switches between image and
 * animationView and sets its click listener on container.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class SliderItemViewHolder extends RecyclerView.ViewHolder {
   public SliderItemViewHolder(View view) {
      super(view);
      image = (ImageView)view.findViewById(R.id.item_image);
      progressBar = (ProgressBar)view.findViewById(R.id.item_progress);
      animationView = (LottieAnimationView)view.findViewById(R.id.item_lottie);
      container = (RelativeLayout)view.findViewById(R.id.item_left_panel);
   }

   public final ImageView image;
   public final ProgressBar progressBar;
   public final RelativeLayout container;
   public final LottieAnimationView animationView;
}
