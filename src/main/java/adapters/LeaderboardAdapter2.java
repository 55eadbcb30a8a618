/*
 * Fills leaderboard rows from CategoryModel entries, each showing an avatar, a rank, a points
 * value and a full name. The rank comes from the position, not from the data, so position 0 shows
 * 4 and the list must already be in ranking order. Rows are inflated with the activity context
 * passed to the constructor rather than the parent's.
 */
package adapters;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.handlers.ImageLoadListener;
import galvino.instant.payout.R;
import galvino.instant.payout.activity.Q_LeaderboardActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

public final class LeaderboardAdapter2 extends RecyclerView.Adapter {
    public final ArrayList items;
    public final Context context;

    public LeaderboardAdapter2(Q_LeaderboardActivity leaderboardActivity, ArrayList arrayList) {
        this.items = arrayList;
        this.context =leaderboardActivity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LeaderboardViewHolder viewHolder = (LeaderboardViewHolder) holder;

        // Any exception during binding is printed and swallowed, leaving the row partly filled
        // instead of failing the whole list.
        try {
            // With no profile image, the default avatar is shown and the progress bar is hidden at
            // once. Otherwise the holder goes to the ImageLoadListener attached to the Glide load.
            if (!AppUtils.isNullOrEmpty(((CategoryModel) items.get(i)).getProfileImage())) {
                Glide.with(context).load(((CategoryModel) items.get(i)).getProfileImage()).listener(new ImageLoadListener(3, this, viewHolder)).into(viewHolder.avatar);
            } else {
                viewHolder.avatar.setImageResource(R.drawable.default_avatar);
                viewHolder.progressBar.setVisibility(View.GONE);
            }

            // The first three ranks are shown outside this list
            viewHolder.rank.setText(String.valueOf(i + 4));
            viewHolder.points.setText(((CategoryModel) items.get(i)).getPoints());

            // String concatenation turns a null first or last name into the text "null".
            viewHolder.name.setText(((CategoryModel) items.get(i)).getFirstName() + " " + ((CategoryModel) items.get(i)).getLastName());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LeaderboardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_leaderboard, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
