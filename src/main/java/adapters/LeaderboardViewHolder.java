/*
 * Caches the avatar, rank, name, points and progress-bar views of one item_leaderboard row so
 * LeaderboardAdapter2 can bind them by field.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;
    public final TextView points;
    public final TextView rank;

    public final TextView name;

    public final ProgressBar progressBar;

    public LeaderboardViewHolder(View view) {
        super(view);
        // The avatar uses the item_icon id and points use item_points_value, so field names and
        // ids do not match one to one.
        this.avatar = view.findViewById(R.id.item_icon);
        this.rank = view.findViewById(R.id.leader_rank);
        this.name = view.findViewById(R.id.leader_name);
        this.points = view.findViewById(R.id.item_points_value);
        this.progressBar = view.findViewById(R.id.item_progress);
    }
}
