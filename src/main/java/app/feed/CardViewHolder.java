/*
 * Wraps one inflated category card and keeps two of its views: the title TextView and the
 * cat_container view. CardAdapter uses that container as the root for finding the caption and icon
 * when it binds.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import galvino.instant.payout.R;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final View container;

    public CardViewHolder(View itemView) {
        super(itemView);
        ShapeableImageView image = itemView.findViewById(R.id.card_cat_icon);
        this.title =  itemView.findViewById(R.id.card_cat_title);
        TextView subtitle =  itemView.findViewById(R.id.card_cat_subtitle);
        TextView caption = itemView.findViewById(R.id.card_cat_caption);
        AppCompatImageView appCompatImageView = itemView.findViewById(R.id.card_cat_right);
        // cat_container must enclose card_cat_caption and card_cat_icon, or the adapter's
        // findViewById lookups return null.
        this.container = itemView.findViewById(R.id.cat_container);
    }
}
