/*
 * Shows each CategoryModel's full image in a list or a grid: isGrid selects list_full_image2,
 * otherwise list_full_image is used. Both layouts produce the same FullImageViewHolder, so binding
 * does not depend on the layout. The progress bar is shown on every bind, and the listeners
 * attached to the Lottie view or the Glide load take over from there.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.handlers.ImageLoadListener;
import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class FullImageAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<CategoryModel> items;
    /**
     * Fixed at construction; it selects the row layout in onCreateViewHolder and is not reported
     * as a view type.
     */
    public final boolean isGrid;

    public FullImageAdapter(Activity activity, ArrayList<CategoryModel> items, boolean isGrid) {
        this.activity = activity;
        this.items = items;
        this.isGrid = isGrid;
        new UrlControl(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FullImageViewHolder viewHolder = (FullImageViewHolder) holder;
        // Shown on every bind so that a recycled row displays loading again; only the load
        // listeners change it afterwards.
        viewHolder.progress.setVisibility(View.VISIBLE);

        if (items.get(position).getFullImage() != null) {
            if (items.get(position).getFullImage().contains(".json")) {
                viewHolder.image.setVisibility(View.GONE);
                viewHolder.animationView.setVisibility(View.VISIBLE);
                viewHolder.animationView.setAnimationFromUrl(items.get(position).getFullImage());
                viewHolder.animationView.setRepeatCount(LottieDrawable.INFINITE);
                // Clears listeners left by an earlier bind of this recycled view, so only the
                // current row's VisibilityOnStartListener fires.
                viewHolder.animationView.removeAllAnimatorListeners();
                viewHolder.animationView.addAnimatorListener(new VisibilityOnStartListener(2, this, viewHolder));
            } else {
                viewHolder.animationView.setVisibility(View.GONE);
                viewHolder.image.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(items.get(position).getFullImage())
                        .listener(new ImageLoadListener(10, this, (FullImageViewHolder) viewHolder))
                        .into(viewHolder.image);
            }

        }
        // Clicks go to ItemClickListener, built with this adapter, the position and code 7.
        viewHolder.container.setOnClickListener(new ItemClickListener(FullImageAdapter.this, position, 7));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (isGrid) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_full_image2, parent, false);
            return new FullImageViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_full_image, parent, false);
            return new FullImageViewHolder(v);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
