/*
 * Binds a list of CategoryModel entries into layout_ad_native rows and reserves one row for a
 * native ad. Each row shows an icon or Lottie animation, the campaign name, a reformatted entry
 * date, points and an optional blinking "new" label. onBindViewHolder picks the ad row and passes
 * that row's container and card to loadAd. loadAd tries AppLovin MAX first, then TopOn, and
 * otherwise hides the slot. The current MAX loader and its loaded-ad holder are kept in fields, so
 * the next load can destroy them before creating new ones.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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
import java.util.Map;

import app.handlers.ImageLoadListener;
import app.partner.db.PartnerAppRepository;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class AdMilestoneAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final ArrayList<CategoryModel> items;
    /**
     * TopOn loader from the most recent loadAd call; each TopOn load replaces it.
     */
    public ATNative nativeLoader;
    public NativeAd nativeAd;
    private MaxNativeAdLoader maxNativeAdLoader;
    /**
     * One-element array shared with the current loader's NativeAdListener, which stores the ad it
     * receives there so a later loadAd can destroy it. It is assigned together with
     * maxNativeAdLoader, so it is non-null whenever that loader is.
     */
    private MaxAd[] maxLoadedAd;

    public AdMilestoneAdapter(Activity activity, ArrayList<CategoryModel> items) {
        this.activity = activity;
        this.items = items;
        var config = AppUtils.adConfig;
        new UrlControl(activity);
    }

    /**
     * Requests a native ad into adContainer. On the AppLovin path, if the configured key maps to
     * no unit id, nothing is loaded and the slot keeps its current visibility. On the TopOn path,
     * item_ad_native is inflated with no parent and all views go to a PartnerAppRepository
     * listener. With neither network enabled, the slot is hidden, but only when card is non-null.
     */
    public void loadAd(Activity activity, FrameLayout adContainer, CardView card) {
        if (AppUtils.isAppLovinEnabled(activity)) {
            Map<String, String> adsKeys = AppUtils.getNativeIds(activity);
            String adUnitId = AppUtils.getNativeKey(activity);
            // The value from getNativeKey is a lookup key into the id map, not the unit id itself.
            adUnitId = adsKeys.get(adUnitId);
            if (adUnitId != null) {
                // Destroys the previous ad (if one arrived) and its loader before new ones replace
                // them, so the adapter keeps at most one live MAX loader.
                if (maxNativeAdLoader != null) {
                    if (maxLoadedAd[0] != null) {
                        maxNativeAdLoader.destroy(maxLoadedAd[0]);
                    }
                    maxNativeAdLoader.destroy();
                }
                final MaxAd[] loadedAd = {null};
                MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adUnitId, activity);
                maxNativeAdLoader = nativeAdLoader;
                maxLoadedAd = loadedAd;
                // The listener gets the shared holder array, the loader and the target views; 5 is
                // passed through as given.
                nativeAdLoader.setNativeAdListener(new NativeAdListener(loadedAd, nativeAdLoader, adContainer, card, 5));
                nativeAdLoader.loadAd();
            }
        } else if (AppUtils.isTopOnEnabled(activity)) {
            View adContainerView = activity.getLayoutInflater().inflate(R.layout.item_ad_native, null);
            View nativeAdView = adContainerView.findViewById(R.id.ad_view);
            ATNativeView nativeAdContainer = adContainerView.findViewById(R.id.at_native_root);
            String adUnitId = AppUtils.getPlacementId(activity, AppUtils.KEY_TOPON_NATIVE);
            nativeLoader = new ATNative(activity, adUnitId, new PartnerAppRepository(this, nativeAdContainer, activity, nativeAdView, adContainer, adContainerView, card));
            nativeLoader.makeAdRequest();
        } else {
            if (card != null) {
                adContainer.setVisibility(View.GONE);
                card.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_native, parent, false);
        return new AdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdViewHolder viewHolder = (AdViewHolder) holder;

        // With more than two items the ad goes into the third row (position 2); with two or fewer
        // it goes into the second row (position 1), so a one-item list shows no ad. Every other
        // row hides the slot, which also clears it on recycled holders.
        if (items.size() > 2) {
            if (position == 2) {
                loadAd(activity, viewHolder.container, viewHolder.card);
            } else {
                viewHolder.container.setVisibility(View.GONE);
                viewHolder.card.setVisibility(View.GONE);
            }
        } else {
            if (position == 1) {
                viewHolder.container.setVisibility(View.VISIBLE);
                viewHolder.card.setVisibility(View.VISIBLE);
                loadAd(activity, viewHolder.container, viewHolder.card);
            } else {
                viewHolder.container.setVisibility(View.GONE);
                viewHolder.card.setVisibility(View.GONE);
            }
        }

        // A URL containing "json" anywhere is played as a Lottie animation on endless repeat; any
        // other URL is loaded by Glide into the ImageView. When the icon is null, both views are
        // left as they were.
        if (items.get(position).getIcone() != null) {
            if (items.get(position).getIcone().contains("json")) {
                viewHolder.icon.setVisibility(View.GONE);
                viewHolder.animation.setVisibility(View.VISIBLE);
                viewHolder.animation.setAnimationFromUrl(items.get(position).getIcone());
                viewHolder.animation.setRepeatCount(LottieDrawable.INFINITE);
            } else {
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.animation.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(items.get(position).getIcone())
                        .listener(new ImageLoadListener(19, AdMilestoneAdapter.this, (AdViewHolder) viewHolder))
                        .into(viewHolder.icon);
            }
        }

        if (items.get(position).getCampaignName() != null) {
            viewHolder.campaignName.setText(items.get(position).getCampaignName());
        }

        if (items.get(position).getEntryDate() != null) {
            String entryDate = items.get(position).getEntryDate();
            String dateString;
            try {
                // Both formats use the default locale. For example, a stored time of 14:07:00
                // prints as 02:07 PM, and the replacements below lower-case it to 02:07 pm.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(entryDate);
                dateString = new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(date);
                dateString = dateString.replace("AM", "am");
                dateString = dateString.replace("PM", "pm");
            } catch (Exception e) {
                e.printStackTrace();
                dateString = "0";
            }
            viewHolder.date.setText(dateString);
        }

        // Blinking applies only for the exact string "1"; otherwise the background is cleared, so
        // a recycled row drops the ripple.
        if (items.get(position).getIsBlink() != null && items.get(position).getIsBlink().equals("1")) {
            viewHolder.background.setBackground(activity.getDrawable(R.drawable.custom_ripple_color));
        } else {
            viewHolder.background.setBackground(null);
        }

        if (items.get(position).getIsNewLable() != null) {
            // matches is a whole-string regex test, so only exactly "1" shows the label. The alpha
            // animation fades from 0.2 to 1.0 over 400 ms, then back, and repeats forever.
            if (items.get(position).getIsNewLable().matches("1")) {
                viewHolder.newLabel.setVisibility(View.VISIBLE);
                Animation anim = new AlphaAnimation(0.2f, 1.0f);
                anim.setDuration(400);
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                viewHolder.newLabel.startAnimation(anim);
            } else {
                viewHolder.newLabel.setVisibility(View.GONE);
            }
        } else {
            viewHolder.newLabel.setVisibility(View.GONE);
        }

        if (items.get(position).getPoints() != null) {
            // For example, points "50" display as "+50".
            viewHolder.points.setText("+" + items.get(position).getPoints());
        }

        // Clicks are handled by c_2, built with this adapter, the row position and code 10.
        viewHolder.background.setOnClickListener(new androidx.navigation.c_2(this, position, 10));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
