/*
 * Feeds a RecyclerView of category banners from a list of CategoryModel items, inflating
 * item_banner_category for each row and wrapping it in a CategoryViewHolder. Binding picks one of
 * two views per item by its image address: a looping Lottie animation for addresses containing
 * .json, otherwise an ImageView filled by Glide with a load listener attached. Errors while
 * binding are printed, and the row keeps whatever state it had reached.
 */
package app.banner.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ImageLoadListener;

import app.imaging.ImageCacheDefaults;

import imaging.ImageRequestOptions;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import galvino.instant.payout.R;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public ImageLoader imageLoader;
    public final Context context;
    /**
     * Holds the caller's list itself rather than a copy, so getItemCount follows later changes to
     * that list.
     */
    public final List items;

    public CategoryAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.getLayoutManager();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder vh = (CategoryViewHolder)holder;
        List items = this.items;
        try {
            // The progress bar is shown first and hidden at once on the Lottie path; the Glide
            // path leaves it visible here. A null image address or a position outside the list
            // throws and lands in the outer catch.
            vh.progress.setVisibility(View.VISIBLE);
            // Lottie animations are served as .json, everything else is loaded as an image
            boolean isLottie = ((CategoryModel)items.get(position)).getImage().contains(".json");
            ImageView image = vh.image;
            LottieAnimationView lottie = vh.animation;
            try {
                if (isLottie) {
                    image.setVisibility(View.GONE);
                    lottie.setVisibility(View.VISIBLE);
                    lottie.setAnimationFromUrl(((CategoryModel)items.get(position)).getImage());
                    lottie.setRepeatCount(LottieDrawable.INFINITE);
                    lottie.playAnimation();
                    vh.progress.setVisibility(View.GONE);
                    return;
                }
                image.setVisibility(View.VISIBLE);
                lottie.setVisibility(View.GONE);
                // Glide returns before the image arrives; the ImageLoadListener is given this
                // adapter and the holder.
                Glide.with(this.context)
                    .load(((CategoryModel)items.get(position)).getImage())
                    .apply(ImageRequestOptions.of(ImageCacheDefaults.DEFAULT))
                    .listener(new ImageLoadListener(22, this, vh))
                    .into(image);
                return;
            } catch(java.lang.Exception e) {
                e.printStackTrace();
                return;
            }
        } catch(java.lang.Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_category, parent, false);
        return new CategoryViewHolder(this, v);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        CategoryViewHolder view = (CategoryViewHolder)holder;
        int position = view.getAdapterPosition();
        super.onViewAttachedToWindow(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
