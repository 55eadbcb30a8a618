/*
 * Binds offer items to rows that hold a label, an icon, a points card, a title, a description and
 * one display view chosen by the image URL's extension. Each bind first shows the progress bar.
 * Image loads are handed to PlaceholderLoadListener or VisibilityOnStartListener together with
 * this adapter and the holder.
 */
package adapters;

import com.bumptech.glide.Glide;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final  class OfferAdapter2 extends RecyclerView.Adapter<CategoryViewHolder2> {

    public final Activity activity;
    public final ArrayList<CategoryModel> items;

    public OfferAdapter2(Activity activity, ArrayList<CategoryModel> items) {
        this.activity = activity;
        this.items = items;
        UrlControl urlControl = new UrlControl(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryViewHolder2 holder, int position) {

        holder.progressBar.setVisibility(View.VISIBLE);

        // The label is shown only when it is non-null and has at least one character.
        if (items.get(position).getLable() != null && items.get(position).getLable().length() > 0)
        {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.labelText.setText(items.get(position).getLable());
        }
        else {
            holder.labelText.setVisibility(View.GONE);
        }


        if (items.get(position).getIcon() != null)
        {
            // The last argument differs by target: 0 for the icon, 1 for the GIF view and 2 for
            // the static image below.
            Glide.with(activity).load(items.get(position).getIcon()).listener(new PlaceholderLoadListener(this,holder,0)).into(holder.iconImage);
        }

        if (items.get(position).getPoints() != null)
        {
            // matches is a whole-string regex test, so only the exact string "0" hides the card,
            // while "00" or "0.0" keep it visible. The text is set either way.
            if (!items.get(position).getPoints().matches("0"))
            {
                holder.pointsCard.setVisibility(View.VISIBLE);
            }
            else {
                holder.pointsCard.setVisibility(View.GONE);
            }
            String pointsValue = items.get(position).getPoints();
            holder.pointsText.setText(pointsValue);
        }


        if (items.get(position).getTitle() != null)
        {
            String titleValue = items.get(position).getTitle();
            holder.titleText.setText(titleValue);
        }

        if (items.get(position).getDescription() != null)
        {
            String descriptionValue = items.get(position).getDescription();
            holder.descriptionText.setText(descriptionValue);

        }



        if (items.get(position).getDisplayImage() != null)
        {
            // The ".json" check runs first, so a URL containing both ".json" and ".gif" plays as a
            // Lottie animation. Each branch sets all three views, so only the chosen one stays
            // visible on a recycled row.
            if (items.get(position).getDisplayImage().contains(".json"))
            {
                holder.gifImage.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);
                holder.lottieView.setVisibility(View.VISIBLE);
                holder.lottieView.setAnimationFromUrl(items.get(position).getDisplayImage());
                holder.lottieView.setRepeatCount(ObjectAnimator.INFINITE);
                // Clearing listeners before adding one keeps a recycled row from gaining an extra
                // listener on every bind.
                holder.lottieView.removeAllAnimatorListeners();
                holder.lottieView.addAnimatorListener(new VisibilityOnStartListener(5, this, holder));
            }
            else if (items.get(position).getDisplayImage().contains(".gif"))
            {
                holder.gifImage.setVisibility(View.VISIBLE);
                holder.lottieView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);
                // Glide loads both GIF and static images; only the target view differs.
                Glide.with(activity).load(items.get(position).getDisplayImage()).listener(new PlaceholderLoadListener(this,holder,1)).into(holder.gifImage);
            }
            else {
                holder.gifImage.setVisibility(View.GONE);
                holder.lottieView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                Glide.with(activity).load(items.get(position).getDisplayImage()).listener(new PlaceholderLoadListener(this,holder,2)).into(holder.imageView);
            }
        }


        holder.container.setOnClickListener(new androidx.navigation.c_2(this, position, 1));
    }

    @NonNull
    @Override
    public CategoryViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") final View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offers, parent, false);
        return new CategoryViewHolder2(listItem);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
