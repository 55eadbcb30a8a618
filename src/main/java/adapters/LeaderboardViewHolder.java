package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one leaderboard row. Each view is looked up once here, so binding does not
 * search the view tree again.
 */
public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;
    public final TextView points;
    public final TextView rank;

    public final TextView name;

    public final ProgressBar progressBar;

    public LeaderboardViewHolder(View view) {
        super(view);
        this.avatar = view.findViewById(2131362703);
        this.rank = view.findViewById(2131363684);
        this.name = view.findViewById(2131363677);
        this.points = view.findViewById(2131363695);
        this.progressBar = view.findViewById(2131363351);
    }
}
