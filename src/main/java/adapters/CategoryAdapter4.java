/*
 * Binds a list of category entries to a media row, showing each entry's image either as a looping
 * Lottie animation or as a Glide-loaded picture, and opens the entry when the row is tapped.
 * onCreateViewHolder inflates the row, and onBindViewHolder picks which of the two views to show
 * and attaches the load and click listeners. The constructor's activity and list stay in public
 * fields because the mode 11 click listener reads them back to find the tapped entry.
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

public final class CategoryAdapter4 extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Untyped list whose elements are cast to CategoryModel on every read, so any other element
     * type fails with ClassCastException at bind or click time.
     */
    public final ArrayList items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MediaViewHolder instances.
        MediaViewHolder mediaHolder = (MediaViewHolder) holder;
        // The spinner is made visible on every bind, before it is known which loader will run.
        mediaHolder.progressBar.setVisibility(View.VISIBLE);
        ArrayList items = this.items;
        if (((CategoryModel) items.get(position)).getImage() != null) {
            // Lottie JSON files play as animations, anything else loads as an image
            if (((CategoryModel) items.get(position)).getImage().contains(".json")) {
                mediaHolder.image.setVisibility(View.GONE);
                mediaHolder.animation.setVisibility(View.VISIBLE);
                mediaHolder.animation.setAnimationFromUrl(((CategoryModel) items.get(position)).getImage());
                mediaHolder.animation.setRepeatCount(LottieDrawable.INFINITE);
                // A recycled row keeps its animation view, so earlier listeners are cleared first;
                // without this each rebind would stack one more listener.
                mediaHolder.animation.removeAllAnimatorListeners();
                mediaHolder.animation.addAnimatorListener(new VisibilityOnStartListener(4, this, mediaHolder));
            } else {
                mediaHolder.animation.setVisibility(View.GONE);
                mediaHolder.image.setVisibility(View.VISIBLE);
                Glide.with(activity).load(((CategoryModel) items.get(position)).getImage()).listener(new ImageLoadListener(14, this, mediaHolder)).into(mediaHolder.image);
            }
        }
        // The position is fixed when the row is bound; mode 11 of the listener opens the entry at
        // that index in this adapter's list.
        ItemClickListener clickListener = new ItemClickListener(this, position, 11);
        mediaHolder.container.setOnClickListener(clickListener);
    }

    public CategoryAdapter4(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        new UrlControl(activity);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_category_media, group, false);
        return new MediaViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
