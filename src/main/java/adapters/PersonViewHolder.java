/*
 * Holds the views that PersonAdapter fills: name for the full name, entryDate for the formatted
 * date from R.id.entry_date, and card with adContainer for native ads. Each lookup runs once per
 * holder, when the row is inflated.
 */
package adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import galvino.instant.payout.R;

public final class PersonViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final CardView card;
    public final FrameLayout adContainer;
    public final TextView entryDate;

    public PersonViewHolder(View view) {
        super(view);
        this.name = view.findViewById(R.id.name);
        RelativeLayout container = view.findViewById(R.id.container);
        this.card = view.findViewById(R.id.card);
        this.adContainer = view.findViewById(R.id.ad_container);
        TextView label = view.findViewById(R.id.entry_date);
        this.entryDate = view.findViewById(R.id.entry_date);
        TextView status = view.findViewById(R.id.status);
        ImageView avatar = view.findViewById(R.id.avatar);
    }
}
