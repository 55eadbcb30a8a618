/*
 * Looks up, once per row, all the views of a detail item so binding code can fill them through
 * final fields. These cover the text fields, the icon and badge images, an animation, ten row
 * layouts, and a native-ad card with its frame.
 */
package adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

/**
 * Any field stays null when the inflated layout has no view with its id, so binding code has to
 * check a field before using it.
 */
public final class DetailHolder extends RecyclerView.ViewHolder {
    public final LottieAnimationView animation;
    public final ImageView badge;
    /**
     * cardView and container read the cardNative and frameNative ids, the same ids AdHolder reads
     * into cardA and frameA.
     */
    public final CardView cardView;
    public final FrameLayout container;
    /**
     * Each text field reads the detail id with the matching stem. For example, titleText reads
     * detailTitle and footerText reads detailFooter.
     */
    public final TextView countText;
    public final TextView footerText;
    public final ImageView icon;
    public final TextView priceText;
    public final TextView valueText;
    public final TextView dateText;
    public final TextView pointsText;
    public final TextView titleText;
    public final TextView labelText;
    public final TextView codeText;
    public final TextView hintText;
    public final TextView descriptionText;
    public final TextView statusText;
    /**
     * rowLayout1 through rowLayout10 map one-to-one onto the ids rowLayout1 through rowLayout10.
     */
    public final LinearLayout rowLayout1;
    public final LinearLayout rowLayout2;
    public final LinearLayout rowLayout3;
    public final LinearLayout rowLayout4;
    public final LinearLayout rowLayout5;
    public final LinearLayout rowLayout6;
    public final LinearLayout rowLayout7;
    public final LinearLayout rowLayout8;
    public final LinearLayout rowLayout9;
    public final LinearLayout rowLayout10;

    public DetailHolder(View view) {
        super(view);
        // The lookup order follows no field order and has no effect on the result, since each call
        // searches the same row independently.
        this.icon = view.findViewById(R.id.detailIcon);
        this.titleText = view.findViewById(R.id.detailTitle);
        // Looked up but not kept.
        LinearLayout detailLayout = view.findViewById(R.id.layoutDetail);
        this.descriptionText = view.findViewById(R.id.detailDescription);
        this.priceText = view.findViewById(R.id.detailPrice);
        this.pointsText = view.findViewById(R.id.detailPoints);
        this.animation = view.findViewById(R.id.detailAnimation);
        RelativeLayout mainLayout = view.findViewById(R.id.layoutMain);
        this.dateText = view.findViewById(R.id.detailDate);
        this.labelText = view.findViewById(R.id.detailLabel);
        this.valueText = view.findViewById(R.id.detailValue);
        this.statusText = view.findViewById(R.id.detailStatus);
        this.countText = view.findViewById(R.id.detailCount);
        this.codeText = view.findViewById(R.id.detailCode);
        this.hintText = view.findViewById(R.id.detailHint);
        LinearLayout rowsLayout = view.findViewById(R.id.layoutRows);
        this.rowLayout1 = view.findViewById(R.id.rowLayout1);
        this.rowLayout2 = view.findViewById(R.id.rowLayout2);
        this.rowLayout3 = view.findViewById(R.id.rowLayout3);
        this.rowLayout4 = view.findViewById(R.id.rowLayout4);
        this.rowLayout5 = view.findViewById(R.id.rowLayout5);
        this.badge = view.findViewById(R.id.detailBadge);
        this.rowLayout6 = view.findViewById(R.id.rowLayout6);
        this.rowLayout7 = view.findViewById(R.id.rowLayout7);
        this.rowLayout8 = view.findViewById(R.id.rowLayout8);
        this.rowLayout9 = view.findViewById(R.id.rowLayout9);
        this.rowLayout10 = view.findViewById(R.id.rowLayout10);
        this.footerText = view.findViewById(R.id.detailFooter);
        this.cardView = view.findViewById(R.id.cardNative);
        this.container = view.findViewById(R.id.frameNative);
    }
}
