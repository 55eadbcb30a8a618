/*
 * Caches the views of an offer row for OfferAdapter2. These are a label, an icon, points text
 * inside a points card, a title, a description, a progress bar, and three alternative display
 * views: a static image, a GIF image and a Lottie animation. The adapter shows one display view at
 * a time, and the container is the row's click target.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

public final class CategoryViewHolder2 extends RecyclerView.ViewHolder {

      public final ImageView imageView;
      public final ProgressBar progressBar;
      public final LottieAnimationView lottieView;
      public final TextView labelText;
      public final ImageView iconImage;
      public final TextView pointsText;
      public final TextView titleText;
      public final TextView descriptionText;
      public final ImageView gifImage;
      public final RelativeLayout container;
      /**
       * The adapter hides this card when the points string is exactly "0".
       */
      public final CardView pointsCard;

      /**
       * Each lookup runs once per holder. An id missing from the inflated layout leaves that field
       * null.
       */
      public CategoryViewHolder2(@NonNull View view) {
            super(view);

            imageView = view.findViewById(R.id.image);
            progressBar = view.findViewById(R.id.progress_bar);
            lottieView = view.findViewById(R.id.lottieView);
            labelText = view.findViewById(R.id.text_label);
            iconImage = view.findViewById(R.id.img_icon);
            pointsText = view.findViewById(R.id.txt_points);
            titleText = view.findViewById(R.id.text_title);
            descriptionText = view.findViewById(R.id.text_description);
            gifImage = view.findViewById(R.id.gif_image);
            container = view.findViewById(R.id.container);
            pointsCard = view.findViewById(R.id.cardview_points);


      }
}
