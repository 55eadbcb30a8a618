/*
 * Caches the image, five text views and the card of an item layout, so an adapter binding a row
 * reads these fields instead of calling findViewById on every bind.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import galvino.instant.payout.R;

public final class CardViewHolder2 extends RecyclerView.ViewHolder {

    public final ImageView imageView;
    public final TextView labelText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView footerText;
    public final TextView pointsText;
    public final CardView cardView;

    /**
     * findViewById returns null for an id the inflated layout lacks, so each field is usable only
     * with a layout that defines all of these ids.
     */
    public CardViewHolder2(@NonNull View view) {
        super(view);

        imageView = view.findViewById(R.id.img);
        labelText = view.findViewById(R.id.item_label_text);
        subtitleText = view.findViewById(R.id.text_subtitle);
        valueText = view.findViewById(R.id.text_title);
        footerText = view.findViewById(R.id.text_footer);
        TextView pointsText1 = view.findViewById(R.id.text_lable);
        pointsText = view.findViewById(R.id.item_points_label);
        cardView = view.findViewById(R.id.cardview_activity);
    }
}
