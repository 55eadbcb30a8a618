/*
 * Binds CategoryModel items into item_image_category rows. Each getImage() value plays as a
 * looping Lottie animation when it contains ".json" and loads through Glide otherwise. Every bind
 * first shows the progress bar and then hands the adapter and holder to the listener attached to
 * the chosen media view. Each row also gets an ItemClickListener holding its position.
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

import app.handlers.ImageLoadListener;
import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class ImageCategoryAdapter extends RecyclerView.Adapter {

    public final ArrayList items;
    public final Activity activity;


    public ImageCategoryAdapter(final Activity activity, final ArrayList items) {
        this.activity = activity;
        this.items = items;
        new UrlControl(activity);
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        return new ImageCategoryHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_category, viewGroup, false));
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        final ImageCategoryHolder imageCategoryHolder = (ImageCategoryHolder) viewHolder;
        // Shown on each bind since the holder may be recycled from a row whose bar was hidden.
        imageCategoryHolder.progress.setVisibility(View.VISIBLE);
        final ArrayList items = this.items;
        // With a null image, neither media view is touched, so both keep the visibility the
        // recycled holder last had and the progress bar stays shown.
        if (((CategoryModel)items.get(i)).getImage() != null) {
            final boolean contains = ((CategoryModel)items.get(i)).getImage().contains(".json");
            final ImageView image = imageCategoryHolder.image;
            final LottieAnimationView animation = imageCategoryHolder.animation;
            if (contains) {
                image.setVisibility(View.GONE);
                animation.setVisibility(View.VISIBLE);
                animation.setAnimationFromUrl(((CategoryModel)items.get(i)).getImage());
                animation.setRepeatCount(LottieDrawable.INFINITE);
                // Removing old listeners stops a reused view from firing one listener per past
                // bind.
                animation.removeAllAnimatorListeners();
                animation.addAnimatorListener(new VisibilityOnStartListener(0, this, imageCategoryHolder));
            } else {
                animation.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                Glide.with(this.activity).load(((CategoryModel)items.get(i)).getImage()).listener(new ImageLoadListener(7, this, imageCategoryHolder)).into(image);
            }
        }
        // The listener gets the adapter, the bind-time position i and the value 4.
        imageCategoryHolder.root.setOnClickListener(new ItemClickListener(this, i, 4));
    }
}
