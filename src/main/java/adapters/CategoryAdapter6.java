/*
 * Renders CategoryModel records in one of two layouts chosen by categoryType. Type "17" uses
 * item_category_list2, where whole sections (coupon code, UPI or mobile, entry and delivery dates,
 * transaction id, comment) are shown or hidden by whether their fields are empty. Any other type
 * uses item_category_list3, where the same kinds of text fields are always filled and cleared to
 * "" when empty. Both layouts show an icon through Glide, or Lottie for ".json" URLs, a status
 * badge, dates reformatted by formatDate, and CouponClickListener handlers whose variant number
 * tells the actions apart. Native ads are placed on selected rows by loadNativeAd.
 */
package adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class CategoryAdapter6 extends RecyclerView.Adapter {

    public final Activity activity;
    public final ArrayList items;
    public final com.google.firebase.messaging.f messageListener;

    /**
     * Compared with matches("17"). With no regex metacharacters, this is an exact whole-string
     * match: "17" selects the coupon layout, while "170" or " 17" do not.
     */
    public final String categoryType;
    public ATNative atNative;

    public NativeAd nativeAd;

    public CategoryAdapter6(Activity activity, ArrayList arrayList, String type,
                            com.google.firebase.messaging.f listener) {
        this.activity = activity;
        this.items = arrayList;
        new UrlControl(activity);
        this.categoryType = type;
        this.messageListener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout chosen here must match the branch onBindViewHolder takes, because both test
        // the same categoryType.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                categoryType.matches("17") ? R.layout.item_category_list2 : R.layout.item_category_list3,
                parent, false);
        return new DetailHolder(v);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DetailHolder vh = (DetailHolder) holder;
        ArrayList list = items;
        int count = list.size();
        Activity act = activity;

        // Native ad on every fourth row of longer lists, otherwise on the single or second row
        if (count > 2) {
            if (position % 4 == 0) {
                loadNativeAd(act, vh.container, vh.cardView);
            } else {
                vh.container.setVisibility(View.GONE);
                vh.cardView.setVisibility(View.GONE);
            }
        } else if (list.size() == 1) {
            loadNativeAd(act, vh.container, vh.cardView);
        } else {
            if (position == 1) {
                loadNativeAd(act, vh.container, vh.cardView);
            } else {
                vh.container.setVisibility(View.GONE);
                vh.cardView.setVisibility(View.GONE);
            }
        }

        // Non-"17" layout. It fills every text field, clearing it to "" when the value is empty,
        // and returns before the "17" handling below.
        if (!categoryType.matches("17")) {
            // Only null is tested, so an empty icon string still reaches Glide.
            if (((CategoryModel) list.get(position)).getIcon() != null) {
                if (((CategoryModel) list.get(position)).getIcon().contains(".json")) {
                    vh.icon.setVisibility(View.GONE);
                    vh.animation.setVisibility(View.VISIBLE);
                    vh.animation.setAnimationFromUrl(((CategoryModel) list.get(position)).getIcon());
                    vh.animation.setRepeatCount(LottieDrawable.INFINITE);
                } else {
                    vh.icon.setVisibility(View.VISIBLE);
                    vh.animation.setVisibility(View.GONE);
                    Glide.with(act).load(((CategoryModel) list.get(position)).getIcon())
                            .listener(new DrawableLoadListener(1))
                            .into(vh.icon);
                }
            }
            if (((CategoryModel) list.get(position)).getTitle() != null) {
                vh.titleText.setText(((CategoryModel) list.get(position)).getTitle());
            }
            // formatDate returns "0" for a string it cannot parse, so a malformed date shows as
            // "0".
            if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getEntryDate())) {
                vh.footerText.setText(formatDate(((CategoryModel) list.get(position)).getEntryDate()));
            } else {
                vh.footerText.setText("");
            }
            if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getTxnID())) {
                vh.hintText.setText(((CategoryModel) list.get(position)).getTxnID());
            } else {
                vh.hintText.setText("");
            }
            if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getDeliveryDate())) {
                vh.pointsText.setText(formatDate(((CategoryModel) list.get(position)).getDeliveryDate()));
            } else {
                vh.pointsText.setText("");
            }
            // Short-circuit order matters: the equals check runs only after isNullOrEmpty has
            // excluded null. An id of "0" or empty shows "Raise a Ticket"; any other value, such
            // as "57", shows "Check Ticket Status".
            if (AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getRaisedTicketId())
                    || ((CategoryModel) list.get(position)).getRaisedTicketId().equals("0")) {
                vh.descriptionText.setText("Raise a Ticket");
            } else {
                vh.descriptionText.setText("Check Ticket Status");
            }
            if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getMobileNo())) {
                vh.codeText.setText(((CategoryModel) list.get(position)).getMobileNo());
            } else {
                vh.codeText.setText("");
            }
            // This layout uses variants 3 and 4, while the "17" layout uses 0, 1 and 2, so the
            // listener can tell the layouts apart.
            vh.rowLayout9.setOnClickListener(new CouponClickListener(this, position, 3));
            vh.rowLayout2.setOnClickListener(new CouponClickListener(this, position, 4));
            if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getPoints())) {
                vh.dateText.setText(((CategoryModel) list.get(position)).getPoints());
            } else {
                vh.dateText.setText("");
            }
            // Cleared before the status checks, so a recycled holder does not keep the badge of
            // the row it showed before.
            vh.badge.setImageDrawable(null);
            vh.statusText.setText("");
            if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getIsDeliverd())) {
                // Status codes are "1" Success, "0" Pending, "2" Refund and "3" Cancel. Any other
                // value leaves the badge and status text empty.
                if (((CategoryModel) list.get(position)).getIsDeliverd().matches("1")) {
                    vh.badge.setImageDrawable(act.getDrawable(R.drawable.ic_completed));
                    vh.statusText.setText("Success");
                } else if (((CategoryModel) list.get(position)).getIsDeliverd().matches("0")) {
                    vh.badge.setImageDrawable(act.getDrawable(R.drawable.ic_pending));
                    vh.statusText.setText("Pending");
                } else if (((CategoryModel) list.get(position)).getIsDeliverd().matches("2")) {
                    vh.badge.setImageDrawable(act.getDrawable(R.drawable.ic_refund));
                    vh.statusText.setText("Refund");
                }
                // A separate if rather than part of the chain. Since a value matching "3" cannot
                // match "1", "0" or "2", the outcome is the same as a chained branch.
                if (((CategoryModel) list.get(position)).getIsDeliverd().matches("3")) {
                    vh.badge.setImageDrawable(act.getDrawable(R.drawable.ic_cancel));
                    vh.statusText.setText("Cancel");
                }
            }
            if (AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getComment())) {
                vh.rowLayout6.setVisibility(View.GONE);
            } else {
                vh.rowLayout6.setVisibility(View.VISIBLE);
                vh.labelText.setText(((CategoryModel) list.get(position)).getComment());
            }
            return;
        }

        // "17" layout: each detail row is shown only when its field has a value.
        if (((CategoryModel) list.get(position)).getIcon() != null) {
            if (((CategoryModel) list.get(position)).getIcon().contains(".json")) {
                vh.icon.setVisibility(View.GONE);
                vh.animation.setVisibility(View.VISIBLE);
                vh.animation.setAnimationFromUrl(((CategoryModel) list.get(position)).getIcon());
                vh.animation.setRepeatCount(LottieDrawable.INFINITE);
            } else {
                vh.icon.setVisibility(View.VISIBLE);
                vh.animation.setVisibility(View.GONE);
                Glide.with(act).load(((CategoryModel) list.get(position)).getIcon())
                        .listener(new DrawableLoadListener(0))
                        .into(vh.icon);
            }
        }
        if (((CategoryModel) list.get(position)).getTitle() != null) {
            vh.titleText.setText(((CategoryModel) list.get(position)).getTitle());
        }
        // The coupon code needs both rowLayout7 and rowLayout8, so they are shown and hidden
        // together.
        if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getCouponeCode())) {
            vh.rowLayout7.setVisibility(View.VISIBLE);
            vh.rowLayout8.setVisibility(View.VISIBLE);
            vh.countText.setText(((CategoryModel) list.get(position)).getCouponeCode());
        } else {
            vh.rowLayout7.setVisibility(View.GONE);
            vh.rowLayout8.setVisibility(View.GONE);
        }
        // The UPI section appears only when the mobile number is non-empty and the withdraw type
        // is exactly "10". Because of the short-circuit, getWithdraw_type is only consulted when a
        // mobile number exists.
        if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getMobileNo())
                && ((CategoryModel) list.get(position)).getWithdraw_type().equals("10")) {
            vh.rowLayout10.setVisibility(View.VISIBLE);
            vh.rowLayout2.setVisibility(View.VISIBLE);
            // The same priceText label reads "UPI Id : " in this case and "Mobile : " otherwise.
            vh.priceText.setText("UPI Id : ");
            if (AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getRaisedTicketId())
                    || ((CategoryModel) list.get(position)).getRaisedTicketId().equals("0")) {
                vh.descriptionText.setText("Raise a Ticket");
            } else {
                vh.descriptionText.setText("Check Ticket Status");
            }
            vh.rowLayout9.setOnClickListener(new CouponClickListener(this, position, 0));
            vh.rowLayout2.setOnClickListener(new CouponClickListener(this, position, 1));
        } else {
            vh.priceText.setText("Mobile : ");
            vh.rowLayout10.setVisibility(View.GONE);
            vh.rowLayout2.setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getEntryDate())) {
            vh.rowLayout3.setVisibility(View.VISIBLE);
            vh.footerText.setText(formatDate(((CategoryModel) list.get(position)).getEntryDate()));
        } else {
            vh.rowLayout3.setVisibility(View.GONE);
        }
        // Attached on every bind, even when rowLayout8 is hidden because there is no coupon code.
        vh.rowLayout8.setOnClickListener(new CouponClickListener(this, position, 2));
        if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getTxnID())) {
            vh.rowLayout5.setVisibility(View.VISIBLE);
            vh.hintText.setText(((CategoryModel) list.get(position)).getTxnID());
        } else {
            vh.rowLayout5.setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getMobileNo())) {
            vh.rowLayout1.setVisibility(View.VISIBLE);
            vh.valueText.setText(((CategoryModel) list.get(position)).getMobileNo());
        } else {
            vh.rowLayout1.setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getDeliveryDate())) {
            vh.rowLayout4.setVisibility(View.VISIBLE);
            vh.pointsText.setText(formatDate(((CategoryModel) list.get(position)).getDeliveryDate()));
        } else {
            vh.rowLayout4.setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getPoints())) {
            vh.dateText.setText(((CategoryModel) list.get(position)).getPoints());
        }
        if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getIsDeliverd())) {
            if (((CategoryModel) list.get(position)).getIsDeliverd().matches("1")) {
                vh.badge.setImageDrawable(act.getDrawable(R.drawable.ic_completed));
                vh.statusText.setText("Success");
            } else if (((CategoryModel) list.get(position)).getIsDeliverd().matches("0")) {
                vh.badge.setImageDrawable(act.getDrawable(R.drawable.ic_pending));
                vh.statusText.setText("Pending");
            } else if (((CategoryModel) list.get(position)).getIsDeliverd().matches("2")) {
                vh.badge.setImageDrawable(act.getDrawable(R.drawable.ic_refund));
                vh.statusText.setText("Refund");
            }
            if (((CategoryModel) list.get(position)).getIsDeliverd().matches("3")) {
                vh.badge.setImageDrawable(act.getDrawable(R.drawable.ic_cancel));
                vh.statusText.setText("Cancel");
            }
        }
        if (AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getComment())) {
            vh.rowLayout6.setVisibility(View.GONE);
        } else {
            vh.rowLayout6.setVisibility(View.VISIBLE);
            vh.labelText.setText(((CategoryModel) list.get(position)).getComment());
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Tries AppLovin MAX with the big native unit and NativeAdListener variant 2. Otherwise it
     * tries TopOn with a freshly inflated topon_native layout passed to
     * app.nativead.NativeAdListener. When neither network is enabled, the ad views are hidden.
     */
    public final void loadNativeAd(Activity activity, FrameLayout container, CardView cardView) {
        if (AppUtils.isAppLovinEnabled(activity)) {
            String nativeId = (String) AppUtils.getBigNativeIds(activity)
                    .get(AppUtils.getBigNativeKey(activity));
            if (nativeId != null) {
                MaxAd[] adRef = {null};
                MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(nativeId, activity);
                nativeAdLoader.setNativeAdListener(new NativeAdListener(adRef, nativeAdLoader, container, cardView, 2));
                nativeAdLoader.loadAd();
                return;
            }
            // With MAX enabled but no unit id, it returns without hiding anything and without
            // trying TopOn.
            return;
        }
        if (AppUtils.isTopOnEnabled(activity)) {
            Log.e("AdLoad", "TopOnBigNative");
            LayoutInflater inflater = activity.getLayoutInflater();
            View adView = inflater.inflate(R.layout.topon_native, null);
            View bigNativeLayout = adView.findViewById(R.id.bigNativeLayout);
            ATNativeView nativeView = adView.findViewById(R.id.atNativeView);
            String placementId = AppUtils.getPlacementId(activity, AppUtils.KEY_TOPON_NATIVE);
            atNative = new ATNative(activity, placementId, new app.nativead.NativeAdListener(this, nativeView, false,
                    activity, bigNativeLayout, container, adView, cardView, 2));
            atNative.makeAdRequest();
            return;
        }
        // The container is hidden only when cardView is non-null; a null card leaves both views as
        // they were.
        if (cardView != null) {
            container.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and rewrites it as "dd MMM yyyy, hh:mm a" with a lowercase
     * marker, so a time of 13:05:00 comes out as "01:05 pm". Both formatters use the default
     * locale, so the marker is lowercased only where that locale writes it as AM or PM. Any parse
     * failure, including a null input, is printed and returns "0".
     */
    public final String formatDate(String dateStr) {
        try {
            // New formatters are built on each call because SimpleDateFormat keeps mutable state
            // and is not thread-safe.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = inputFormat.parse(dateStr);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            String out = outputFormat.format(date);
            out = out.replace("AM", "am");
            out = out.replace("PM", "pm");
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }
}
