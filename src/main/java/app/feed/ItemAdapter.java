/*
 * Shows TaskModel entries as row_category_shape rows, mirroring CardAdapter. onCreateViewHolder
 * wraps each inflated row in a ShapeViewHolder, and onBindViewHolder sets the application name as
 * the title and the reward as the caption, then loads the logo link into the icon with Glide.
 * Caption and icon are looked up under the holder's container at every bind.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import galvino.instant.payout.R;

import task.TaskModel;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final List items;

    /**
     * The list is kept by reference, so items added to it later are counted once the RecyclerView
     * is notified.
     */
    public ItemAdapter(Context context, ArrayList items, String categoryName) {
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShapeViewHolder viewHolder = (ShapeViewHolder) holder;
        TaskModel task = (TaskModel) items.get(position);
        TextView textView = viewHolder.title;
        // The reward in the caption goes through String.valueOf, so 25 appears as 25.
        textView.setText(task.applicationName);
        ((TextView) viewHolder.container.findViewById(R.id.shape_cat_caption)).setText(String.valueOf(task.taskReward));
        Glide.with(textView).load(task.applicationLogoLink).into((ImageView) viewHolder.container.findViewById(R.id.shape_cat_icon));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_shape, parent, false);
        return new ShapeViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
