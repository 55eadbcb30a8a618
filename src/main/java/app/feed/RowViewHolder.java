/*
 * Caches the four views of a row_offer row that ArticleAdapter fills on bind: icon for the image,
 * label for the title, detail for the points and value for the HTML description.
 */
package app.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import galvino.instant.payout.R;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView icon;
    public final TextView label;
    public final TextView detail;
    public final TextView value;

    public RowViewHolder(View itemView) {
        super(itemView);
        icon =  itemView.findViewById(R.id.offer_icon);
        label = itemView.findViewById(R.id.offer_title);
        // detail maps to offer_caption and value to offer_subtitle, so the points text lands in
        // the caption view.
        detail = itemView.findViewById(R.id.offer_caption);
        value = itemView.findViewById(R.id.offer_subtitle);
        LinearLayout linearLayout =  itemView.findViewById(R.id.offers_action_btn_layout);
    }
}
