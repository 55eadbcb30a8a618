/*
 * Caches the views of a list row holding an image or animation, a title, a subtitle and a nested
 * RecyclerView, looking each up once in the constructor.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

public final class ListHolder extends RecyclerView.ViewHolder {
    public final LottieAnimationView animation;
    public final ImageView image;
    /**
     * A RecyclerView nested inside this row, found by the recyclerItems id. It shows nothing until
     * binding code gives it a layout manager and an adapter.
     */
    public final RecyclerView listView;
    /**
     * root is the layoutContent view, not the layoutItem lookup above.
     */
    public final RelativeLayout root;
    public final TextView subtitle;
    public final TextView titleText;

    public ListHolder(View view) {
        super(view);
        // Looked up but not kept.
        RelativeLayout itemLayout = view.findViewById(R.id.layoutItem);
        CardView itemCard = view.findViewById(R.id.cardItem);
        this.image = view.findViewById(R.id.itemImage);
        this.animation = view.findViewById(R.id.itemAnimation);
        this.titleText = view.findViewById(R.id.itemTitle);
        this.root = view.findViewById(R.id.layoutContent);
        this.subtitle = view.findViewById(R.id.itemSubtitle);
        this.listView = view.findViewById(R.id.recyclerItems);
    }
}
