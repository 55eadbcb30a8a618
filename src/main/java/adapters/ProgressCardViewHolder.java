package adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one card with three progress bars and matching text rows, all looked up once
 * per holder.
 */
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
		// Each cast must match the view type in the inflated layout, or construction throws
		// ClassCastException. A missing id gives null instead.
		super(view);
		iconView = (ImageView) view.findViewById(2131362704);
		thumbnailView = (ImageView) view.findViewById(2131362706);
		cardView = (CardView) view.findViewById(2131362424);
		badgeView = (ImageView) view.findViewById(2131362707);
		firstProgress = (ProgressBar) view.findViewById(2131363352);
		secondProgress = (ProgressBar) view.findViewById(2131363353);
		thirdProgress = (ProgressBar) view.findViewById(2131363354);
		primaryText = (TextView) view.findViewById(2131363678);
		secondaryText = (TextView) view.findViewById(2131363679);
		tertiaryText = (TextView) view.findViewById(2131363680);
		valueOne = (TextView) view.findViewById(2131363696);
		valueTwo = (TextView) view.findViewById(2131363697);
		valueThree = (TextView) view.findViewById(2131363698);
		captionView = (TextView) view.findViewById(2131363654);
		leftPanel = (LinearLayout) view.findViewById(2131362935);
		rightPanel = (LinearLayout) view.findViewById(2131362936);
		container = (FrameLayout) view.findViewById(2131361868);
	}
}
