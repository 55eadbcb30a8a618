package adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.model.CategoryModel;

public final class StepAdapter extends RecyclerView.Adapter {

    public final ArrayList<CategoryModel> items;

    public StepAdapter(ArrayList<CategoryModel> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both the text and the background colors pass through Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot parse.
        View v = com.anythink.basead.ui.thirdparty.d.d(parent, R.layout.list_step_layout, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.titleText.setText(items.get(position).getSteps());

        // A null color leaves whatever this recycled holder last showed.
        if (items.get(position).getFontcolor() != null){
            int color = Color.parseColor(items.get(position).getFontcolor());
            headerViewHolder.titleText.setTextColor(color);
        }

        if (items.get(position).getBgColor() != null){
            int color = Color.parseColor(items.get(position).getBgColor());
            headerViewHolder.container.setBackgroundColor(color);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
