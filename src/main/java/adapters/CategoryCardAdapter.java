/*
 * Fills plan_row cards for a CarouselAdapter subclass from a list of CategoryModel entries, one
 * card per element as reported by getRealCount. createItemViewHolder builds a CategoryViewHolder3,
 * and bindItem fills it on each bind. bindItem sets an icon, which is a Lottie animation for a
 * ".json" URL and otherwise a Glide image, along with the texts and an optional highlight
 * background. It also sets a pulsing "new" label, the points, colours parsed from the model, a
 * comma-separated tag list and a hint. Each card's root view gets a click listener that carries
 * its position.
 */
package adapters;

import android.animation.ValueAnimator;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ImageLoadListener;

import carousel.CarouselAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryCardAdapter extends CarouselAdapter {
    public final Activity context;
    /**
     * Held by reference; each element is cast to CategoryModel in bindItem.
     */
    public final ArrayList items;

    @Override
    public final int getRealCount() {
        // The count of model entries, taken straight from the list.
        return this.items.size();
    }

    public CategoryCardAdapter(Activity fragmentActivity, ArrayList categories) {
        this.context = fragmentActivity;
        this.items = categories;
        new UrlControl(fragmentActivity);
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        return new CategoryViewHolder3(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.plan_row, viewGroup, false));
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder3 PVH = (CategoryViewHolder3) viewHolder;
        if (((CategoryModel)this.items.get(i)).getIcon() != null) {
            // A .json icon shows only the animation view, looped without end. Any other URL goes
            // to the image view through Glide.
            if (((CategoryModel)this.items.get(i)).getIcon().contains(".json")) {
                PVH.icon.setVisibility(View.GONE);
                PVH.animation.setVisibility(View.VISIBLE);
                PVH.animation.setAnimationFromUrl(((CategoryModel)this.items.get(i)).getIcon());
                PVH.animation.setRepeatCount(ValueAnimator.INFINITE);
            } else {
                PVH.icon.setVisibility(View.VISIBLE);
                PVH.animation.setVisibility(View.GONE);
                Glide.with(this.context).load(((CategoryModel)this.items.get(i)).getIcon()).listener(new ImageLoadListener(6, this, PVH)).into(PVH.icon);
            }
        }
        if (((CategoryModel)this.items.get(i)).getTitle() != null) {
            PVH.title.setText(((CategoryModel)this.items.get(i)).getTitle());
        }
        if (((CategoryModel)this.items.get(i)).getDescription() != null) {
            PVH.description.setText(((CategoryModel)this.items.get(i)).getDescription());
        }
        if (((CategoryModel)this.items.get(i)).getTxtButtone1() != null) {
            PVH.buttonText.setText(((CategoryModel)this.items.get(i)).getTxtButtone1());
        }
        // Only the exact string "1" sets the card_background drawable. A null or any other value
        // clears the background, which also removes the highlight from a recycled card.
        if (((CategoryModel)this.items.get(i)).getIsBlink() == null || !((CategoryModel)this.items.get(i)).getIsBlink().equals("1")) {
            PVH.root.setBackground((Drawable) null);
        } else {
            PVH.root.setBackground(this.context.getDrawable(R.drawable.card_background));
        }
        if (((CategoryModel)this.items.get(i)).getIsNewLable() != null) {
            LinearLayout linearLayout = PVH.newLabel;
            // matches("1") needs the whole string to be 1, so "10" or " 1" hide the label.
            if (((CategoryModel)this.items.get(i)).getIsNewLable().matches("1")) {
                linearLayout.setVisibility(View.VISIBLE);
                // The label fades between 20% and full opacity in 400 ms passes after a 20 ms
                // offset. Repeat mode 2 (Animation.REVERSE) runs it back and forth forever.
                Animation alphaAnimation = new AlphaAnimation(0.2F, 1.0F);
                alphaAnimation.setDuration(400L);
                alphaAnimation.setStartOffset(20L);
                alphaAnimation.setRepeatMode(2);
                alphaAnimation.setRepeatCount(ValueAnimator.INFINITE);
                linearLayout.startAnimation(alphaAnimation);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            PVH.newLabel.setVisibility(View.GONE);
        }
        LinearLayout linearLayout2 = PVH.pointsLayout;
        if (((CategoryModel)this.items.get(i)).getPoints() != null) {
            // "0" hides the points layout, and any other non-null value shows it.
            if (((CategoryModel)this.items.get(i)).getPoints().matches("0")) {
                linearLayout2.setVisibility(View.GONE);
            } else {
                linearLayout2.setVisibility(View.VISIBLE);
            }
        }
        String points = ((CategoryModel)this.items.get(i)).getPoints();
        TextView textView = PVH.points;
        if (points != null) {
            // E.g. points "25" is shown as "25 Points".
            textView.setText(((CategoryModel)this.items.get(i)).getPoints() + " Points");
        }
        // Color.parseColor throws IllegalArgumentException on an unrecognised string, such as a
        // hex value without '#'. Such a colour is skipped.
        if (!(((CategoryModel)this.items.get(i)).getBgColor() == null || ((CategoryModel)this.items.get(i)).getBgColor().length() <= 0)) {
            try {
                PVH.card.setCardBackgroundColor(Color.parseColor(((CategoryModel)this.items.get(i)).getBgColor()));
                PVH.tags.setBackgroundColor(Color.parseColor(((CategoryModel)this.items.get(i)).getBgColor()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // The same tinted drawable object is set on both pointsLayout and actionButton. SRC_IN
        // keeps the drawable's shape and replaces its colour with the parsed one, e.g. "#FF5722".
        // If parseColor throws, neither background is changed.
        if (!(((CategoryModel)this.items.get(i)).getBtnColor() == null || ((CategoryModel)this.items.get(i)).getBtnColor().length() <= 0)) {
            Drawable drawable2 = ContextCompat.getDrawable(this.context, R.drawable.rounded_btn);
            try {
                drawable2.setColorFilter(new PorterDuffColorFilter(Color.parseColor(((CategoryModel)this.items.get(i)).getBtnColor()), PorterDuff.Mode.SRC_IN));
                PVH.pointsLayout.setBackground(drawable2);
                PVH.actionButton.setBackground(drawable2);
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (((CategoryModel)this.items.get(i)).getTagList() == null || ((CategoryModel)this.items.get(i)).getTagList().isEmpty()) {
            PVH.tags.setVisibility(View.GONE);
        } else {
            PVH.tags.setVisibility(View.VISIBLE);
            // The regex splits on commas and drops the spaces around them, so "new, hot ,top"
            // gives [new, hot, top].
            List<String> tags = Arrays.asList(((CategoryModel)this.items.get(i)).getTagList().split("\\s*,\\s*"));
            PVH.tags.setTags(tags);
        }
        if (((CategoryModel)this.items.get(i)).getHint() == null || ((CategoryModel)this.items.get(i)).getHint().length() <= 0) {
            PVH.hintLayout.setVisibility(View.GONE);
        } else {
            PVH.hintLayout.setVisibility(View.VISIBLE);
            // E.g. a hint "tap twice" becomes "Hint : tap twice".
            String format = String.format("Hint : %s", ((CategoryModel)this.items.get(i)).getHint());
            PVH.hint.setText(format);
        }
        // A new listener is attached on each bind, so it always holds this card's current
        // position.
        PVH.root.setOnClickListener(new ItemClickListener(this, i, 3));
    }
}
