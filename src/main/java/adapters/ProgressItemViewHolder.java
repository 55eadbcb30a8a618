/*
 * Caches the title, progress bar, image, animation view and container of a game list row, found by
 * id in the constructor. GameListAdapter passes the progress bar and both media views to
 * loadMedia, and it puts its click listener on the container.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ProgressItemViewHolder extends RecyclerView.ViewHolder {
   public ProgressItemViewHolder(View itemView) {
      super(itemView);
      image = itemView.findViewById(R.id.item_image);
      progressBar = itemView.findViewById(R.id.item_progress);
      animationView = itemView.findViewById(R.id.item_lottie);
      titleText = itemView.findViewById(R.id.progress_item_title);
      container = itemView.findViewById(R.id.progress_item_container);
   }

   public final TextView titleText;
   public final ProgressBar progressBar;
   public final ImageView image;
   public final LottieAnimationView animationView;
   public final LinearLayout container;
}
