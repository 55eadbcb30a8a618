/*
 * Shows a list of strings as bulleted rows in a RecyclerView. onCreateViewHolder inflates one row
 * layout per holder, and onBindViewHolder writes each string behind a bullet, or clears the row
 * when the string is null or empty.
 */
package adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;

public final  class BulletAdapter extends RecyclerView.Adapter<BulletViewHolder> {

    /**
     * Stored by reference, so a caller that changes this list must notify the adapter before the
     * next layout pass.
     */
    public final ArrayList<String> items;


    public BulletAdapter(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull BulletViewHolder holder, int position) {

        // When AppUtils.V returns true for an item, the cell's text is cleared so a recycled cell
        // does not show a previous bullet text.
        if (!AppUtils.isNullOrEmpty(items.get(position)))
        {
            // An item "Fast" is shown as a filled circle, two spaces, then "Fast".
            String description = "\u25CF  "+items.get(position);
            holder.bulletText.setText(description);
        }
        else
        {
            holder.bulletText.setText("");
        }
    }

    @NonNull
    @Override
    public BulletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") final View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_bullet, parent, false);
        return new BulletViewHolder(listItem);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
