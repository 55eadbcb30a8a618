/*
 * Feeds CategoryModel entries to a CarouselAdapter as button cards inflated from item_button_card.
 * On the first holder only, createItemViewHolder records the button's stock text colour and
 * background. bindItem then applies each item's own colours or restores those stock values, so
 * recycled cards do not keep another item's styling. Media loading goes through the UrlControl
 * built in the constructor, and taps on the click area go to a c_2 listener built from the adapter
 * and the position.
 */
package adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import carousel.CarouselAdapter;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class ButtonCardAdapter extends CarouselAdapter {
    public final Activity activity;
    public final ArrayList items;
    public final UrlControl urlControl;
    /**
     * Captured from the first inflated holder and null until createItemViewHolder has run once.
     */
    private ColorStateList defaultTextColor;
    /**
     * Kept as a ConstantState so each bind can make its own Drawable copy rather than share one
     * instance between buttons. It is null if the stock button has no background.
     */
    private Drawable.ConstantState defaultBackground;


    public ButtonCardAdapter(Activity activity, ArrayList arrayList) {

        this.activity = activity;
        this.items = arrayList;
        this.urlControl = new UrlControl(activity);


    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, final int i)
    {
        ButtonViewHolder viewHolder = (ButtonViewHolder) holder;


        viewHolder.progressBar.setVisibility(View.VISIBLE);
        // The progress bar is made visible before this call and is handed to loadMedia along with
        // the JSON value, the image value, both media views and the card.
        urlControl.loadMedia(((CategoryModel) items.get(i)).getJsonImage(), ((CategoryModel) items.get(i)).getImage(), viewHolder.animation, viewHolder.image, viewHolder.progressBar, viewHolder.card);
        // A null or empty button name hides the button entirely.
        if (((CategoryModel) items.get(i)).getBtnName() != null && ((CategoryModel) items.get(i)).getBtnName().length() > 0) {
            viewHolder.button.setVisibility(View.VISIBLE);
            viewHolder.button.setText(((CategoryModel) items.get(i)).getBtnName());
            // Colour strings must be in a form Color.parseColor accepts, such as "#FF5722";
            // otherwise it throws and binding stops at this point.
            if (!AppUtils.isNullOrEmpty(((CategoryModel) items.get(i)).getBtnTextColor()))
                viewHolder.button.setTextColor(Color.parseColor(((CategoryModel) items.get(i)).getBtnTextColor()));
            else viewHolder.button.setTextColor(defaultTextColor);
            if (((CategoryModel) items.get(i)).getBtnColor() != null && ((CategoryModel) items.get(i)).getBtnColor().length() > 0) {
                Drawable mDrawable = ContextCompat.getDrawable(activity, R.drawable.bg_tint_button);
                // SRC_IN keeps the drawable's shape but fills it with the parsed colour, so
                // "#00AA00" gives a green button shaped like bg_tint_button.
                mDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(((CategoryModel) items.get(i)).getBtnColor()), PorterDuff.Mode.SRC_IN));
                viewHolder.button.setBackground(mDrawable);
            } else viewHolder.button.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable(activity.getResources()));
        } else viewHolder.button.setVisibility(View.GONE);

        androidx.navigation.c_2 listener = new androidx.navigation.c_2(this, i,12);
        viewHolder.container.setOnClickListener(listener);
    }


    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent) {
        ButtonViewHolder viewHolder = new ButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button_card, parent, false));
        if (defaultTextColor == null) {
            defaultTextColor = viewHolder.button.getTextColors();
            Drawable background = viewHolder.button.getBackground();
            defaultBackground = background == null ? null : background.getConstantState();
        }
        return viewHolder;
    }

    @Override
    public final int getRealCount() {
        return items.size();
    }

}
