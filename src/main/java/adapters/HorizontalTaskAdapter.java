package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

/**
 * Home section "hotizontalTaskList": a horizontal strip of task tiles (icon or Lottie, title), on
 * the tile layout of GameListAdapter. A tap opens the task (AppUtils.openCategory).
 */
public final class HorizontalTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<CategoryModel> items;
    public final UrlControl urlControl;

    public HorizontalTaskAdapter(Activity activity, ArrayList<CategoryModel> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<>() : items;
        this.urlControl = new UrlControl(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgressItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgressItemViewHolder view = (ProgressItemViewHolder) holder;
        CategoryModel item = items.get(position);
        view.progressBar.setVisibility(View.VISIBLE);
        String image = AppUtils.isNullOrEmpty(item.getIcon()) ? item.getImage() : item.getIcon();
        urlControl.loadMedia(item.getJsonImage(), image, view.animationView, view.image, view.progressBar, null);
        view.titleText.setText(item.getTitle());
        view.container.setOnClickListener(v -> AppUtils.openCategory(activity, item));
    }
}
