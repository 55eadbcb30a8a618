/*
 * Shows TaskModel entries as row_category_cards cards. onCreateViewHolder wraps each inflated card
 * in a CardViewHolder, and onBindViewHolder writes the application name to the title and the
 * reward to the caption, then loads the logo link into the icon with Glide. Caption and icon are
 * found under the holder's container on each bind rather than cached.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import galvino.instant.payout.R;

import task.TaskModel;

public final class CardAdapter extends RecyclerView.Adapter {
    public final List items;

    /**
     * The list is stored by reference, so getItemCount tracks its current size.
     */
    public CardAdapter(FragmentActivity context, ArrayList items, String categoryName) {
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        TaskModel task = (TaskModel) items.get(position);
        TextView textView = viewHolder.title;
        textView.setText(task.applicationName);
        ((TextView) viewHolder.container.findViewById(R.id.card_cat_caption)).setText(String.valueOf(task.taskReward));
        // Glide.with(textView) scopes the load to the lifecycle of the view's host, so the request
        // stops when that host is destroyed.
        Glide.with(textView).load(task.applicationLogoLink).into((ImageView) viewHolder.container.findViewById(R.id.card_cat_icon));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_cards, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
