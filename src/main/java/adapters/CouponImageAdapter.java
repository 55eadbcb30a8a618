/*
 * Binds CategoryModel items to raw_coupon_image rows, choosing for each item between a looping
 * Lottie animation and a Glide-loaded ImageView. The animation is used when the image URL contains
 * ".json", and Glide is used for any other URL. Every bind first shows the progress spinner. The
 * animation branch and the empty branch hide it again, while the Glide branch leaves it visible
 * and attaches an ImageLoadListener of mode 15 to the request. A tap on the row root goes to an
 * ItemClickListener with mode 12.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class CouponImageAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;

    public CouponImageAdapter(Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
        new UrlControl(activity);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CouponImageHolder couponImageHolder = (CouponImageHolder) viewHolder;
        // The spinner is shown first so a recycled row starts in the loading state before either
        // branch runs.
        couponImageHolder.progress.setVisibility(View.VISIBLE);
        CategoryModel categoryModel = (CategoryModel) this.items.get(i);
        // An empty image hides both views and the spinner.
        if (!AppUtils.isNullOrEmpty(categoryModel.getImage())) {
            // The check is a plain substring test, so ".json" anywhere in the URL, including a
            // query string, selects Lottie.
            boolean contains = categoryModel.getImage().contains(".json");
            ImageView imageView = couponImageHolder.image;
            LottieAnimationView lottieAnimationView = couponImageHolder.animation;
            if (contains) {
                imageView.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.setAnimationFromUrl(categoryModel.getImage());
                lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                couponImageHolder.progress.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                lottieAnimationView.setVisibility(View.GONE);
                Glide.with(this.activity).load(categoryModel.getImage()).listener(new app.handlers.ImageLoadListener(15, this, couponImageHolder)).into(imageView);
            }
        } else {
            // Clearing cancels any pending Glide load into this recycled view, so an earlier
            // item's image cannot land in the row after it is blanked.
            Glide.with(this.activity).clear(couponImageHolder.image);
            couponImageHolder.image.setVisibility(View.GONE);
            // cancelAnimation stops a loop left running by a previous ".json" item before the view
            // is hidden.
            couponImageHolder.animation.cancelAnimation();
            couponImageHolder.animation.setVisibility(View.GONE);
            couponImageHolder.progress.setVisibility(View.GONE);
        }
        // Mode 12 and position i are fixed at bind time, so the click reports the position as
        // bound.
        couponImageHolder.layoutRoot.setOnClickListener(new ItemClickListener(this, i, 12));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CouponImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_coupon_image, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
