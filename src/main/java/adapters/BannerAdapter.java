/*
 * Binds a list of CategoryModel entries to banner rows inflated from item_banner, each with a
 * title, a description, an icon, a main image and an optional highlight background. For the icon
 * and the image, the URL text picks the renderer: a string containing ".json" goes to a Lottie
 * view as a looping animation, and anything else is loaded by Glide with a FallbackImageListener.
 * onCreateViewHolder builds a BannerViewHolder and onBindViewHolder casts back to that type, so
 * the two must stay matched.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class BannerAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Raw list; every element is cast to CategoryModel on bind, so it must hold only CategoryModel
     * objects, and its size is the row count.
     */
    public final ArrayList items;
    public BannerAdapter(Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
        new UrlControl(activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;


        if (((CategoryModel) items.get(i)).getTitle() != null) {
            viewHolder.title.setText(((CategoryModel) items.get(i)).getTitle());
        }
        if (((CategoryModel) items.get(i)).getDescription() != null) {
            viewHolder.description.setText(((CategoryModel) items.get(i)).getDescription());
        }

        // Only the exact string "1" turns the highlight on, while null, "0" or "true" clear it.
        // Clearing it with null matters because a recycled holder would otherwise keep an earlier
        // row's highlight.
        if (((CategoryModel) items.get(i)).getIsBlink() != null && ((CategoryModel) items.get(i)).getIsBlink().equals("1")) viewHolder.container.setBackground(activity.getDrawable(R.drawable.bg_blink_highlight));
        else viewHolder.container.setBackground(null);
        if (((CategoryModel) items.get(i)).getIcone() != null) {
            // This uses contains, not endsWith, so "a.json?v=2" still takes the Lottie path. Both
            // icon views get an explicit visibility so a recycled row never shows two icons.
            if (((CategoryModel) items.get(i)).getIcone().contains(".json")) {
                viewHolder.icon.setVisibility(View.GONE);
                viewHolder.lottieIcon.setVisibility(View.VISIBLE);
                viewHolder.lottieIcon.setAnimationFromUrl(((CategoryModel) items.get(i)).getIcone());
                viewHolder.lottieIcon.setRepeatCount(LottieDrawable.INFINITE);
            } else {
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.lottieIcon.setVisibility(View.GONE);
                Glide.with(activity).load(((CategoryModel) items.get(i)).getIcone()).listener(new FallbackImageListener(BannerAdapter.this, viewHolder, 0)).into(viewHolder.icon);
            }

        }
        // The listener is rebuilt on each bind so it carries the current position; the 6 is passed
        // to c_2 unchanged.
        viewHolder.container.setOnClickListener(new androidx.navigation.c_2(this, i,  6));
        if (((CategoryModel) items.get(i)).getImage() != null) {
            // The checks run in order: "x.json" goes to lottieImage, "x.gif" to image and "x.png"
            // to roundedImage. A string containing both ".json" and ".gif" takes the Lottie path.
            // Each branch sets the visibility of all three views.
            if (((CategoryModel) items.get(i)).getImage().contains(".json")) {
                viewHolder.image.setVisibility(View.GONE);
                viewHolder.roundedImage.setVisibility(View.GONE);
                viewHolder.lottieImage.setVisibility(View.VISIBLE);
                viewHolder.lottieImage.setAnimationFromUrl(((CategoryModel) items.get(i)).getImage());
                viewHolder.lottieImage.setRepeatCount(LottieDrawable.INFINITE);
            } else if(((CategoryModel) items.get(i)).getImage().contains(".gif"))
            {
                viewHolder.image.setVisibility(View.VISIBLE);
                viewHolder.lottieImage.setVisibility(View.GONE);
                viewHolder.roundedImage.setVisibility(View.GONE);
                Glide.with(activity).load(((CategoryModel) items.get(i)).getImage()).listener(new FallbackImageListener(BannerAdapter.this, viewHolder, 1)).into(viewHolder.image);

            } else {
                viewHolder.image.setVisibility(View.GONE);
                viewHolder.lottieImage.setVisibility(View.GONE);
                viewHolder.roundedImage.setVisibility(View.VISIBLE);
                Glide.with(activity).load(((CategoryModel) items.get(i)).getImage()).listener(new FallbackImageListener(BannerAdapter.this, viewHolder, 2)).into(viewHolder.roundedImage);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
