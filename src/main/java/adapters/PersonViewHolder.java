package adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import galvino.instant.payout.R;

/**
 * Row holder for PersonAdapter. The adContainer and card pair hosts the native ad, and
 * PersonAdapter hides both on rows that get no ad.
 */
public final class PersonViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final CardView card;
    public final FrameLayout adContainer;
    public final TextView entryDate;

    public PersonViewHolder(View view) {
        super(view);
        this.name = (TextView) view.findViewById(R.id.name);
        RelativeLayout container = (RelativeLayout) view.findViewById(R.id.container);
        this.card = (CardView) view.findViewById(R.id.card);
        this.adContainer = (FrameLayout) view.findViewById(R.id.ad_container);
        TextView label = (TextView) view.findViewById(R.id.entry_date);
        this.entryDate = (TextView) view.findViewById(R.id.entry_date);
        TextView status = (TextView) view.findViewById(R.id.status);
        ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
    }
}
