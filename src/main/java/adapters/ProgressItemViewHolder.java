package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views for one game tile. GameListAdapter passes image, animationView and progressBar together to
 * UrlControl.loadMedia.
 */
public final class ProgressItemViewHolder extends RecyclerView.ViewHolder {
   public ProgressItemViewHolder(View itemView) {
      super(itemView);
      image = itemView.findViewById(2131362661);
      progressBar = itemView.findViewById(2131363351);
      animationView = itemView.findViewById(2131362720);
      titleText = itemView.findViewById(2131363852);
      container = itemView.findViewById(2131362866);
   }

   public final TextView titleText;
   public final ProgressBar progressBar;
   public final ImageView image;
   public final LottieAnimationView animationView;
   public final LinearLayout container;
}
