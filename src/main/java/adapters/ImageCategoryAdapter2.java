/*
 * Shows category entries as image rows, each either a looping Lottie animation or a static image
 * loaded with Glide. onCreateViewHolder inflates the slider item layout into a
 * SliderItemViewHolder. onBindViewHolder shows the progress bar, picks the media path from the
 * entry's image URL, and sets an ItemClickListener on the container.
 */
package adapters;

import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ImageLoadListener;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class ImageCategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList items;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SliderItemViewHolder viewHolder = (SliderItemViewHolder) holder;
        // The bar is shown first on every bind. A null image URL leaves it visible, since neither
        // media path runs.
        viewHolder.progressBar.setVisibility(View.VISIBLE);

        ArrayList items = this.items;
        if (((CategoryModel) items.get(position)).getImage() != null) {
            // A URL containing .json, such as banner.json, goes to the animation view, and
            // anything else goes to Glide with the image view.
            if (((CategoryModel) items.get(position)).getImage().contains(".json")) {
                viewHolder.image.setVisibility(View.GONE);
                viewHolder.animationView.setVisibility(View.VISIBLE);
                viewHolder.animationView.setAnimationFromUrl(((CategoryModel) items.get(position)).getImage());
                viewHolder.animationView.setRepeatCount(LottieDrawable.INFINITE);
                // Clearing earlier listeners first keeps a recycled holder from collecting one
                // VisibilityOnStartListener per bind.
                viewHolder.animationView.removeAllAnimatorListeners();
                viewHolder.animationView.addAnimatorListener(new VisibilityOnStartListener(1, this, viewHolder));
            } else {
                viewHolder.animationView.setVisibility(View.GONE);
                viewHolder.image.setVisibility(View.VISIBLE);
                Glide.with(activity).load(((CategoryModel) items.get(position)).getImage())
                        .listener(new ImageLoadListener(9, this, viewHolder))
                        .into(viewHolder.image);
            }
        }

        // The listener keeps the bind-time position together with the constant 6.
        ItemClickListener listener = new ItemClickListener(this, position, 6);
        viewHolder.container.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider, parent, false);
        return new SliderItemViewHolder(parentView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public ImageCategoryAdapter2(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        new UrlControl(activity);
    }

}
