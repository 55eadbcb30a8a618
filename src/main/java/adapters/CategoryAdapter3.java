/*
 * Binds CategoryModel entries to item_category_card rows in CardViewHolder. The icon is a looping
 * Lottie animation when its URL contains ".json" and a Glide image otherwise. Each row also shows
 * a title, a discount label, two prices prefixed with "Rs.", a rating, an optional tag and a
 * cashback text. Each text is set only when its value is present, and the card forwards taps to a
 * c_2 listener built from this adapter, the position and the code 11.
 */
package adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.handlers.ImageLoadListener;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryAdapter3 extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;

    public CategoryAdapter3(Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
        new UrlControl(activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        CardViewHolder holder2 = (CardViewHolder) holder;
       if ((((CategoryModel) items.get(i)).getImage() != null)) {
           if (((CategoryModel) items.get(i)).getImage().contains(".json")) {
               holder2.iconImage.setVisibility(View.GONE);
               holder2.lottieIcon.setVisibility(View.VISIBLE);
               holder2.lottieIcon.setAnimationFromUrl(((CategoryModel) items.get(i)).getImage());
               holder2.lottieIcon.setRepeatCount(LottieDrawable.INFINITE);
           } else {
               holder2.lottieIcon.setVisibility(View.GONE);
               holder2.iconImage.setVisibility(View.VISIBLE);
               Glide.with(activity).load(((CategoryModel) items.get(i)).getImage()).listener(new ImageLoadListener(21, this, holder2)).into(holder2.iconImage);
           }
       }


        if (((CategoryModel) items.get(i)).getTitle() != null) {
            holder2.titleText.setText(((CategoryModel) items.get(i)).getTitle());
        }
        // isNullOrEmpty is used here, so an empty label leaves doneText as it was. The price
        // checks below test only for null.
        if (!AppUtils.isNullOrEmpty(((CategoryModel) items.get(i)).getDicountLable())) {
            holder2.doneText.setText(((CategoryModel) items.get(i)).getDicountLable());
        }
       if (((CategoryModel) items.get(i)).getDiscountPrice() != null) {
            // There is no space after the prefix, so a price of "199" shows as "Rs.199".
            holder2.pointsText.setText("Rs." + ((CategoryModel) items.get(i)).getDiscountPrice());
        }
        if (((CategoryModel) items.get(i)).getRating() != null) {

           holder2.percentText.setText(((CategoryModel) items.get(i)).getRating());

        }

        if (((CategoryModel) items.get(i)).getLable() != null) {
            // A label made only of spaces counts as empty and hides the tag. A non-blank label is
            // shown with its original spacing, because only the check uses the trimmed copy.
            if (!((CategoryModel) items.get(i)).getLable().trim().isEmpty()) {
                holder2.tagLayout.setVisibility(View.VISIBLE);

                String des = ((CategoryModel) items.get(i)).getLable();

                holder2.descriptionText.setText(des);

            } else holder2.tagLayout.setVisibility(View.GONE);
        } else {
            holder2.tagLayout.setVisibility(View.GONE);
        }
        if (((CategoryModel) items.get(i)).getOrignalPrice() != null) {
            holder2.amountText.setText("Rs."+((CategoryModel) items.get(i)).getOrignalPrice());
            // OR-ing in the strike-through flag keeps the view's existing paint flags, so an
            // original price of "499" appears as a struck-through "Rs.499".
            holder2.amountText.setPaintFlags(holder2.amountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (((CategoryModel) items.get(i)).getCashback() != null) {
            holder2.shareText.setText(((CategoryModel) items.get(i)).getCashback());
        }

        holder2.cardView.setOnClickListener(new androidx.navigation.c_2(this, i, 11));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_card, parent, false));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
