package adapters;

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

/**
 * Holds the views of one tagged card item. They are looked up once when the holder is created, so
 * binding only reads fields.
 */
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
	public final TagContainerLayout tagContainer;

	public TagCardViewHolder(final View view) {
		// Each lookup yields null if the inflated layout has no view with that id, so bind code
		// must use a layout that has them all.
		super(view);
		iconView = (ImageView) view.findViewById(2131362703);
		titleView = (TextView) view.findViewById(2131363850);
		subtitleView = (TextView) view.findViewById(2131363768);
		topRow = (LinearLayout) view.findViewById(2131362920);
		lottieView = (LottieAnimationView) view.findViewById(2131362720);
		badgeLayout = (RelativeLayout) view.findViewById(2131363387);
		overlayLottieView = (LottieAnimationView) view.findViewById(2131362987);
		imageView = (ImageView) view.findViewById(2131362662);
		progressLayout = (RelativeLayout) view.findViewById(2131363422);
		valueView = (TextView) view.findViewById(2131363702);
		labelView = (TextView) view.findViewById(2131363816);
		cardView = (CardView) view.findViewById(2131362438);
		final CardView cardView2 = (CardView) view.findViewById(2131362424);
		frameContainer = (FrameLayout) view.findViewById(2131361868);
		leftRow = (LinearLayout) view.findViewById(2131362837);
		rightRow = (LinearLayout) view.findViewById(2131362848);
		tagContainer = (TagContainerLayout) view.findViewById(2131363577);
	}
}
