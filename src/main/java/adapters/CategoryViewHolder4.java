/*
 * Caches the fourteen views of a category list row, found by id once so that CategoryListAdapter
 * can show, hide, fill and color them on each bind without repeated lookups. That adapter uses
 * several fields in pairs. icon and animationView are alternatives, with one shown at a time.
 * pointsContainer and actionButton receive the same tinted background, and card and tagContainer
 * receive the same background color.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class CategoryViewHolder4 extends RecyclerView.ViewHolder {
   public CategoryViewHolder4(View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.item_icon);
      titleText = itemView.findViewById(R.id.item_title);
      descriptionText = itemView.findViewById(R.id.item_description);
      pointsContainer = itemView.findViewById(R.id.item_points_container);
      animationView = itemView.findViewById(R.id.item_lottie);
      highlightContainer = itemView.findViewById(R.id.item_highlight_container);
      actionButton = itemView.findViewById(R.id.item_action_button);
      pointsText = itemView.findViewById(R.id.item_points_text);
      card = itemView.findViewById(R.id.item_card_view);
      newLabel = itemView.findViewById(R.id.item_left_row);
      hintContainer = itemView.findViewById(R.id.item_hint_container);
      buttonText = itemView.findViewById(R.id.item_button_label);
      hintText = itemView.findViewById(R.id.item_hint_text);
      tagContainer = itemView.findViewById(R.id.item_tag_container);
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
   /**
    * CategoryListAdapter gives this view the blink background and the row's click listener.
    */
   public final RelativeLayout highlightContainer;
   /**
    * Looked up by the id item_left_row. The adapter shows it and runs a fading animation when the
    * entry is flagged as new.
    */
   public final LinearLayout newLabel;
   public final CardView card;
   public final LinearLayout actionButton;
   public final ImageView icon;
}
