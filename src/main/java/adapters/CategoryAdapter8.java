/*
 * Shows CategoryModel items as RecyclerView rows, each with an optional title and media that plays
 * as a looping Lottie animation or loads as a Glide image. The useBigLayout flag picks the row
 * layout in onCreateViewHolder and the fields read in onBindViewHolder, so both methods must agree
 * on it. Each bind shows the progress bar first. Each bind also hands the adapter and holder to
 * the listener attached to the media view, and gives the row an ItemClickListener carrying its
 * position.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.handlers.ImageLoadListener;
import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryAdapter8 extends RecyclerView.Adapter {

    /**
     * The list is used as given. Each element is cast to CategoryModel on bind, so any other
     * element type throws ClassCastException.
     */
    public final ArrayList items;
    public final Activity activity;
    /**
     * Built once from the activity and read only in the bind branch taken when useBigLayout is
     * false.
     */
    public final UrlControl urlControl;
    /**
     * Fixed at true, so the big loading layout and the getTitle/getImages bind branch are the ones
     * in effect.
     */
    public final boolean useBigLayout = true;



    public CategoryAdapter8(final Activity activity, final ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.urlControl = new UrlControl(activity);
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        if (this.useBigLayout) {
            // The view type argument i is ignored. The layout depends only on useBigLayout.
            return new LoadingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading_big, viewGroup, false));
        }
        return new LoadingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading_small, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        final LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
        // Shown again on every bind because holders are reused, and an earlier row may have left
        // the bar hidden.
        loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
        final ArrayList items = this.items;
        final TextView titleText = loadingViewHolder.title;
        if (this.useBigLayout) {
            // A null or empty title hides the view rather than leaving text from the row this
            // holder showed before.
            if (((CategoryModel)items.get(i)).getTitle() != null && ((CategoryModel)items.get(i)).getTitle().length() > 0) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(((CategoryModel)items.get(i)).getTitle());
            } else {
                titleText.setVisibility(View.GONE);
            }
            if (((CategoryModel)items.get(i)).getImages() != null) {
                final boolean contains = ((CategoryModel)items.get(i)).getImages().contains(".json");
                final ImageView image = loadingViewHolder.icon;
                final LottieAnimationView animation = loadingViewHolder.animationView;
                // A URL that contains ".json" anywhere is played as a looping Lottie animation.
                if (contains) {
                    image.setVisibility(View.GONE);
                    animation.setVisibility(View.VISIBLE);
                    animation.setAnimationFromUrl(((CategoryModel)items.get(i)).getImages());
                    animation.setRepeatCount(LottieDrawable.INFINITE);
                    // Clearing first keeps a recycled view from collecting one more listener on
                    // each bind.
                    animation.removeAllAnimatorListeners();
                    animation.addAnimatorListener(new VisibilityOnStartListener(6, this, loadingViewHolder));
                } else {
                    animation.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    Glide.with(this.activity).load(((CategoryModel)items.get(i)).getImages()).listener(new ImageLoadListener(16, this, loadingViewHolder)).into(image);
                }
            } else {
                // With no image source nothing will load, so the progress bar is hidden here
                // directly.
                loadingViewHolder.progressBar.setVisibility(View.GONE);
            }
        } else {
            // loadMedia gets both the JSON and plain image sources plus the animation, image and
            // progress views. Its last argument is null, so no card view is passed.
            this.urlControl.loadMedia(((CategoryModel)items.get(i)).getJsonImage(), ((CategoryModel)items.get(i)).getImage(), loadingViewHolder.animationView, loadingViewHolder.icon, loadingViewHolder.progressBar, null);
            if (((CategoryModel)items.get(i)).getLable() != null && ((CategoryModel)items.get(i)).getLable().length() > 0) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(((CategoryModel)items.get(i)).getLable());
            } else {
                titleText.setVisibility(View.GONE);
            }
        }
        // The position i is captured at bind time, along with the adapter and the value 14.
        loadingViewHolder.container.setOnClickListener(new ItemClickListener(this, i, 14));
    }
}
