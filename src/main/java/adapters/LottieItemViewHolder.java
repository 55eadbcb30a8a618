package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds an item's icon, Lottie animation, two text lines and two side panels, looked up once per
 * holder.
 */
public final class LottieItemViewHolder extends RecyclerView.ViewHolder {
	public final ImageView iconView;
	public final LottieAnimationView animationView;
	public final TextView titleView;
	public final TextView subtitleView;
	public final RelativeLayout leftPanel;
	public final RelativeLayout rightPanel;

	public LottieItemViewHolder(final View view) {
		// A missing id leaves the matching field null.
		super(view);
		iconView = (ImageView) view.findViewById(2131362661);
		final ProgressBar progressBar = (ProgressBar) view.findViewById(2131363351);
		animationView = (LottieAnimationView) view.findViewById(2131362720);
		titleView = (TextView) view.findViewById(2131363850);
		subtitleView = (TextView) view.findViewById(2131363818);
		leftPanel = (RelativeLayout) view.findViewById(2131363419);
		rightPanel = (RelativeLayout) view.findViewById(2131363403);
	}
}
