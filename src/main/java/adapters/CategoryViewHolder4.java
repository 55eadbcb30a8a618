package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of one category row, looked up once when the holder is created. Every id must exist in the
 * inflated layout: findViewById returns null otherwise, and binding uses each field without a null
 * check.
 */
public final class CategoryViewHolder4 extends RecyclerView.ViewHolder {
   public CategoryViewHolder4(View itemView) {
      super(itemView);
      icon = itemView.findViewById(2131362703);
      titleText = itemView.findViewById(2131363850);
      descriptionText = itemView.findViewById(2131363768);
      pointsContainer = itemView.findViewById(2131362846);
      // icon and animationView fill the same slot; binding shows one and hides the other.
      animationView = itemView.findViewById(2131362720);
      highlightContainer = itemView.findViewById(2131363422);
      actionButton = itemView.findViewById(2131362780);
      pointsText = itemView.findViewById(2131363816);
      card = itemView.findViewById(2131362438);
      newLabel = itemView.findViewById(2131362837);
      hintContainer = itemView.findViewById(2131362814);
      buttonText = itemView.findViewById(2131363787);
      hintText = itemView.findViewById(2131363785);
      tagContainer = itemView.findViewById(2131363577);
   }

   public final TextView hintText;
   public final LinearLayout hintContainer;
   public final TagContainerLayout tagContainer;
   public final TextView descriptionText;
   public final TextView buttonText;
   public final LinearLayout pointsContainer;
   public final TextView pointsText;
   public final TextView titleText;
   public final LottieAnimationView animationView;
   public final RelativeLayout highlightContainer;
   public final LinearLayout newLabel;
   public final CardView card;
   public final LinearLayout actionButton;
   public final ImageView icon;
}
