/*
 * Binds category models to compact icon tiles, each showing an image or a looping Lottie
 * animation, a title, an optional points panel tinted with the button color, and a click target.
 * All binding runs inside one try block whose exceptions are dropped, so a failure part way
 * through leaves the rest of that tile as it was.
 */
package adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ImageLoadListener;

import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryIconAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;

    public CategoryIconAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        new UrlControl(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_icon, parent, false);
        return new LottieItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        LottieItemViewHolder holderObj = (LottieItemViewHolder) holder;

        // Any exception, such as a bad color string or a list element that is not a CategoryModel,
        // stops binding at that step and is not logged.
        try {
            // A null icon leaves both icon views untouched. A URL containing .json is played as a
            // looping Lottie animation, and anything else is loaded by Glide.
            if (((CategoryModel) items.get(position)).getIcon() != null) {
                if (!((CategoryModel) items.get(position)).getIcon().contains(".json")) {
                    holderObj.iconView.setVisibility(View.VISIBLE);
                    holderObj.animationView.setVisibility(View.GONE);

                    Glide.with(activity).load(((CategoryModel) items.get(position)).getIcon()).listener(new ImageLoadListener(12, this, holderObj)).into(holderObj.iconView);
                } else {
                    holderObj.iconView.setVisibility(View.GONE);
                    holderObj.animationView.setVisibility(View.VISIBLE);
                    holderObj.animationView.setAnimationFromUrl(((CategoryModel) items.get(position)).getIcon());
                    holderObj.animationView.setRepeatCount(LottieDrawable.INFINITE);
                }
            }

            if (((CategoryModel) items.get(position)).getTitle() != null) {
                // Selecting the title lets a marquee ellipsis scroll, if the layout sets one.
                holderObj.titleView.setSelected(true);
                String name = ((CategoryModel) items.get(position)).getTitle();
                holderObj.titleView.setText(name);
            }

            // Only null hides the points panel; an empty string still shows the panel, with blank
            // text.
            if (((CategoryModel) items.get(position)).getPoints() != null) {
                holderObj.rightPanel.setVisibility(View.VISIBLE);
                String points = ((CategoryModel) items.get(position)).getPoints();
                holderObj.subtitleView.setText(points);
            } else {
                holderObj.rightPanel.setVisibility(View.GONE);
            }

            if (((CategoryModel) items.get(position)).getBtnColor() != null && ((CategoryModel) items.get(position)).getBtnColor().length() > 0) {

                // A fresh drawable is loaded on each bind and tinted with SRC_IN, so the panel
                // takes the button color while keeping the drawable's shape.
                Drawable d = ContextCompat.getDrawable(activity, R.drawable.bg_tint_right_panel);
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(Color.parseColor(((CategoryModel) items.get(position)).getBtnColor()), PorterDuff.Mode.SRC_IN);
                d.setColorFilter(porterDuffColorFilter);

                holderObj.rightPanel.setBackground(d);

            }

            // The click target is the left panel, which receives the bind-time position and the
            // constant 9.
            holderObj.leftPanel.setOnClickListener(new ItemClickListener(this, position, 9));

        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
