/*
 * Binds a list of CategoryModel entries into RecyclerView rows in one of three layouts, chosen by
 * the viewType string given at construction. onCreateViewHolder inflates item_small_task for
 * "smallTask" and item_row_full_banner for any other value. onBindViewHolder branches on the same
 * string: "singlerow" reads the label and images fields, "smallTask" reads icon, title,
 * description and points, and any other value reads title and displayImage. In each image branch
 * the URL text picks the widget: a ".json" URL goes to the Lottie animation view, a ".gif" URL
 * goes to the badge image, and any other URL goes to the icon image through Glide.
 */
package adapters;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ImageLoadListener2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryAdapter7 extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Held by reference as passed in. Each element is cast to CategoryModel at bind time, so an
     * element of another type throws ClassCastException.
     */
    public final ArrayList items;
    /**
     * Compared with String.matches, which needs the whole string to match. "singlerow" and
     * "smallTask" hold no regex metacharacters, so the test acts as an exact, case-sensitive
     * comparison, and "SingleRow" falls to the default branch.
     */
    public final String viewType;

    public CategoryAdapter7(Activity activity, ArrayList categories, String viewType) {
        this.activity = activity;
        LayoutInflater.from(activity);
        this.items = categories;
        this.viewType = viewType;
        new UrlControl(activity);
    }

    @Override
    public final int getItemCount() {
        // One row per list element, so an empty list shows no rows.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // The progress bar is shown first. It is hidden at once when images is null, and for a
        // .json animation it is hidden when that animation starts.
        if (this.viewType.matches("singlerow")) {
            itemViewHolder.progressBar.setVisibility(View.VISIBLE);
            String lable = ((CategoryModel)this.items.get(i)).getLable();
            TextView textView = itemViewHolder.priceView;
            // A null or empty label sets the price view to GONE, so it takes no space in the row.
            if (lable == null || ((CategoryModel)this.items.get(i)).getLable().length() <= 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(((CategoryModel)this.items.get(i)).getLable());
            }
            if (((CategoryModel)this.items.get(i)).getImages() != null) {
                // The ".json" test runs before the ".gif" test, so a URL containing both, such as
                // one ending "a.gif.json", plays as an animation.
                if (((CategoryModel)this.items.get(i)).getImages().contains(".json")) {
                    itemViewHolder.badgeView.setVisibility(View.GONE);
                    itemViewHolder.iconView.setVisibility(View.GONE);
                    itemViewHolder.animationView.setVisibility(View.VISIBLE);
                    itemViewHolder.animationView.setAnimationFromUrl(((CategoryModel)this.items.get(i)).getImages());
                    // A recycled holder keeps its animation view. Clearing the listeners first
                    // stops each rebind from stacking another listener on that view.
                    itemViewHolder.animationView.removeAllAnimatorListeners();
                    itemViewHolder.animationView.setRepeatCount(ValueAnimator.INFINITE);
                    // Kind 8 has no case in VisibilityOnStartListener, so its default branch
                    // treats the target as a ProgressBar and hides this row's bar when the
                    // animation starts.
                    itemViewHolder.animationView.addAnimatorListener(new VisibilityOnStartListener(8, this, itemViewHolder.progressBar));
                } else if (((CategoryModel)this.items.get(i)).getImages().contains(".gif")) {
                    // Each of the three image branches sets all three image widgets, so a recycled
                    // row does not keep the previous row's widget visible.
                    itemViewHolder.badgeView.setVisibility(View.VISIBLE);
                    itemViewHolder.animationView.setVisibility(View.GONE);
                    itemViewHolder.iconView.setVisibility(View.GONE);
                    Glide.with(this.activity).load(((CategoryModel)this.items.get(i)).getImages()).listener(new HideViewListener(itemViewHolder, 0)).into(itemViewHolder.badgeView);
                } else {
                    itemViewHolder.badgeView.setVisibility(View.GONE);
                    itemViewHolder.animationView.setVisibility(View.GONE);
                    itemViewHolder.iconView.setVisibility(View.VISIBLE);
                    Glide.with(this.activity).load(((CategoryModel)this.items.get(i)).getImages()).listener(new HideViewListener(itemViewHolder, 1)).into(itemViewHolder.iconView);
                }
            } else {
                itemViewHolder.progressBar.setVisibility(View.GONE);
            }
        } else if (this.viewType.matches("smallTask")) {
            if (((CategoryModel)this.items.get(i)).getIcon() != null) {
                if (((CategoryModel) this.items.get(i)).getIcon().contains(".json")) {
                    itemViewHolder.iconView.setVisibility(View.GONE);
                    itemViewHolder.animationView.setVisibility(View.VISIBLE);
                    itemViewHolder.animationView.setAnimationFromUrl(((CategoryModel) this.items.get(i)).getIcon());
                    // No animator listener is added on this path, so there is none to clear.
                    itemViewHolder.animationView.setRepeatCount(ValueAnimator.INFINITE);
                } else {
                    itemViewHolder.iconView.setVisibility(View.VISIBLE);
                    itemViewHolder.animationView.setVisibility(View.GONE);
                    Glide.with(this.activity).load(((CategoryModel) this.items.get(i)).getIcon()).listener(new ImageLoadListener2(this, 2)).into(itemViewHolder.iconView);
                }
            }
            if (((CategoryModel) this.items.get(i)).getTitle() != null) {
                itemViewHolder.titleView.setText(((CategoryModel) this.items.get(i)).getTitle());
            }
            if (((CategoryModel) this.items.get(i)).getDescription() != null) {
                itemViewHolder.detailView.setText(((CategoryModel) this.items.get(i)).getDescription());
            }
            // The points text is shown as given, e.g. "50" appears as 50, whereas
            // CategoryCardAdapter appends " Points".
            if (((CategoryModel) this.items.get(i)).getPoints() != null) {
                itemViewHolder.secondaryRow.setVisibility(View.VISIBLE);
                String points = ((CategoryModel) this.items.get(i)).getPoints();
                itemViewHolder.subtitleView.setText(points);
            } else {
                itemViewHolder.secondaryRow.setVisibility(View.GONE);
            }
        } else {
            if (((CategoryModel)this.items.get(i)).getTitle() == null || ((CategoryModel)this.items.get(i)).getTitle().length() <= 0) {
                itemViewHolder.priceView.setVisibility(View.GONE);
            } else {
                itemViewHolder.priceView.setVisibility(View.VISIBLE);
                String title = ((CategoryModel)this.items.get(i)).getTitle();
                itemViewHolder.priceView.setText(title);
            }
            if (((CategoryModel)this.items.get(i)).getDisplayImage() != null) {
                if (((CategoryModel) this.items.get(i)).getDisplayImage().contains(".json")) {
                    itemViewHolder.badgeView.setVisibility(View.GONE);
                    itemViewHolder.iconView.setVisibility(View.GONE);
                    itemViewHolder.animationView.setVisibility(View.VISIBLE);
                    itemViewHolder.animationView.setAnimationFromUrl(((CategoryModel) this.items.get(i)).getDisplayImage());
                    itemViewHolder.animationView.removeAllAnimatorListeners();
                    itemViewHolder.animationView.setRepeatCount(ValueAnimator.INFINITE);
                    itemViewHolder.animationView.addAnimatorListener(new VisibilityOnStartListener(8, this, itemViewHolder.progressBar));
                } else if (((CategoryModel) this.items.get(i)).getDisplayImage().contains(".gif")) {
                    itemViewHolder.badgeView.setVisibility(View.VISIBLE);
                    itemViewHolder.animationView.setVisibility(View.GONE);
                    itemViewHolder.iconView.setVisibility(View.GONE);
                    Glide.with(this.activity).load(((CategoryModel) this.items.get(i)).getDisplayImage()).listener(new HideViewListener(itemViewHolder, 2)).into(itemViewHolder.badgeView);
                } else {
                    itemViewHolder.badgeView.setVisibility(View.GONE);
                    itemViewHolder.animationView.setVisibility(View.GONE);
                    itemViewHolder.iconView.setVisibility(View.VISIBLE);
                    Glide.with(this.activity).load(((CategoryModel) this.items.get(i)).getDisplayImage()).listener(new HideViewListener(itemViewHolder, 3)).into(itemViewHolder.iconView);
                }
            }
        }
        // A new listener is built on every bind, so it always carries the row's current position
        // i, even when the holder was reused from another row.
        itemViewHolder.primaryRow.setOnClickListener(new ItemClickListener(this, i, 13));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemViewHolder PVHPersonImageCard2;

        // This follows the same viewType test as onBindViewHolder. The int argument is not used:
        // getItemViewType is not overridden, so every row of one adapter shares a layout.
        if (this.viewType.matches("smallTask")) {
            PVHPersonImageCard2 = new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_small_task, viewGroup, false));
        } else {
            PVHPersonImageCard2 = new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_full_banner, viewGroup, false));
        }
        return PVHPersonImageCard2;
    }

}
