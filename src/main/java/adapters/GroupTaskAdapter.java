package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import carousel.CarouselAdapter;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

/**
 * Home section "groupTask": the group's tasks as carousel slides (endless when more than one),
 * on SliderAdapter's slide layout. A slide shows its jsonImage (Lottie) or image and, when it has
 * one, its button name; a tap opens the task (AppUtils.openCategory).
 */
public final class GroupTaskAdapter extends CarouselAdapter {
    public final Activity activity;
    public final ArrayList<CategoryModel> items;
    public final UrlControl urlControl;

    public GroupTaskAdapter(Activity activity, ArrayList<CategoryModel> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<>() : items;
        this.urlControl = new UrlControl(activity);
    }

    @Override
    public int getRealCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_default, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        SliderViewHolder view = (SliderViewHolder) holder;
        CategoryModel item = items.get(position);
        view.progress.setVisibility(View.VISIBLE);
        String image = AppUtils.isNullOrEmpty(item.getImage()) ? item.getIcon() : item.getImage();
        urlControl.loadMedia(item.getJsonImage(), image, view.animation, view.image, view.progress, view.card);
        if (!AppUtils.isNullOrEmpty(item.getBtnName())) {
            view.button.setVisibility(View.VISIBLE);
            view.button.setText(item.getBtnName());
        } else {
            view.button.setVisibility(View.GONE);
        }
        view.clickArea.setOnClickListener(v -> AppUtils.openCategory(activity, item));
    }
}
