/*
 * Binds CategoryModel entries to list_category rows: a title, a small icon, and a larger image.
 * The icon and the image each pick their view from a substring of the URL; the chosen view is
 * shown and the alternatives are hidden. Each Glide load reports to a BackgroundFallbackListener
 * tagged 0, 1 or 2, according to which view it fills. Row clicks are handled by c_2.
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

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final ArrayList<CategoryModel> items;

    public CategoryAdapter(Activity activity, ArrayList<CategoryModel> items) {
        this.activity = activity;
        this.items = items;
        new UrlControl(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;

        if (items.get(position).getTitle() != null) {
            viewHolder.title.setText(items.get(position).getTitle());
        }

        if (items.get(position).getIcone() != null) {
            // This checks for ".json", whereas AdMilestoneAdapter checks only for "json"; the
            // Lottie view loads the URL and repeats indefinitely.
            if (items.get(position).getIcone().contains(".json")) {
                viewHolder.icon.setVisibility(View.GONE);
                viewHolder.iconAnimation.setVisibility(View.VISIBLE);
                viewHolder.iconAnimation.setAnimationFromUrl(items.get(position).getIcone());
                viewHolder.iconAnimation.setRepeatCount(LottieDrawable.INFINITE);
            } else {
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.iconAnimation.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(items.get(position).getIcone())
                        .listener(new BackgroundFallbackListener(CategoryAdapter.this, (CategoryViewHolder) viewHolder, 0))
                        .into(viewHolder.icon);
            }

        }

        // Click handling goes to c_2, built with this adapter, the position and code 4.
        viewHolder.root.setOnClickListener(new androidx.navigation.c_2(this, position, 4));


        // ".json" is tested before ".gif", so a URL containing both is treated as Lottie. GIFs go
        // into the plain ImageView and every other URL into the RoundishImageView. A null image
        // leaves all three views untouched.
        if (items.get(position).getImage() != null) {
            if (items.get(position).getImage().contains(".json")) {
                viewHolder.gifImage.setVisibility(View.GONE);
                viewHolder.roundImage.setVisibility(View.GONE);
                viewHolder.imageAnimation.setVisibility(View.VISIBLE);
                viewHolder.imageAnimation.setAnimationFromUrl(items.get(position).getImage());
                viewHolder.imageAnimation.setRepeatCount(LottieDrawable.INFINITE);
            } else if (items.get(position).getImage().contains(".gif")) {
                viewHolder.imageAnimation.setVisibility(View.GONE);
                viewHolder.roundImage.setVisibility(View.GONE);
                viewHolder.gifImage.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(items.get(position).getImage())
                        .listener(new BackgroundFallbackListener(CategoryAdapter.this, (CategoryViewHolder) viewHolder, 1))
                        .into(viewHolder.gifImage);
            } else {
                viewHolder.gifImage.setVisibility(View.GONE);
                viewHolder.imageAnimation.setVisibility(View.GONE);
                viewHolder.roundImage.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(items.get(position).getImage())
                        .listener(new BackgroundFallbackListener(CategoryAdapter.this, (CategoryViewHolder) viewHolder, 2))
                        .into(viewHolder.roundImage);
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_category, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
