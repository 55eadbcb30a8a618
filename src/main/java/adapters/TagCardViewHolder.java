/*
 * Looks up and keeps the views of one tagged card row once per inflated view: icon, title,
 * description, two Lottie animation views, a side image, value and points texts, a card, a frame
 * container, left and right rows and a tag container. Binding code reads these final fields
 * instead of searching the layout on each bind, and each field points at the views of the layout
 * this holder was built from.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class TagCardViewHolder extends RecyclerView.ViewHolder {
	public final ImageView iconView;
	public final TextView titleView;
	public final TextView subtitleView;
	public final LinearLayout topRow;
	public final LottieAnimationView lottieView;
	public final RelativeLayout badgeLayout;
	public final LottieAnimationView overlayLottieView;
	public final ImageView imageView;
	public final RelativeLayout progressLayout;
	public final TextView valueView;
	public final TextView labelView;
	public final CardView cardView;
	public final FrameLayout frameContainer;
	public final LinearLayout leftRow;
	public final LinearLayout rightRow;
	/**
	 * A TagContainerLayout from the androidtagview library, used to show the row's tags.
	 */
	public final TagContainerLayout tagContainer;

	public TagCardViewHolder(final View view) {
		super(view);
		iconView = view.findViewById(R.id.item_icon);
		titleView = view.findViewById(R.id.item_title);
		subtitleView = view.findViewById(R.id.item_description);
		topRow = view.findViewById(R.id.item_top_row);
		// Two separate Lottie views are kept: this one in the row and overlayLottieView with its
		// own id.
		lottieView = view.findViewById(R.id.item_lottie);
		badgeLayout = view.findViewById(R.id.item_badge_layout);
		overlayLottieView = view.findViewById(R.id.item_overlay_lottie);
		imageView = view.findViewById(R.id.item_side_image);
		// The same id is read as a LinearLayout in MilestoneViewHolder2, so each holder needs a
		// layout where that view has the type its field expects; a mismatch fails with a
		// ClassCastException.
		progressLayout = view.findViewById(R.id.item_highlight_container);
		valueView = view.findViewById(R.id.item_value_text);
		labelView = view.findViewById(R.id.item_points_text);
		cardView = view.findViewById(R.id.item_card_view);
		final CardView cardView2 = view.findViewById(R.id.native_ad_card);
		frameContainer = view.findViewById(R.id.item_frame_container);
		leftRow = view.findViewById(R.id.item_left_row);
		rightRow = view.findViewById(R.id.item_right_row);
		// Any id missing from the inflated layout leaves its field null.
		tagContainer = view.findViewById(R.id.item_tag_container);
	}
}
