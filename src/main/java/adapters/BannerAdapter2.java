/*
 * Fills each row of offer_spin_layout from a CategoryModel: a background shown either as a Glide
 * image or, when its URL contains ".json", as a looping Lottie animation, plus a row click
 * handler. On even positions it also requests a native ad into one of the row's two frames. The
 * shared loading flag records which ad loader ran last, so successive ad rows switch between the
 * primary loader (frameB/cardB) and the secondary loader (frameA/cardA). Each loader tries
 * AppLovin MAX first and falls back to TopOn only when MAX is disabled, handing the result to a
 * listener that fills the container it was given.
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

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class BannerAdapter2 extends RecyclerView.Adapter {

    public final listeners.ClickListener listener;
    public final Activity activity;
    /**
     * Chooses the loader for the next even row and flips on each request: it starts false,
     * loadNativeAdSecondary sets it true and loadNativeAdPrimary sets it false. With an ad network
     * enabled and rows bound in order, positions 0, 2 and 4 use secondary, primary and secondary.
     * If neither network is enabled the flag never changes, so every ad row takes the secondary
     * branch.
     */
    public boolean loading = false;
    public final ArrayList items;
    public final UrlControl urlControl;
    /**
     * Reassigned on every TopOn request, so it only refers to the most recent one.
     */
    public ATNative atNative;
    public NativeAd nativeAd;

    /**
     * The click listener is stored as the row listener, and a UrlControl is built from the same
     * activity.
     */
    public BannerAdapter2(Activity activity, ArrayList items, com.google.firebase.auth.l_2 clickListener) {
        this.activity = activity;
        this.items = items;
        this.listener = clickListener;
        this.urlControl = new UrlControl(activity);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_spin_layout, parent, false);
        return new AdHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdHolder vh = (AdHolder) holder;
        ArrayList list = items;
        try {
            // Holders are recycled, so both frames are emptied first. Without this, an ad view
            // from an earlier row would remain, and odd rows, which request no ad, would still
            // show one.
            vh.frameA.removeAllViews();
            vh.frameB.removeAllViews();
            // Every other row gets a native ad, alternating between the two ad formats
            if (position % 2 == 0) {
                if (loading) {
                    loadNativeAdPrimary(activity, vh.frameB, vh.cardB);
                } else {
                    loadNativeAdSecondary(activity, vh.frameA, vh.cardA);
                }
            }

            // When the background is null or empty, neither the image nor the animation view is
            // touched.
            if (!AppUtils.isNullOrEmpty(((CategoryModel) list.get(position)).getBackground())) {
                // Any URL containing ".json" anywhere goes to Lottie; every other URL goes to
                // Glide.
                if (!((CategoryModel) list.get(position)).getBackground().contains(".json")) {
                    vh.image.setVisibility(View.VISIBLE);
                    vh.animation.setVisibility(View.GONE);
                    Glide.with(activity).load(((CategoryModel) list.get(position)).getBackground())
                            .listener(new app.handlers.ImageLoadListener2(this, 5))
                            .into(vh.image);
                } else {
                    vh.image.setVisibility(View.GONE);
                    vh.animation.setVisibility(View.VISIBLE);
                    vh.animation.setAnimationFromUrl(((CategoryModel) list.get(position)).getBackground());
                    vh.animation.setRepeatCount(LottieDrawable.INFINITE);
                }
            }

            // The position is captured at bind time and passed to the click handler.
            vh.layoutRoot.setOnClickListener(new androidx.navigation.c_2(this, position, 14));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Requests a small native ad. A MAX unit id is looked up in getNativeIds, and the ad is
     * delivered through AdLoadListener variant 0. With TopOn, a topon_native layout is built and
     * handed to NativeAdNetworkListener variant 0. Exceptions are printed and leave the container
     * empty.
     */
    public final void loadNativeAdPrimary(Activity activity, FrameLayout container, CardView cardView) {
        try {
            if (AppUtils.isAppLovinEnabled(activity)) {
                loading = false;
                // A null id means no MAX unit is set up for the current key. The method then
                // returns without loading, leaving the container empty, and does not try TopOn.
                String adUnitId = (String) AppUtils.getNativeIds(activity)
                        .get(AppUtils.getNativeKey(activity));
                if (adUnitId != null) {
                    // A one-element array passed to the listener as a mutable slot shared with it.
                    MaxAd[] adRef = {null};
                    MaxNativeAdLoader adLoader = new MaxNativeAdLoader(adUnitId, activity);
                    adLoader.setNativeAdListener(new AdLoadListener(adRef, adLoader, container, cardView, 0));
                    adLoader.loadAd();
                    return;
                }
                return;
            }
            if (AppUtils.isTopOnEnabled(activity)) {
                loading = false;
                LayoutInflater inflater = activity.getLayoutInflater();
                // Inflated without a parent. The listener receives the whole layout together with
                // its inner native layout and ATNativeView, and places them into the container.
                View layout = inflater.inflate(R.layout.topon_native, null);
                View nativeLayout = layout.findViewById(R.id.bigNativeLayout);
                ATNativeView nativeView = layout.findViewById(R.id.atNativeView);
                String placementId = AppUtils.getPlacementId(activity, AppUtils.KEY_TOPON_NATIVE);
                atNative = new ATNative(activity, placementId, new NativeAdNetworkListener(this,
                        nativeView, activity, nativeLayout, container, layout, cardView, 0));
                atNative.makeAdRequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadNativeAdPrimary, with three differences: the MAX id comes from the big
     * native id map, the listeners use variant 1, and the flag is set to true. TopOn uses the same
     * KEY_TOPON_NATIVE placement as the primary loader.
     */
    public final void loadNativeAdSecondary(Activity activity, FrameLayout container, CardView cardView) {
        try {
            if (AppUtils.isAppLovinEnabled(activity)) {
                loading = true;
                String adUnitId = (String) AppUtils.getBigNativeIds(activity)
                        .get(AppUtils.getBigNativeKey(activity));
                if (adUnitId != null) {
                    MaxAd[] adRef = {null};
                    MaxNativeAdLoader adLoader = new MaxNativeAdLoader(adUnitId, activity);
                    adLoader.setNativeAdListener(new AdLoadListener(adRef, adLoader, container, cardView, 1));
                    adLoader.loadAd();
                    return;
                }
                return;
            }
            if (AppUtils.isTopOnEnabled(activity)) {
                loading = true;
                Log.e("AdLoad", "TopOnBigNative");
                LayoutInflater inflater = activity.getLayoutInflater();
                View layout = inflater.inflate(R.layout.topon_native, null);
                View nativeLayout = layout.findViewById(R.id.bigNativeLayout);
                ATNativeView nativeView = layout.findViewById(R.id.atNativeView);
                String placementId = AppUtils.getPlacementId(activity, AppUtils.KEY_TOPON_NATIVE);
                atNative = new ATNative(activity, placementId, new NativeAdNetworkListener(this,
                        nativeView, activity, nativeLayout, container, layout, cardView, 1));
                atNative.makeAdRequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
