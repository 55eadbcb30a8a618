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
    public final RecyclerView listView;
    public final RelativeLayout root;
    public final TextView subtitle;
    public final TextView titleText;

    public ListHolder(View view) {
        super(view);
        // Looked up but not kept.
        RelativeLayout itemLayout = (RelativeLayout) view.findViewById(R.id.layoutItem);
        CardView itemCard = (CardView) view.findViewById(R.id.cardItem);
        this.image = (ImageView) view.findViewById(R.id.itemImage);
        this.animation = (LottieAnimationView) view.findViewById(R.id.itemAnimation);
        this.titleText = (TextView) view.findViewById(R.id.itemTitle);
        // root is layoutContent. layoutItem above is a different view.
        this.root = (RelativeLayout) view.findViewById(R.id.layoutContent);
        this.subtitle = (TextView) view.findViewById(R.id.itemSubtitle);
        // This nested RecyclerView shows nothing until it is given a LayoutManager and an adapter.
        this.listView = (RecyclerView) view.findViewById(R.id.recyclerItems);
    }
}
