/*
 * Holds the fourteen views of a plan_row card, found once when the holder is built so that
 * CategoryCardAdapter.bindItem can set them on every rebind without searching again. Several
 * fields are named differently from their id: icon is R.id.image, title is R.id.name, root is
 * R.id.container and card is R.id.card_view. An id missing from the inflated layout leaves its
 * field null, and bindItem then throws a NullPointerException when it uses that field.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.airbnb.lottie.LottieAnimationView;

import galvino.instant.payout.R;

public final class CategoryViewHolder3 extends RecyclerView.ViewHolder {
    public final LinearLayout actionButton;
    public final LottieAnimationView animation;
    public final TextView buttonText;
    public final CardView card;
    public final TextView description;
    public final TextView hint;
    public final LinearLayout hintLayout;
    public final ImageView icon;
    public final LinearLayout newLabel;
    public final TextView points;
    public final LinearLayout pointsLayout;
    public final RelativeLayout root;
    /**
     * Receives the split tag list through setTags, and its background takes the parsed bgColor.
     */
    public final TagContainerLayout tags;
    public final TextView title;

    public CategoryViewHolder3(View view) {
        super(view);
        this.icon = view.findViewById(R.id.image);
        this.title = view.findViewById(R.id.name);
        this.description = view.findViewById(R.id.description);
        this.pointsLayout = view.findViewById(R.id.points_layout);
        this.animation = view.findViewById(R.id.animation);
        this.root = view.findViewById(R.id.container);
        this.actionButton = view.findViewById(R.id.action_button);
        this.points = view.findViewById(R.id.points_text);
        this.card = view.findViewById(R.id.card_view);
        this.newLabel = view.findViewById(R.id.new_label);
        this.hintLayout = view.findViewById(R.id.hint_layout);
        this.buttonText = view.findViewById(R.id.button_text);
        this.hint = view.findViewById(R.id.hint);
        this.tags = view.findViewById(R.id.tags);
    }
}
