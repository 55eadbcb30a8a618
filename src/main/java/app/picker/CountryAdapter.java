/*
 * Supplies country rows for a list widget. getView reuses a recycled row when one is passed in,
 * keeps the row's name and flag views in a CountryViewHolder stored as its tag, and sets the name
 * and flag. The flag drawable is resolved from the item's code on first display and remembered on
 * the CountryItem.
 */
package app.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Locale;

import galvino.instant.payout.R;

public final class CountryAdapter extends BaseAdapter {
    public final List items;
    public final LayoutInflater inflater;
    public final Context context;

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    public CountryAdapter(FragmentActivity context, List items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CountryItem item = (CountryItem)items.get(position);
        CountryViewHolder holder = null;
        // A null convertView means no recycled row is available, so a fresh row_country is
        // inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_country, null);
        }

        if (convertView != null) {
            // Only a freshly inflated row lacks a tag, so the view lookups run once per row and
            // recycled rows reuse the stored holder.
            if (convertView.getTag() == null) {
                holder = new CountryViewHolder();
                holder.name = convertView.findViewById(R.id.country_name);
                holder.flag = convertView.findViewById(R.id.country_flag);
                convertView.setTag(holder);
            } else {
                holder = (CountryViewHolder)convertView.getTag();
            }
        }

        holder.name.setText(item.name);
        Context context = this.context;
        // the flag drawable id is looked up once and cached on the item
        if (item.flagResId == -1) {
            try {
                // The name comes from the lowercased code, e.g. "US" gives flag_us, and
                // Locale.ROOT keeps that lowercasing the same under every device locale.
                // getIdentifier returns 0 when no drawable matches, so 0 is cached and the lookup
                // is not retried.
                item.flagResId = context.getResources().getIdentifier("flag_" + item.code.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
                item.flagResId = -1;
            }
        }
        int resId = item.flagResId;
        if (resId != -1) {
            holder.flag.setImageResource(resId);
        }
        return convertView;
    }
}
