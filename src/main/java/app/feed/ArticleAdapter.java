/*
 * Binds a list of ArticleItem objects to row_offer rows in a RecyclerView: onCreateViewHolder
 * wraps each inflated row in a RowViewHolder, and onBindViewHolder fills in the title, the
 * HTML-rendered description and the points, then loads the adapter-wide imageUrl into the icon
 * with Glide. The list is kept by reference, so getItemCount follows its current size.
 */
package app.feed;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.imaging.ImageCacheDefaults;

import model.ArticleItem;

import java.util.ArrayList;
import java.util.List;

import galvino.instant.payout.R;

public final class ArticleAdapter extends RecyclerView.Adapter {
    public final List items;
    public final String imageUrl;

    public ArticleAdapter(ArrayList items, String imageUrl) {
        this.items = items;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a RowViewHolder.
        RowViewHolder rowHolder = (RowViewHolder) holder;

        ArticleItem item = (ArticleItem)items.get(position);

        rowHolder.label.setText(item.title);
        Spanned spanned;
        // The description is parsed as HTML, so markup in it shows as styled text rather than raw
        // tags.
        spanned = Html.fromHtml(item.description, 63);

        rowHolder.value.setText(spanned);
        // Points are shown as plain digits, e.g. 1500 appears as 1500.
        String s = String.valueOf(item.points);
        rowHolder.detail.setText(s);

        // Every row loads the same imageUrl, not a per-item image, and uses the disk cache
        // strategy from ImageCacheDefaults.
        RequestBuilder request = (RequestBuilder) Glide.with(rowHolder.itemView.getContext()).load(this.imageUrl).diskCacheStrategy(ImageCacheDefaults.DEFAULT_STRATEGY);
        AppCompatImageView imageView = rowHolder.icon;
        request.into(imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offer, parent, false);
        return new RowViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
