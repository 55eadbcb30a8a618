/*
 * Lists CategoryModel entries as row_native_card_view rows that show a full name and a reformatted
 * entry date, and places native ads into some rows. onBindViewHolder picks the ad rows from the
 * list size and position and calls loadNativeAd. loadNativeAd requests an ad from AppLovin MAX
 * when that is enabled, otherwise from TopOn, and otherwise hides the ad views. The ad loader and
 * listener receive the row's FrameLayout and CardView.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

import app.nativead.NativeAdListener;

public final class PersonAdapter extends RecyclerView.Adapter {
    /**
     * Holds the latest TopOn loader; each TopOn request replaces it, so only the most recent one
     * stays referenced here.
     */
    public ATNative nativeLoader;
    public final Activity context;
    public final ArrayList items;
    public NativeAd nativeAd;

    public PersonAdapter(FragmentActivity fragmentActivity, ArrayList categories) {
        this.context = fragmentActivity;
        this.items = categories;
        new UrlControl(fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into "dd MMM yyyy, hh:mm a" with a lowercase marker,
     * e.g. a time of 14:05:00 becomes 02:05 pm. Any parse failure, including null input, is logged
     * and returns the text "0", which the row then shows. Both formats use the default locale, so
     * the replace calls only change the marker where that locale prints AM or PM.
     */
    public final String getSystemDate(String str) {
        try {
            Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(parse).replace("AM", "am").replace("PM", "pm");
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PersonViewHolder PVHPersonImageCard = (PersonViewHolder) viewHolder;
        // Any exception while binding, such as a non-CategoryModel element, is caught and dropped,
        // so the row keeps whatever was set before the failure.
        try {
            // Longer lists show a native ad on every fourth row; shorter ones on the only row or the second row.
            if (this.items.size() > 2) {
                // E.g. ten entries put ads in rows 0, 4 and 8, while two entries put one only in
                // row 1. Each bind of such a row starts a new ad request.
                if (i % 4 == 0) {
                    loadNativeAd(this.context, PVHPersonImageCard.adContainer, PVHPersonImageCard.card);
                } else {
                    // Non-ad rows hide both ad views because a recycled holder may have shown an
                    // ad at its previous position.
                    PVHPersonImageCard.adContainer.setVisibility(View.GONE);
                    PVHPersonImageCard.card.setVisibility(View.GONE);
                }
            } else if (this.items.size() == 1) {
                loadNativeAd(this.context, PVHPersonImageCard.adContainer, PVHPersonImageCard.card);
            } else if (i == 1) {
                loadNativeAd(this.context, PVHPersonImageCard.adContainer, PVHPersonImageCard.card);
            } else {
                PVHPersonImageCard.adContainer.setVisibility(View.GONE);
                PVHPersonImageCard.card.setVisibility(View.GONE);
            }
            if (!AppUtils.isNullOrEmpty(((CategoryModel)this.items.get(i)).getFirstName())) {
                PVHPersonImageCard.name.setText(((CategoryModel)this.items.get(i)).getFirstName() + " " + ((CategoryModel)this.items.get(i)).getLastName());
            }
            if (!AppUtils.isNullOrEmpty(((CategoryModel)this.items.get(i)).getEntryDate())) {
                PVHPersonImageCard.entryDate.setText(getSystemDate(((CategoryModel)this.items.get(i)).getEntryDate()));
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses one layout, so the view type argument is not used.
        return new PersonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_native_card_view, viewGroup, false));
    }

    public final void loadNativeAd(Activity activity, FrameLayout frameLayout, CardView cardView) {
        // AppLovin is checked first, so when both networks are enabled only AppLovin is asked for
        // an ad.
        if (AppUtils.isAppLovinEnabled(activity)) {
            // The ad unit id is looked up in the map of native ids under the current native key. A
            // missing id skips the request and leaves the visibility of the ad views unchanged.
            String str = (String) AppUtils.getNativeIds(activity).get(AppUtils.getNativeKey(activity));
            if (str != null) {
                MaxAd[] maxAdArr = new MaxAd[1];
                MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(str, activity);
                // This is the NativeAdListener in package adapters, not the imported
                // app.nativead.NativeAdListener used for TopOn below. It receives the one-slot
                // MaxAd array, the loader, both containers and the constant 3.
                maxNativeAdLoader.setNativeAdListener(new adapters.NativeAdListener(maxAdArr, maxNativeAdLoader, frameLayout, cardView, 3));
                maxNativeAdLoader.loadAd();
            }
        } else if (AppUtils.isTopOnEnabled(activity)) {
            // The ad layout is inflated with no parent, and its bannersinglead and at_native_view
            // views go to the listener along with the row's containers.
            View adView = activity.getLayoutInflater().inflate(R.layout.admob_native_ad_view, (ViewGroup) null);
            View bannerLayout = adView.findViewById(R.id.bannersinglead);
            ATNativeView atNativeView = adView.findViewById(R.id.at_native_view);
            ATNative atNative = new ATNative(activity, AppUtils.getPlacementId(activity, AppUtils.KEY_TOPON_NATIVE), new NativeAdListener(this, atNativeView, true, activity, bannerLayout, frameLayout, adView, cardView, 3));
            this.nativeLoader = atNative;
            atNative.makeAdRequest();
        } else if (cardView != null) {
            frameLayout.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
        }
    }
}
