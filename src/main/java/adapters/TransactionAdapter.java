/*
 * Lists transaction items with an icon, a title, a settle amount, signed points in green or red,
 * and a reformatted date, and puts native ads into some rows. For each ad row, onBindViewHolder
 * calls loadNativeAd. That method asks AppLovin MAX or TopOn for an ad, whichever AppUtils reports
 * as enabled, with AppLovin checked first. It hands the row's placeholder frame and card to that
 * network's listener. Rows without an ad hide both.
 */
package adapters;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.handlers.ImageLoadListener;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final  class TransactionAdapter extends RecyclerView.Adapter<TransactionViewHolder> {

    public NativeAd nativeAd;
    /**
     * Holds only the latest TopOn loader; each TopOn request replaces it.
     */
    public ATNative nativeLoader;
    public final Activity activity;
    public final ArrayList<CategoryModel> items;

    public TransactionAdapter(Activity activity, ArrayList<CategoryModel> items) {
        this.activity = activity;
        this.items = items;
        UrlControl urlControl = new UrlControl(activity);
        Object is_active_ads = AppUtils.adConfig;
    }

    /**
     * Picks one path per call: AppLovin if enabled, else TopOn if enabled, else hide the slot. If
     * neither network is enabled and the card is null, nothing changes, so the frame keeps its
     * earlier visibility.
     */
    public final void loadNativeAd(Activity activity, FrameLayout fl_adplaceholder, CardView cardNative) {

        if (AppUtils.isAppLovinEnabled(activity))
        {
            // The MAX ad unit id is looked up in the map from getNativeIds under the key from
            // getNativeKey. With no entry, no request is made and the slot is left as it is.
            String nativeId = (String) AppUtils.getNativeIds(activity).get(AppUtils.getNativeKey(activity));
            if (nativeId != null) {
                // The one-element array is a mutable holder shared by reference with the listener.
                MaxAd[] nativeMaxAd = {null};
                MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(nativeId,activity);
                maxNativeAdLoader.setNativeAdListener(new NativeAdListener(nativeMaxAd,maxNativeAdLoader,fl_adplaceholder,cardNative,1));
                maxNativeAdLoader.loadAd();
            }
        }
        else if (AppUtils.isTopOnEnabled(activity))
        {
            Log.e("AdLoad","TopOnBigNative");
            // The ad layout is inflated with no parent. The listener receives it together with its
            // container, its ad view and the row's placeholder.
            @SuppressLint("InflateParams") View customNativeAd = activity.getLayoutInflater().inflate(R.layout.replacement_native_ad_unified_small, null);
            View container1 = customNativeAd.findViewById(R.id.ad_container);
            ATNativeView nativeAdView = customNativeAd.findViewById(R.id.nativeAdView);

            nativeLoader = new ATNative(activity, AppUtils.getPlacementId(activity,AppUtils.KEY_TOPON_NATIVE),  new app.nativead.NativeAdListener(this,nativeAdView,false,activity,container1,fl_adplaceholder,customNativeAd,cardNative,1));
            nativeLoader.makeAdRequest();
        }
        else if (cardNative != null)
        {
            fl_adplaceholder.setVisibility(View.GONE);
            cardNative.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {

        // With more than two items, ads go on positions 0, 4, 8 and so on, so a ten-item list gets
        // ads on rows 0, 4 and 8. With one or two items only position 1 gets an ad, so a
        // single-item list shows none. Each bind of an ad row sends a new request.
        if (items.size() > 2)
        {
            if (position % 4 == 0)
            {
                loadNativeAd(activity, holder.adFrame, holder.cardView);
            }
            else {
                holder.adFrame.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.GONE);
            }
        }
        else {

            if (position == 1)
            {
                loadNativeAd(activity, holder.adFrame, holder.cardView);
            }
            else {
                holder.adFrame.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.GONE);
            }
        }


        if (items.get(position).getImage() != null)
        {
            // A ".json" URL plays as a looping Lottie animation. Any other URL loads through Glide
            // into the image view.
            if (items.get(position).getImage().contains(".json"))
            {
                holder.imageView.setVisibility(View.GONE);
                holder.lottieView.setVisibility(View.VISIBLE);
                holder.lottieView.setAnimationFromUrl(items.get(position).getImage());
                holder.lottieView.setRepeatCount(ObjectAnimator.INFINITE);

            }
            else
            {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.lottieView.setVisibility(View.GONE);
                Glide.with(activity).load(items.get(position).getImage()).listener(new ImageLoadListener(18,this,holder)).into(holder.imageView);
            }
        }




        if (items.get(position).getTitle() != null)
        {
            String titleValue = items.get(position).getTitle();
            holder.titleText.setText(titleValue);

        }


        if (items.get(position).getSettleAmount() != null)
        {
            String settleValue = items.get(position).getSettleAmount();
            holder.settleText.setText(settleValue);

        }

        if (items.get(position).getType() != null)
        {
            // Type "1" gives green points with a "+" sign; any other non-null type gives red with
            // "-". matches("1") is an exact whole-string match.
            if (items.get(position).getType().matches("1"))
            {
                holder.pointsText.setTextColor(activity.getColor(R.color.green));
            }
            else{
                holder.pointsText.setTextColor(activity.getColor(R.color.red));
            }
        }


        if (items.get(position).getEntryDate() != null)
        {

            // Converts a "yyyy-MM-dd HH:mm:ss" value into "dd MMM yyyy, hh:mm a", so a time of
            // 14:30:00 becomes 02:30 pm. Month names and am/pm markers follow the default locale,
            // and the replace calls lowercase only the English markers. If parsing fails, the text
            // shows "0".
            String datePattern = "yyyy-MM-dd HH:mm:ss";
            String resultPattern = "dd MMM yyyy, hh:mm a";
            String newDate = "0";

            SimpleDateFormat sdf1 = new SimpleDateFormat(datePattern);
            Date d;
            try {
                d = sdf1.parse(items.get(position).getEntryDate());
                sdf1.applyPattern(resultPattern);
                newDate = sdf1.format(d);
                newDate = newDate.replace("AM","am");
                newDate = newDate.replace("PM","pm");

            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.dateText.setText(newDate);

        }

        // Points appear only when the type is also non-null, since the sign comes from the type.
        if (items.get(position).getPoints() != null)
        {
            if (items.get(position).getType() != null)
            {
                if (items.get(position).getType().matches("1"))
                {
                    holder.pointsText.setText("+"+items.get(position).getPoints());
                }
                else{
                    holder.pointsText.setText("-"+items.get(position).getPoints());
                }
            }

        }


        holder.container.setOnClickListener(new androidx.navigation.c_2(this, position, 7));
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") final View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);
        return new TransactionViewHolder(listItem);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
