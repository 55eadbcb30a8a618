/*
 * Binds CategoryModel entries to item_offer_profile rows in ProfileViewHolder. The icon is a
 * looping Lottie animation when its URL contains ".json" and a Glide image otherwise. Each row
 * also has a "Win : " points line, a title, a description and a divider. The whole bind runs in
 * one try block, and each row's container forwards taps to an ItemClickListener built from the
 * adapter, the position and the code 10.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.handlers.ImageLoadListener;
import listeners.ClickListener;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class OfferAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;
    public final ClickListener callback;

    public OfferAdapter(Activity activity, ArrayList arrayList, com.google.firebase.messaging.f clickListener) {
        this.activity = activity;
        LayoutInflater.from(activity);
        this.items = arrayList;
        new UrlControl(activity);
        this.callback = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProfileViewHolder viewHolder = (ProfileViewHolder) holder;

        try {
            // A null icon leaves both icon views as the holder last had them.
            if (((CategoryModel) items.get(position)).getIcon() != null) {
                if (((CategoryModel) items.get(position)).getIcon().contains(".json")) {
                    viewHolder.avatar.setVisibility(View.GONE);
                    viewHolder.lottieAvatar.setVisibility(View.VISIBLE);
                    viewHolder.lottieAvatar.setAnimationFromUrl(((CategoryModel) items.get(position)).getIcon());
                    viewHolder.lottieAvatar.setRepeatCount(LottieDrawable.INFINITE);
                } else {
                    viewHolder.avatar.setVisibility(View.VISIBLE);
                    viewHolder.lottieAvatar.setVisibility(View.GONE);
                    Glide.with(activity).load(((CategoryModel) items.get(position)).getIcon()).listener(new ImageLoadListener(13, this, viewHolder)).into(viewHolder.avatar);
                }
            }

            if (!AppUtils.isNullOrEmpty(((CategoryModel) items.get(position)).getPoints())) {
                // Points of "50" become "Win : 50" in nameText. The title goes to pointsText and
                // the description to rankText, following the holder's field names as they stand.
                viewHolder.nameText.setText("Win : "+((CategoryModel) items.get(position)).getPoints());
            }

            if (!AppUtils.isNullOrEmpty(((CategoryModel) items.get(position)).getTitle())) {
                viewHolder.pointsText.setText(((CategoryModel) items.get(position)).getTitle());
            }
            if (!AppUtils.isNullOrEmpty(((CategoryModel) items.get(position)).getDescription())) {
                viewHolder.rankText.setText(((CategoryModel) items.get(position)).getDescription());
            }



            // Only the last row hides its divider: with five items, position 4 hides it and
            // positions 0 to 3 show it. The else branch restores the divider on a holder recycled
            // from a former last row.
            if (position==items.size()-1)
            {
                viewHolder.divider.setVisibility(View.GONE);
            }else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }

            // A new listener on each bind keeps the tapped position correct for recycled holders.
            viewHolder.container.setOnClickListener(new ItemClickListener(OfferAdapter.this, position, 10));
        } catch (Exception e) {
            // Binding errors are ignored; the row stays as far as it got.
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProfileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_profile, parent, false));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
