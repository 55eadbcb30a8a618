/*
 * Binds a list of category models to category rows, and each row is drawn one of two ways. When a
 * model's banner flag is "1", the row shows only a badge image or animation on a tinted
 * background. Otherwise it shows the icon, title, description, points, colors, an optional
 * referral line and tags. Every bind reads the model again by position from the shared list, and
 * every row's card gets a click listener built from this adapter and the bound position.
 */
package adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ImageLoadListener;
import app.handlers.ImageLoadListener2;

import callbacks.CategoryClickListener;

import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryAdapter2 extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * This is a raw list, and each element is cast to CategoryModel at bind time, so any other
     * element type fails with a ClassCastException.
     */
    public final ArrayList categories;
    public final CategoryClickListener listener;

    public CategoryAdapter2(Activity activity, ArrayList categories, CategoryClickListener listener) {
        this.activity = activity;
        this.categories = categories;
        this.listener = listener;
        new UrlControl(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same tag layout and holder type, and viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_tag, parent, false);
        return new TagCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        TagCardViewHolder holderObj = (TagCardViewHolder) holder;

        // matches("1") needs the whole string to be exactly 1, so a value such as "1 " or "11"
        // falls through to the normal row branch.
        if (!AppUtils.isNullOrEmpty(((CategoryModel) categories.get(position)).getIsShowBanner()) && ((CategoryModel) categories.get(position)).getIsShowBanner().matches("1")) {
            if (((CategoryModel) categories.get(position)).getBtnColor() != null && ((CategoryModel) categories.get(position)).getBtnColor().length() > 0) {

                Drawable mDrawableName = ContextCompat.getDrawable(activity, R.drawable.bg_blink_highlight);
                // SRC_IN keeps the drawable's alpha and replaces the color of every visible pixel
                // with the button color. parseColor throws IllegalArgumentException for a string
                // it cannot read, and nothing here catches it.
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(Color.parseColor(((CategoryModel) categories.get(position)).getBtnColor()), PorterDuff.Mode.SRC_IN);
                mDrawableName.setColorFilter(porterDuffColorFilter);

                holderObj.badgeLayout.setBackground(mDrawableName);
            } else
                holderObj.badgeLayout.setBackground(null);

            if (!AppUtils.isNullOrEmpty(((CategoryModel) categories.get(position)).getDisplayImage())) {

                holderObj.badgeLayout.setVisibility(View.VISIBLE);
                holderObj.leftRow.setVisibility(View.GONE);

                // Any URL containing .json is treated as a Lottie animation that loops without
                // end, and anything else goes to Glide as a plain image.
                if (((CategoryModel) categories.get(position)).getDisplayImage().contains(".json")) {
                    holderObj.imageView.setVisibility(View.GONE);
                    holderObj.overlayLottieView.setVisibility(View.VISIBLE);
                    holderObj.overlayLottieView.setAnimationFromUrl(((CategoryModel) categories.get(position)).getDisplayImage());
                    holderObj.overlayLottieView.setRepeatCount(LottieDrawable.INFINITE);
                } else {
                    holderObj.imageView.setVisibility(View.VISIBLE);
                    holderObj.overlayLottieView.setVisibility(View.GONE);

                    Glide.with(activity).load(((CategoryModel) categories.get(position)).getDisplayImage()).listener(new ImageLoadListener2(this, 3)).into(holderObj.imageView);
                }
            }
        } else {
            holderObj.badgeLayout.setVisibility(View.GONE);
            holderObj.leftRow.setVisibility(View.VISIBLE);

            if (!AppUtils.isNullOrEmpty(((CategoryModel) categories.get(position)).getIcon())) {
                if (((CategoryModel) categories.get(position)).getIcon().contains(".json")) {
                    holderObj.iconView.setVisibility(View.GONE);
                    holderObj.lottieView.setVisibility(View.VISIBLE);
                    holderObj.lottieView.setAnimationFromUrl(((CategoryModel) categories.get(position)).getIcon());
                    holderObj.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                } else {
                    holderObj.iconView.setVisibility(View.VISIBLE);
                    holderObj.lottieView.setVisibility(View.GONE);

                    Glide.with(activity).load(((CategoryModel) categories.get(position)).getIcon()).listener(new ImageLoadListener(20, this, holderObj)).into(holderObj.iconView);
                }
            }
            // Empty values are written as "" rather than skipped, so a recycled holder never shows
            // an earlier row's text.
            if (!AppUtils.isNullOrEmpty(((CategoryModel) categories.get(position)).getTitle())) {
                String title = ((CategoryModel) categories.get(position)).getTitle();
                holderObj.titleView.setText(title);
            } else
                holderObj.titleView.setText("");

            if (!AppUtils.isNullOrEmpty(((CategoryModel) categories.get(position)).getDescription())) {
                String desc = ((CategoryModel) categories.get(position)).getDescription();
                holderObj.subtitleView.setText(desc);
            } else
                holderObj.subtitleView.setText("");

            if (!AppUtils.isNullOrEmpty(((CategoryModel) categories.get(position)).getPoints())) {
                String pts = ((CategoryModel) categories.get(position)).getPoints();
                holderObj.labelView.setText(pts);
            } else
                holderObj.labelView.setText("");

            // Unlike the text fields above, an empty background color leaves the container's
            // previous background in place.
            if (((CategoryModel) categories.get(position)).getBgColor() != null && ((CategoryModel) categories.get(position)).getBgColor().length() > 0) {
                holderObj.tagContainer.setBackgroundColor(Color.parseColor(((CategoryModel) categories.get(position)).getBgColor()));
            }

            if (((CategoryModel) categories.get(position)).getBtnColor() != null && ((CategoryModel) categories.get(position)).getBtnColor().length() > 0) {

                Drawable background = holderObj.progressLayout.getBackground();
                // The progress layout's background must be a GradientDrawable or this cast throws.
                // mutate() gives this view its own copy of the drawable state, so the 2 px stroke
                // color does not spread to other views that use the same resource.
                GradientDrawable gradientDrawable = (GradientDrawable) background;

                gradientDrawable.mutate();
                gradientDrawable.setStroke(2, android.graphics.Color.parseColor(((CategoryModel) categories.get(position)).getBtnColor()));

                // The right row gets the same button color through a freshly loaded drawable
                // tinted with SRC_IN.
                Drawable mDrawableName = ContextCompat.getDrawable(activity, R.drawable.bg_tint_right_row);
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(Color.parseColor(((CategoryModel) categories.get(position)).getBtnColor()), PorterDuff.Mode.SRC_IN);
                mDrawableName.setColorFilter(porterDuffColorFilter);

                holderObj.rightRow.setBackground(mDrawableName);
            }

            if (!AppUtils.isNullOrEmpty(((CategoryModel) categories.get(position)).getIsShareTask()) && ((CategoryModel) categories.get(position)).getIsShareTask().equals("1")) {
                holderObj.topRow.setVisibility(View.VISIBLE);
                // For a share point value of 50 this reads "50 Points / Task Referral", and a null
                // value prints as null.
                String p = ((CategoryModel) categories.get(position)).getShareTaskPoint() + " Points / Task Referral";
                holderObj.valueView.setText(p);
            } else
                holderObj.topRow.setVisibility(View.GONE);

            if (((CategoryModel) categories.get(position)).getTagList() != null && !((CategoryModel) categories.get(position)).getTagList().isEmpty()) {

                holderObj.tagContainer.setVisibility(View.VISIBLE);

                // Tags come as one comma-separated string
                List<String> li = Arrays.asList(((CategoryModel) categories.get(position)).getTagList().split("\\s*,\\s*"));
                // For "a , b,c" the split gives a, b and c, with the spaces around each comma
                // dropped. Arrays.asList returns a fixed-size list backed by that array.
                holderObj.tagContainer.setTags(li);

            } else
                holderObj.tagContainer.setVisibility(View.GONE);
        }
        // The position is captured when the row is bound, so the listener keeps that index until
        // the row is bound again. It is passed together with this adapter and the constant 15.
        holderObj.cardView.setOnClickListener(new ItemClickListener(this, position, 15));
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so any change to that list needs a matching
        // notify call before it shows on screen.
        return categories.size();
    }
}
