package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.StringHelper;

import com.anythink.basead.ui.thirdparty.d;

import java.util.ArrayList;
import java.util.List;

import galvino.instant.payout.R;

/**
 * Adapter for row_category_cards rows. Binding casts each holder to CardViewHolder, so
 * onCreateViewHolder must keep returning that type.
 */
public final class CardAdapter extends RecyclerView.Adapter {
    public final List items;

    public CardAdapter(FragmentActivity context, ArrayList items, String categoryName) {
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        StringHelper.requireNullCast(items.get(position));
        TextView textView = viewHolder.title;
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = d.d(parent, R.layout.row_category_cards, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
