/*
 * Shows a list of game entries, each row with a title and media loaded through one UrlControl that
 * every row shares. onCreateViewHolder inflates the game row into a ProgressItemViewHolder.
 * onBindViewHolder shows the progress bar, then passes the entry's JSON image and plain image,
 * both media views and the bar to loadMedia. It then sets the title and attaches a click listener
 * built from the adapter and the position.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final ArrayList items;
    public final UrlControl urlControl;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        ProgressItemViewHolder view = (ProgressItemViewHolder) v;
        // Made visible on every bind, so each load starts with the bar showing whatever state the
        // recycled holder had.
        view.progressBar.setVisibility(View.VISIBLE);
        UrlControl urlControl = this.urlControl;
        ArrayList items = this.items;
        urlControl.loadMedia(((CategoryModel) items.get(position)).getJsonImage(), ((CategoryModel) items.get(position)).getImage(), view.animationView, view.image, view.progressBar, null);
        String title = ((CategoryModel) items.get(position)).getTitle();
        view.titleText.setText(title);
        androidx.navigation.c_2 listener = new androidx.navigation.c_2(this, position, 3);
        view.container.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_list, parent, false);
        return new ProgressItemViewHolder(parentView);
    }

    public GameListAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        LayoutInflater.from(activity);
        this.items = items;
        urlControl = new UrlControl(activity);
    }

}
