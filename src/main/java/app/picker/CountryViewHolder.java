/*
 * Holds the name and flag views of one country row for reuse.
 */
package app.picker;

import android.widget.ImageView;
import android.widget.TextView;

public final class CountryViewHolder {
    public TextView name;
    public ImageView flag;
}
