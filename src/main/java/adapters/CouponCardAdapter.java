/*
 * Binds a list of CategoryModel items to coupon-card rows inflated from raw_coupon_card. For each
 * row, the full image is either played as a looping Lottie animation or loaded into an ImageView
 * with Glide. A tap on the row root goes to an ItemClickListener built with this adapter, the row
 * position and mode 2.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.handlers.CategoryHolder;
import galvino.instant.payout.R;
import galvino.instant.payout.util.model.CategoryModel;

public final class CouponCardAdapter extends RecyclerView.Adapter {
    public final CategoryHolder callback;
    public final Activity activity;
    public final ArrayList items;

    public CouponCardAdapter(Activity activity, ArrayList arrayList, CategoryHolder categoryHolder) {
        this.activity = activity;
        this.items = arrayList;
        this.callback = categoryHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CouponCardHolder couponCardHolder = (CouponCardHolder) viewHolder;
        ArrayList arrayList = this.items;
        // With a null full image nothing is changed, so a recycled holder keeps the image,
        // animation and spinner visibility left over from its previous item.
        if (((CategoryModel) arrayList.get(i)).getFullImage() != null) {
            // Any URL containing ".json" anywhere is played as a looping Lottie animation.
            if (((CategoryModel) arrayList.get(i)).getFullImage().contains(".json")) {
                couponCardHolder.image.setVisibility(View.GONE);
                LottieAnimationView lottieAnimationView = couponCardHolder.animation;
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.setAnimationFromUrl(((CategoryModel) arrayList.get(i)).getFullImage());
                lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                // Animations hide the spinner right away. In the Glide branch this method leaves
                // the spinner untouched.
                couponCardHolder.progress.setVisibility(View.GONE);
            } else {
                couponCardHolder.image.setVisibility(View.VISIBLE);
                couponCardHolder.animation.setVisibility(View.GONE);
                // Glide calls the listener, built with mode 4, this adapter and the holder, when
                // the request succeeds or fails.
                Glide.with(this.activity).load(((CategoryModel) arrayList.get(i)).getFullImage()).listener(new app.handlers.ImageLoadListener(4, this, couponCardHolder)).into(couponCardHolder.image);
            }
        }
        // Position i is fixed when the row is bound. The listener reports that value even if items
        // move later without a rebind.
        couponCardHolder.layoutRoot.setOnClickListener(new ItemClickListener(this, i, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new CouponCardHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_coupon_card, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The count is read live from the list, so any change to items must be followed by a
        // notify call before the next layout.
        return this.items.size();
    }
}
