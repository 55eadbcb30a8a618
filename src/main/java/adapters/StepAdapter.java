/*
 * Lists step texts, colouring each row with optional hex strings from its CategoryModel. The first
 * holder created captures the layout's default text colours and background. Rows with no colour
 * restore those defaults, so a recycled row does not keep another row's colours.
 */
package adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.model.CategoryModel;

public final class StepAdapter extends RecyclerView.Adapter {

    public final ArrayList<CategoryModel> items;
    private ColorStateList defaultTextColors;
    /**
     * Stored as a ConstantState so that each row gets its own Drawable from newDrawable instead of
     * all rows sharing one instance.
     */
    private Drawable.ConstantState defaultBackground;

    public StepAdapter(ArrayList<CategoryModel> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_step_layout, parent, false);
        HeaderViewHolder vh = new HeaderViewHolder(v);
        // Captured once, from the first inflated row, before any bind has recoloured it.
        if (defaultTextColors == null) {
            defaultTextColors = vh.titleText.getTextColors();
            Drawable bg = vh.container.getBackground();
            defaultBackground = bg == null ? null : bg.getConstantState();
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.titleText.setText(items.get(position).getSteps());

        // A null color restores the layout's default color.
        if (items.get(position).getFontcolor() != null){
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything else; that exception is not caught here.
            int color = Color.parseColor(items.get(position).getFontcolor());
            headerViewHolder.titleText.setTextColor(color);
        } else {
            headerViewHolder.titleText.setTextColor(defaultTextColors);
        }

        if (items.get(position).getBgColor() != null){
            int color = Color.parseColor(items.get(position).getBgColor());
            headerViewHolder.container.setBackgroundColor(color);
        } else {
            headerViewHolder.container.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
