/*
 * Binds each CategoryModel in the list to a row showing its title, description and icon, and
 * attaches a click handler built with this adapter and the row's position. Rows are inflated from
 * item_category_info and bound on every scroll into view.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryInfoAdapter extends RecyclerView.Adapter {
	public final Activity activity;
	public final ArrayList categories;

	public CategoryInfoAdapter(final FragmentActivity activity, final ArrayList categories) {
		this.activity = activity;
		this.categories = categories;
		new UrlControl((Activity) activity);
	}

	public final int getItemCount() {
		return categories.size();
	}

	public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
		final StatusViewHolder statusViewHolder = (StatusViewHolder) viewHolder;
		final CategoryModel item = (CategoryModel) categories.get(n);
		// A null title or description skips setText, so a recycled row keeps the text of the item
		// it showed before.
		if (item.getTitle() != null) {
			statusViewHolder.title.setText((CharSequence) item.getTitle());
		}
		if (item.getDescription() != null) {
			statusViewHolder.subtitle.setText((CharSequence) item.getDescription());
		}
		// The handler gets this adapter, the bound position and the code 5.
		statusViewHolder.container.setOnClickListener(
				new androidx.navigation.c_2(this, n, 5));
		final Activity activity = this.activity;
		// Glide loads the icon on every bind and replaces whatever image the recycled view held.
		Glide.with(activity).load(item.getIcon()).into(statusViewHolder.icon);
	}

	public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
		return new StatusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
				R.layout.item_category_info, viewGroup, false));
	}
}
