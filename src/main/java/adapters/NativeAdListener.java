/*
 * Receives AppLovin MAX native ad callbacks and puts each loaded ad view into a container. The ads
 * array is a one-slot store shared by reference with its creator. It holds the ad on screen so the
 * next load can destroy it through the same loader before replacing it. A failed load hides the
 * card. Every variant value, 0 to 3 and any other int, runs the same steps in both callbacks.
 */
package adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdListener extends MaxNativeAdListener {
	/**
	 * Only chooses a switch branch; all branches are identical, so any int behaves the same.
	 */
	public final int variant;
	public final MaxNativeAdLoader loader;
	/**
	 * Only index 0 is used; the caller's array sees the current ad, so it must have length 1 or
	 * more.
	 */
	public final MaxAd[] ads;
	/**
	 * Both views may be null; each is checked before use, and a null one is skipped.
	 */
	public final FrameLayout container;
	public final CardView card;

	public NativeAdListener(final MaxAd[] ads, final MaxNativeAdLoader loader, final FrameLayout container,
			final CardView card, final int variant) {
		this.variant = variant;
		this.loader = loader;
		this.ads = ads;
		this.container = container;
		this.card = card;
	}

	@Override
	public final void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
		switch (variant) {
		default: {
			// Destroy the previously shown ad before replacing it
			final MaxAd item = ads[0];
			if (item != null) {
				loader.destroy(item);
			}
			ads[0] = ad;
			final FrameLayout container = this.container;
			if (container != null) {
				// Removing earlier views keeps exactly one ad view in the container.
				container.removeAllViews();
				container.addView((View) nativeAdView);
				container.setVisibility(View.VISIBLE);
			}
			final CardView card = this.card;
			if (card != null) {
				card.setVisibility(View.VISIBLE);
			}
			break;
		}

		case 0: {
			final MaxAd item = ads[0];
			if (item != null) {
				loader.destroy(item);
			}
			ads[0] = ad;
			final FrameLayout container = this.container;
			if (container != null) {
				container.removeAllViews();
				container.addView((View) nativeAdView);
				container.setVisibility(View.VISIBLE);
			}
			final CardView card = this.card;
			if (card != null) {
				card.setVisibility(View.VISIBLE);
			}
			break;
		}

		case 1: {
			final MaxAd item = ads[0];
			if (item != null) {
				loader.destroy(item);
			}
			ads[0] = ad;
			final FrameLayout container = this.container;
			if (container != null) {
				container.removeAllViews();
				container.addView((View) nativeAdView);
				container.setVisibility(View.VISIBLE);
			}
			final CardView card = this.card;
			if (card != null) {
				card.setVisibility(View.VISIBLE);
			}
			break;
		}

		case 2: {
			final MaxAd item = ads[0];
			if (item != null) {
				loader.destroy(item);
			}
			ads[0] = ad;
			final FrameLayout container = this.container;
			if (container != null) {
				container.removeAllViews();
				container.addView((View) nativeAdView);
				container.setVisibility(View.VISIBLE);
			}
			final CardView card = this.card;
			if (card != null) {
				card.setVisibility(View.VISIBLE);
			}
			break;
		}

		case 3: {
			final MaxAd item = ads[0];
			if (item != null) {
				loader.destroy(item);
			}
			ads[0] = ad;
			final FrameLayout container = this.container;
			if (container != null) {
				container.removeAllViews();
				container.addView((View) nativeAdView);
				container.setVisibility(View.VISIBLE);
			}
			final CardView card = this.card;
			if (card != null) {
				card.setVisibility(View.VISIBLE);
			}
			break;
		}
		}
	}

	@Override
	public final void onNativeAdLoadFailed(final String s, final MaxError maxError) {
		switch (variant) {
		default: {
			final CardView card = this.card;
			if (card != null) {
				// Only the card is hidden; the container and ads[0] are left as they were, so an
				// ad shown earlier stays stored. The return and break have the same effect here.
				card.setVisibility(View.GONE);
				return;
			}
			break;
		}

		case 0: {
			final CardView card2 = card;
			if (card2 != null) {
				card2.setVisibility(View.GONE);
				return;
			}
			break;
		}

		case 1: {
			final CardView card3 = card;
			if (card3 != null) {
				card3.setVisibility(View.GONE);
				return;
			}
			break;
		}

		case 2: {
			final CardView card4 = card;
			if (card4 != null) {
				card4.setVisibility(View.GONE);
				return;
			}
			break;
		}

		case 3: {
			final CardView card5 = card;
			if (card5 != null) {
				card5.setVisibility(View.GONE);
				return;
			}
			break;
		}
		}
	}

	@Override
	public final void onNativeAdClicked(final MaxAd ad) {
	}
}
