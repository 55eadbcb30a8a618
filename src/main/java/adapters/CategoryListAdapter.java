/*
 * Binds a list of category entries to card rows. Each row shows either an animated icon or a
 * static image, along with text fields, a points badge, tags, a hint, and optional highlight and
 * new-label effects. onCreateViewHolder inflates the row layout into a CategoryViewHolder4.
 * onBindViewHolder reads the CategoryModel at the position, toggles or fills the holder's views,
 * then hooks an ItemClickListener onto the highlight container. The items list is kept by
 * reference, so its current size drives getItemCount.
 */
package adapters;

import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ImageLoadListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * This is a raw list whose elements are cast to CategoryModel on each read, so any other
     * element type throws ClassCastException at bind time.
     */
    public final ArrayList items;


    public CategoryListAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        new UrlControl(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder4 view = (CategoryViewHolder4) holder;
        ArrayList items = this.items;
        String icon = ((CategoryModel) items.get(position)).getIcon();
        Activity activity = this.activity;
        // An icon URL containing .json, such as one ending in anim.json, plays as a looping Lottie
        // animation with the image hidden. Any other URL loads through Glide into the image view.
        // A null icon leaves both views as the recycled holder last had them.
        if (icon != null) {
            if (((CategoryModel) items.get(position)).getIcon().contains(".json")) {
                view.icon.setVisibility(View.GONE);
                view.animationView.setVisibility(View.VISIBLE);
                view.animationView.setAnimationFromUrl(((CategoryModel) items.get(position)).getIcon());
                view.animationView.setRepeatCount(LottieDrawable.INFINITE);
            } else {
                view.icon.setVisibility(View.VISIBLE);
                view.animationView.setVisibility(View.GONE);
                Glide.with(activity).load(((CategoryModel) items.get(position)).getIcon()).listener(
                        new ImageLoadListener(8, this, view)).into(view.icon);
            }
        }


        // Title, description and button text are written only when non-null, so a null value keeps
        // the text from the holder's previous binding.
        if (((CategoryModel) items.get(position)).getTitle() != null) {
            view.titleText.setText(((CategoryModel) items.get(position)).getTitle());
        }

        if (((CategoryModel) items.get(position)).getDescription() != null) {
            view.descriptionText.setText(((CategoryModel) items.get(position)).getDescription());
        }

        if (((CategoryModel) items.get(position)).getTxtButtone1() != null) {
            view.buttonText.setText(((CategoryModel) items.get(position)).getTxtButtone1());
        }

        // Only the exact string 1 sets the highlight. A null or any other value clears the
        // background, so a recycled row loses an earlier highlight.
        if (((CategoryModel) items.get(position)).getIsBlink() != null && ((CategoryModel) items.get(position)).getIsBlink().equals("1")) {
            view.highlightContainer.setBackground(activity.getDrawable(R.drawable.bg_blink_highlight));
        } else {
            view.highlightContainer.setBackground(null);
        }

        if (((CategoryModel) items.get(position)).getIsNewLable() != null) {
            // matches needs the whole string to equal 1, so 10 hides the label. A shown label
            // fades from 0.2 to full opacity over 400 ms after a 20 ms offset, with
            // LottieDrawable.INFINITE as the repeat count.
            if (((CategoryModel) items.get(position)).getIsNewLable().matches("1")) {
                view.newLabel.setVisibility(View.VISIBLE);
                Animation startAnimation = new AlphaAnimation(0.2F, 1.0F);
                startAnimation.setDuration(400);
                startAnimation.setStartOffset(20);
                startAnimation.setRepeatMode(2);
                startAnimation.setRepeatCount(LottieDrawable.INFINITE);
                view.newLabel.startAnimation(startAnimation);
            } else {
                view.newLabel.setVisibility(View.GONE);
            }
        } else {
            view.newLabel.setVisibility(View.GONE);
        }

        if (((CategoryModel) items.get(position)).getPoints() != null) {
            // Only the exact value 0 hides the badge, so 00 keeps it visible. A value of 50 shows
            // as 50 Points. A null value leaves both the visibility and the text untouched.
            if (((CategoryModel) items.get(position)).getPoints().matches("0")) {
                view.pointsContainer.setVisibility(View.GONE);
            } else {
                view.pointsContainer.setVisibility(View.VISIBLE);
            }
        }

        if (((CategoryModel) items.get(position)).getPoints() != null) {
            view.pointsText.setText(((CategoryModel) items.get(position)).getPoints() + " Points");
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The same
        // color goes to both the card and the tag container.
        if (((CategoryModel) items.get(position)).getBgColor() != null && ((CategoryModel) items.get(position)).getBgColor().length() > 0) {
            view.card.setCardBackgroundColor(Color.parseColor(((CategoryModel) items.get(position)).getBgColor()));
            int bgColor = Color.parseColor(((CategoryModel) items.get(position)).getBgColor());
            view.tagContainer.setBackgroundColor(bgColor);
        }

        if (((CategoryModel) items.get(position)).getBtnColor() != null && ((CategoryModel) items.get(position)).getBtnColor().length() > 0) {
            // A single Drawable object, tinted with SRC_IN so the button color replaces its pixels
            // within its shape, becomes the background of both the points badge and the action
            // button.
            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.bg_tint_button);
            drawable.setColorFilter(new PorterDuffColorFilter(
                    Color.parseColor(((CategoryModel) items.get(position)).getBtnColor()), PorterDuff.Mode.SRC_IN));
            view.pointsContainer.setBackground(drawable);
            view.actionButton.setBackground(drawable);
        }

        // The split trims spaces around each comma, so a , b,c becomes the tags a, b and c.
        if (((CategoryModel) items.get(position)).getTagList() != null && !((CategoryModel) items.get(position)).getTagList().isEmpty()) {
            view.tagContainer.setVisibility(View.VISIBLE);
            List<String> arrayList = Arrays.asList(
                    ((CategoryModel) items.get(position)).getTagList().split("\\s*,\\s*"));
            view.tagContainer.setTags(arrayList);
        } else {
            view.tagContainer.setVisibility(View.GONE);
        }

        if (((CategoryModel) items.get(position)).getHint() != null && ((CategoryModel) items.get(position)).getHint().length() > 0) {
            view.hintContainer.setVisibility(View.VISIBLE);
            // A hint of Watch video shows as Hint : Watch video. An empty or null hint hides the
            // row.
            String hint = "Hint : " + ((CategoryModel) items.get(position)).getHint();
            view.hintText.setText(hint);
        } else {
            view.hintContainer.setVisibility(View.GONE);
        }

        // The listener captures the bind-time position together with the constant 5.
        view.highlightContainer.setOnClickListener(new ItemClickListener(this, position, 5));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_list, parent, false);
        return new CategoryViewHolder4(parentView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
