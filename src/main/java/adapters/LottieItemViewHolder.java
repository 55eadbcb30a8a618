/*
 * Looks up and keeps the views of one item row (icon, Lottie animation, title, subtitle and the
 * left and right panels) once per inflated view, so binding code can reuse them without searching
 * the layout again.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieItemViewHolder extends RecyclerView.ViewHolder {
	public final ImageView iconView;
	public final LottieAnimationView animationView;
	public final TextView titleView;
	public final TextView subtitleView;
	public final RelativeLayout leftPanel;
	public final RelativeLayout rightPanel;

	public LottieItemViewHolder(final View view) {
		super(view);
		// findViewById returns null when an id is not in the inflated layout, so callers must
		// inflate a layout that contains all of these ids.
		iconView = view.findViewById(R.id.item_image);
		final ProgressBar progressBar = view.findViewById(R.id.item_progress);
		animationView = view.findViewById(R.id.item_lottie);
		titleView = view.findViewById(R.id.item_title);
		subtitleView = view.findViewById(R.id.item_subtitle);
		leftPanel = view.findViewById(R.id.item_left_panel);
		rightPanel = view.findViewById(R.id.item_right_panel);
	}
}
