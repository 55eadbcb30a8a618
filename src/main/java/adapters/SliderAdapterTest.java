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
 * Home section "singleslider1": a vertical list of full-width banners. Each banner shows its
 * jsonImage (Lottie) or image; a tap opens what the banner points to (AppUtils.openCategory).
 */
public final class SliderAdapterTest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<CategoryModel> items;
    public final UrlControl urlControl;

    public SliderAdapterTest(Activity activity, ArrayList<CategoryModel> items) {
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
        return new FullImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_full_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FullImageViewHolder view = (FullImageViewHolder) holder;
        CategoryModel item = items.get(position);
        view.progress.setVisibility(View.VISIBLE);
        urlControl.loadMedia(item.getJsonImage(), item.getImage(), view.animationView, view.image, view.progress, null);
        view.container.setOnClickListener(v -> AppUtils.openCategory(activity, item));
    }
}
