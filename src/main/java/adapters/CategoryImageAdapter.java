/*
 * Shows category thumbnails in a RecyclerView, one row per element of the categories list, each
 * read as a CategoryModel. Binding shows the holder's progress indicator, optionally fixes the row
 * width, then picks between a Lottie animation and a Glide image by whether the image URL contains
 * ".json". Listeners built with this adapter and the holder are attached to the loads, and each
 * row's container gets a click listener carrying its position.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ImageLoadListener;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryImageAdapter extends RecyclerView.Adapter {
	public final Activity activity;
	public final ArrayList categories;
	/**
	 * Zero keeps the inflated layout width; any other value becomes the container's width in
	 * pixels.
	 */
	public final int itemWidth;

	public CategoryImageAdapter(final Activity activity, final ArrayList categories,
			final int itemWidth) {
		this.activity = activity;
		this.categories = categories;
		this.itemWidth = itemWidth;
		new UrlControl(activity);
	}

	public final int getItemCount() {
		return categories.size();
	}

	public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
		final ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;
		// Holders are recycled, so the progress indicator is shown again on every bind; this
		// method hides it only when the item has no image.
		thumbnailViewHolder.progress.setVisibility(View.VISIBLE);
		final android.widget.RelativeLayout container;
		if (itemWidth != 0) {
			container = thumbnailViewHolder.container;
			// -2 is WRAP_CONTENT, so only the width is fixed: itemWidth 300 gives a 300 px wide
			// row whose height follows its content.
			container
					.setLayoutParams((ViewGroup.LayoutParams) new LinearLayout.LayoutParams(itemWidth, -2));
		} else {
			container = thumbnailViewHolder.container;
		}
		final ArrayList imageList = categories;
		if (((CategoryModel) imageList.get(n)).getImage() != null) {
			final String image = ((CategoryModel) imageList.get(n)).getImage();
			// Lottie JSON animations are played, anything else is loaded as an image
			final boolean contains = image.contains(".json");
			final ImageView imageView = thumbnailViewHolder.image;
			final LottieAnimationView animationView = thumbnailViewHolder.animationView;
			// Each branch hides the other view because a recycled holder may still show the other
			// kind of media. The test is "contains", so ".json" anywhere in the URL picks Lottie.
			if (contains) {
				imageView.setVisibility(View.GONE);
				animationView.setVisibility(View.VISIBLE);
				animationView.setAnimationFromUrl(((CategoryModel) imageList.get(n)).getImage());
				animationView.setRepeatCount(LottieDrawable.INFINITE);
				// Clears listeners added by earlier binds of this recycled holder so they do not
				// pile up.
				animationView.removeAllAnimatorListeners();
				animationView.addAnimatorListener(new VisibilityOnStartListener(3, this, thumbnailViewHolder));
			} else {
				animationView.setVisibility(View.GONE);
				imageView.setVisibility(View.VISIBLE);
				Glide.with(activity)
						.load(((CategoryModel) imageList.get(n)).getImage())
						.listener(new ImageLoadListener(11, this, thumbnailViewHolder))
						.into(imageView);
			}
		} else {
			// With no image nothing is loaded, so the indicator is hidden at once; neither media
			// view's visibility is changed here.
			thumbnailViewHolder.progress.setVisibility(View.GONE);
		}
		// The position is captured at bind time and passed with this adapter to the listener.
		container.setOnClickListener(new ItemClickListener(this, n, 8));
	}

	public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
		return new ThumbnailViewHolder(
				LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_thumbnail, viewGroup, false));
	}
}
