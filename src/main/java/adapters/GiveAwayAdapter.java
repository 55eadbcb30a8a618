/*
 * Binds CategoryModel items to raw_coupon rows for the giveaway screen. Each bind copies the
 * coupon code, points, formatted end date, description and title into text views. It then loads
 * the icon with Glide, or clears the icon when there is none. Finally it hooks the card to an
 * ItemClickListener built with this adapter, the position and mode 1.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Q_GiveAwayActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

public final class GiveAwayAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;
    public final AppUtils utils;

    /**
     * The giveaway activity is stored as a plain Activity and used only as the Glide context.
     */
    public GiveAwayAdapter(Q_GiveAwayActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.utils = new AppUtils();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CardViewHolder2 couponHolder = (CardViewHolder2) viewHolder;
        ArrayList arrayList = this.items;
        // An empty coupon code or points clears its view; any other empty value skips the setText
        // call, so that view keeps whatever text it already holds.
        if (!AppUtils.isNullOrEmpty(((CategoryModel) arrayList.get(i)).getCouponCode())) {
            couponHolder.labelText.setText(((CategoryModel) arrayList.get(i)).getCouponCode());
        } else {
            couponHolder.labelText.setText("");
        }
        if (!AppUtils.isNullOrEmpty(((CategoryModel) arrayList.get(i)).getPoints())) {
            couponHolder.pointsText.setText(((CategoryModel) arrayList.get(i)).getPoints());
        } else {
            couponHolder.pointsText.setText("");
        }
        if (!AppUtils.isNullOrEmpty(((CategoryModel) arrayList.get(i)).getEndDate())) {
            TextView textView = couponHolder.footerText;
            String endDate = ((CategoryModel) arrayList.get(i)).getEndDate();
            try {
                // Input must start with day-first, 24-hour "yyyy-MM-dd HH:mm:ss". Output is day,
                // short month name and year, then a comma with no space and 12-hour time with a
                // marker. parse(String) reads from the start and ignores trailing text, so extra
                // characters after the seconds still parse.
                Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endDate);
                String format = new SimpleDateFormat("dd MMM yyyy,hh:mm a").format(parse);
                // Both formatters use the default locale, so month names and markers follow it.
                // These replacements only lowercase the markers when that locale produces "AM" or
                // "PM".
                format = format.replace("AM", "am");
                format = format.replace("PM", "pm");
                endDate = format;
            } catch (Exception e) {
                e.printStackTrace();
                // Text that does not match the input pattern shows "0" rather than the raw end
                // date.
                endDate = "0";
            }
            textView.setText(endDate);
        }
        if (!AppUtils.isNullOrEmpty(((CategoryModel) arrayList.get(i)).getDescription())) {
            couponHolder.subtitleText.setText(((CategoryModel) arrayList.get(i)).getDescription());
        }
        if (!AppUtils.isNullOrEmpty(((CategoryModel) arrayList.get(i)).getTitle())) {
            couponHolder.valueText.setText(((CategoryModel) arrayList.get(i)).getTitle());
        }
        if (!AppUtils.isNullOrEmpty(((CategoryModel) arrayList.get(i)).getIcon())) {
            // Glide replaces whatever this recycled view last showed once the new icon loads.
            Glide.with(this.activity).load(((CategoryModel) arrayList.get(i)).getIcon()).into(couponHolder.imageView);
        } else {
            // clear cancels any in-flight load and removes the previous item's icon from the
            // recycled view.
            Glide.with(this.activity).clear(couponHolder.imageView);
        }
        // The click is on the card, with position i fixed at bind time.
        couponHolder.cardView.setOnClickListener(new ItemClickListener(this, i, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CardViewHolder2(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_coupon, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
