/*
 * Base adapter for the carousel. Subclasses supply the real item count, view holder creation and
 * binding, and the final overrides route RecyclerView's calls to them, mapping each adapter
 * position onto a real item.
 */
package carousel;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract int getRealCount();

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Example: with 3 real items, position 7 binds item 7 % 3 = 1.
        bindItem(holder, position % getRealCount());
    }

    // More than one item scrolls endlessly; positions wrap around the real count.
    @Override
    public final int getItemCount() {
        // With zero real items this returns 0, so binding is never reached and the modulo never
        // divides by zero.
        return getRealCount() > 1 ? Integer.MAX_VALUE : getRealCount();
    }

}
