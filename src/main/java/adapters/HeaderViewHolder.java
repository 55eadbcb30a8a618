/*
 * Holds the title text and the container of a list header row.
 */
package adapters;

import galvino.instant.payout.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * These initializers run after super(itemView) returns, so itemView is already set when
     * findViewById is called.
     */
    public final LinearLayout container = itemView.findViewById(R.id.linear_layout0);
    public final TextView titleText = itemView.findViewById(R.id.header_title_text);
}
