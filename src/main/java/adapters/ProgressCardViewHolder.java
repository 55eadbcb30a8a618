/*
 * Looks up and keeps the views of one progress card row once per inflated view: icon, thumbnail
 * and badge images, three progress bars, three text lines with three matching value labels, a
 * caption, left and right panels, and a card and frame. Binding code reads these fields instead of
 * searching the layout again. Every field is final and set only in the constructor, so the holder
 * always points at the views of the layout it was created with.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressCardViewHolder extends RecyclerView.ViewHolder {
	public final ImageView iconView;
	public final ImageView thumbnailView;
	public final CardView cardView;
	public final ImageView badgeView;
	public final ProgressBar firstProgress;
	public final ProgressBar secondProgress;
	public final ProgressBar thirdProgress;
	public final TextView primaryText;
	public final TextView secondaryText;
	public final TextView tertiaryText;
	public final TextView valueOne;
	public final TextView valueTwo;
	public final TextView valueThree;
	public final TextView captionView;
	public final LinearLayout leftPanel;
	public final LinearLayout rightPanel;
	public final FrameLayout container;

	public ProgressCardViewHolder(final View view) {
		super(view);
		iconView = view.findViewById(R.id.progress_icon);
		thumbnailView = view.findViewById(R.id.progress_thumbnail);
		// The CardView from native_ad_card and the FrameLayout from item_frame_container have the
		// types NativeAdListener takes for its card and container.
		cardView = view.findViewById(R.id.native_ad_card);
		badgeView = view.findViewById(R.id.progress_badge);
		// The three bars are separate views; nothing here ties one to a given text or value label.
		firstProgress = view.findViewById(R.id.first_progress);
		secondProgress = view.findViewById(R.id.second_progress);
		thirdProgress = view.findViewById(R.id.third_progress);
		primaryText = view.findViewById(R.id.progress_primary_text);
		secondaryText = view.findViewById(R.id.progress_secondary_text);
		tertiaryText = view.findViewById(R.id.progress_tertiary_text);
		valueOne = view.findViewById(R.id.progress_value_one);
		valueTwo = view.findViewById(R.id.progress_value_two);
		valueThree = view.findViewById(R.id.progress_value_three);
		captionView = view.findViewById(R.id.progress_caption);
		leftPanel = view.findViewById(R.id.progress_left_panel);
		rightPanel = view.findViewById(R.id.progress_right_panel);
		// findViewById returns null for any id missing from the inflated layout, so a layout used
		// with this holder must contain every id above.
		container = view.findViewById(R.id.item_frame_container);
	}
}
