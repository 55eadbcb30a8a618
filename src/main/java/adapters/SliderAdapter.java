/*
 * Supplies a CarouselAdapter with CategoryModel slides, reporting the list size as the real count
 * and building and binding each slide. The sliderType string selects both the layout in
 * createItemViewHolder and the bind path in bindItem. "TopSlider" and "ReferSlider" load media
 * through UrlControl.loadMedia and show an optional colored button. Any other value shows
 * getDisplayImage as a Lottie animation or a Glide image. Every slide gets a click listener with
 * its position.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.handlers.ImageLoadListener;
import carousel.CarouselAdapter;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class SliderAdapter extends CarouselAdapter {

    /**
     * Each element is cast to CategoryModel when a slide is bound.
     */
    public final ArrayList items;
    public final Activity activity;
    /**
     * Fixed value that matches neither "TopSlider" nor "ReferSlider", so the default layout and
     * the display-image bind path are the ones in effect.
     */
    public final String sliderType = "BottomSlider";
    public final UrlControl urlControl;

    public SliderAdapter(final Activity activity, final ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.urlControl = new UrlControl(activity);
    }

    @Override
    public int getRealCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        // matches needs the whole string, so only the exact names select the top or refer layout.
        // Everything else gets the default layout.
        if (this.sliderType.matches("TopSlider")) {
            return new SliderViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_top, parent, false));
        } else if (this.sliderType.matches("ReferSlider")) {
            return new SliderViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_refer, parent, false));
        } else {
            return new SliderViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_default, parent, false));
        }
    }

    @Override
    public void bindItem(final RecyclerView.ViewHolder viewHolder, final int i) {
        final SliderViewHolder sliderViewHolder = (SliderViewHolder)viewHolder;
        // Shown on each bind because a recycled holder may have had its bar hidden.
        sliderViewHolder.progress.setVisibility(View.VISIBLE);
        final String sliderType = this.sliderType;
        final boolean matches = sliderType.matches("TopSlider");
        final Activity activity = this.activity;
        final ArrayList items = this.items;
        if (!matches && !sliderType.matches("ReferSlider")) {
            // A null display image leaves the media views and card as the recycled holder had
            // them.
            if (((CategoryModel)items.get(i)).getDisplayImage() != null) {
                final boolean contains = ((CategoryModel)items.get(i)).getDisplayImage().contains(".json");
                final View card = sliderViewHolder.card;
                final ImageView image = sliderViewHolder.image;
                final LottieAnimationView animation = sliderViewHolder.animation;
                if (contains) {
                    image.setVisibility(View.GONE);
                    animation.setVisibility(View.VISIBLE);
                    // The card is shown only with a Lottie slide and hidden for a Glide image. A
                    // ".json" URL gives image GONE, animation VISIBLE and card VISIBLE.
                    card.setVisibility(View.VISIBLE);
                    animation.setAnimationFromUrl(((CategoryModel)items.get(i)).getDisplayImage());
                    animation.setRepeatCount(LottieDrawable.INFINITE);
                    // Clearing first keeps a reused animation view from collecting listeners
                    // across binds.
                    animation.removeAllAnimatorListeners();
                    animation.addAnimatorListener(new VisibilityOnStartListener(7, this, sliderViewHolder));
                }
                else {
                    animation.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    card.setVisibility(View.GONE);
                    Glide.with(activity).load(((CategoryModel)items.get(i)).getDisplayImage()).listener(new ImageLoadListener(17, this, sliderViewHolder)).into(image);
                }
            }
        }
        else {
            // Both media sources go to loadMedia along with the animation, image, progress and
            // card views.
            this.urlControl.loadMedia(((CategoryModel)items.get(i)).getJsonImage(), ((CategoryModel)items.get(i)).getImage(), sliderViewHolder.animation, sliderViewHolder.image, sliderViewHolder.progress, sliderViewHolder.card);
            // The button is shown only for a non-empty name. Otherwise it is hidden, so a recycled
            // slide cannot keep an old label.
            if (((CategoryModel)items.get(i)).getBtnName() != null && ((CategoryModel)items.get(i)).getBtnName().length() > 0) {
                final TextView button = sliderViewHolder.button;
                button.setVisibility(View.VISIBLE);
                button.setText(((CategoryModel) items.get(i)).getBtnName());
                // The text color is applied only when a value is present. The button otherwise
                // keeps whatever color it last had.
                if (!AppUtils.isNullOrEmpty(((CategoryModel)items.get(i)).getBtnTextColor())) {
                    // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
                    // IllegalArgumentException otherwise. An unsupported value is skipped.
                    try {
                        button.setTextColor(Color.parseColor(((CategoryModel) items.get(i)).getBtnTextColor()));
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                if (((CategoryModel)items.get(i)).getBtnColor() != null && ((CategoryModel)items.get(i)).getBtnColor().length() > 0) {
                    final Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.bg_tint_button);
                    try {
                        // SRC_IN paints the parsed color over the drawable's opaque pixels and
                        // keeps its shape. If the color fails to parse, the background is not
                        // replaced.
                        drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(((CategoryModel)items.get(i)).getBtnColor()), PorterDuff.Mode.SRC_IN));
                        button.setBackground(drawable);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }
            else {
                sliderViewHolder.button.setVisibility(View.GONE);
            }
        }
        // The position i is captured at bind time, together with the adapter and the value 2.
        sliderViewHolder.clickArea.setOnClickListener(new androidx.navigation.c_2(this, i, 2));
    }
}
