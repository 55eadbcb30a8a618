/*
 * Binds category items to widget cards. Each row gets an icon (a Lottie animation or a Glide
 * image), a background image, a title, details, a price line, a tinted right panel and an optional
 * blinking label. Each field is checked before use. A tap on the bottom area passes the item and
 * its position to the listener given at construction. The activity is the context for Glide and
 * resources, so binds should run only while it is alive.
 */
package adapters;

import com.bumptech.glide.Glide;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.CallbackDispatcher;
import app.handlers.ImageLoadListener2;
import listeners.ClickListener;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final  class CategoryAdapter5 extends RecyclerView.Adapter<FullItemViewHolder> {

    public final Activity activity;
    public final ArrayList<CategoryModel> items;
    public final ClickListener listener;
    public final UrlControl urlControl;

    public CategoryAdapter5(Activity activity, ArrayList<CategoryModel> items, CallbackDispatcher callbackDispatcher) {
        this.activity = activity;
        this.items = items;
        // The dispatcher is stored as the click listener, so it must be a ClickListener for this
        // assignment to compile.
        listener = callbackDispatcher;
        urlControl = new UrlControl(activity);
    }

    @Override
    public void onBindViewHolder(@NonNull final FullItemViewHolder holder, int position) {

        if (!AppUtils.isNullOrEmpty(items.get(position).getIcon())) {
            // An icon URL containing ".json" is loaded as a Lottie animation from that URL and
            // looped forever. Any other URL goes through Glide into the static icon view. Both
            // branches toggle both views, so a recycled row shows only one of them.
            if (items.get(position).getIcon().contains(".json")) {
                holder.iconImage.setVisibility(View.GONE);
                holder.animationView.setVisibility(View.VISIBLE);
                holder.animationView.setAnimationFromUrl(items.get(position).getIcon());
                holder.animationView.setRepeatCount(ValueAnimator.INFINITE);
            } else {
                holder.iconImage.setVisibility(View.VISIBLE);
                holder.animationView.setVisibility(View.GONE);
                Glide.with(activity).load(items.get(position).getIcon()).listener(new ImageLoadListener2(this,4)).into(holder.iconImage);
            }
        }

        if (!AppUtils.isNullOrEmpty(items.get(position).getBgImage())) {
            Glide.with(activity).load(items.get(position).getBgImage()).into(holder.thumbImage);
        }

        if (!AppUtils.isNullOrEmpty(items.get(position).getTitle())) {
            holder.titleText.setVisibility(View.VISIBLE);
            String descriptionValue = "" + items.get(position).getTitle();
            holder.titleText.setText(descriptionValue);
        }

        if (!AppUtils.isNullOrEmpty(items.get(position).getDetails())) {
            holder.rewardText.setVisibility(View.VISIBLE);
            String descriptionValue = "" + items.get(position).getDetails();
            holder.rewardText.setText(descriptionValue);
        }
        else{
            holder.rewardText.setVisibility(View.GONE);
        }

        if (!AppUtils.isNullOrEmpty(items.get(position).getAmount())) {
            holder.leftContainer.setVisibility(View.VISIBLE);
            // An amount of "100" shows as "100 = " in the subtitle. The minimum points go
            // separately into priceText.
            String Point = items.get(position).getAmount() + " = ";
            holder.subtitleText.setText(Point);
        }else {
            holder.leftContainer.setVisibility(View.GONE);
        }
        if (items.get(position).getMinPoint() != null) {
            holder.priceText.setText(items.get(position).getMinPoint());
        }
        if (!AppUtils.isNullOrEmpty(items.get(position).getBgColor())) {
            // SRC_IN keeps the drawable's shape and alpha but paints it fully in the item's color.
            // The color string must be one Color.parseColor accepts, such as "#RRGGBB" or
            // "#AARRGGBB", or the call throws.
            Drawable background = ContextCompat.getDrawable(activity, R.drawable.widget_red);
            background.setColorFilter(new PorterDuffColorFilter(Color.parseColor(items.get(position).getBgColor()), PorterDuff.Mode.SRC_IN));
            holder.rightContainer.setBackground(background);
        }

        if (!AppUtils.isNullOrEmpty(items.get(position).getLable())) {
            // A label made only of whitespace is hidden as well, through this trim check.
            if (!items.get(position).getLable().trim().isEmpty()) {
                holder.topLayout.setVisibility(View.VISIBLE);
                String labelValue = items.get(position).getLable();
                holder.statusText.setText(labelValue);
                // The label area blinks. After a 20 ms offset, alpha rises from 0.2 to 1 over 400
                // ms, then REVERSE runs it back down, and this repeats without end.
                Animation animation = new AlphaAnimation(0.2F, 1.0F);
                animation.setDuration(400);
                animation.setStartOffset(20);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(ValueAnimator.INFINITE);
                holder.topLayout.startAnimation(animation);
            } else {
                holder.topLayout.setVisibility(View.GONE);
            }
        } else {
            holder.topLayout.setVisibility(View.GONE);
        }

        // The lambda captures the bound position, so the listener gets the item that was at that
        // index when the row was last bound.
        holder.bottomLayout.setOnClickListener(view -> listener.onItemCallbackListener(items.get(position),position));

    }

    @NonNull
    @Override
    public FullItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        @SuppressLint("InflateParams") final View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget, parent, false);
        return new FullItemViewHolder(listItem);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
