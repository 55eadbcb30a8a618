package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Image, progress bar, animation and click container of one image-category tile. The casts assume
 * each id maps to that view type.
 */
public final class SliderItemViewHolder extends RecyclerView.ViewHolder {
   public SliderItemViewHolder(View view) {
      super(view);
      image = (ImageView)view.findViewById(2131362661);
      progressBar = (ProgressBar)view.findViewById(2131363351);
      animationView = (LottieAnimationView)view.findViewById(2131362720);
      container = (RelativeLayout)view.findViewById(2131363419);
   }

   public final ImageView image;
   public final ProgressBar progressBar;
   public final RelativeLayout container;
   public final LottieAnimationView animationView;
}
