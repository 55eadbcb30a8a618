/*
 * Lists reward entries from CategoryModel items, one item_reward_person row each, choosing title,
 * value, status, date and media by the category code given to the constructor. Some rows also show
 * a native ad, loaded through AppLovin MAX or TopOn according to AppUtils settings. When neither
 * is enabled the ad container and card are hidden. formatDate turns the entry timestamps into
 * display text. All binding runs inside one try block that returns on any exception.
 */
package adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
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

import app.nativead.NativeAdListener;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public final class RewardAdapter extends RecyclerView.Adapter {

    public NativeAd nativeAd;
    /**
     * Replaced on every TopOn load, so it refers only to the loader from the latest request.
     */
    public ATNative atNative;
    public final Activity activity;
    public final ArrayList items;
    /**
     * Compared with String.matches, which must match the whole string. "2" therefore does not
     * match "22", and these plain digit codes act as exact comparisons.
     */
    public final String category;

    public RewardAdapter(final Activity activity, final ArrayList items, final String category) {
        this.activity = activity;
        this.items = items;
        this.category = category;
        new UrlControl(activity);
        Object isCpd = AppUtils.adConfig;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // Every row inflates the same layout, so the ad container and ad card exist in each row
        // and must be shown or hidden on every bind.
        return new ExtendedPersonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reward_person, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final ExtendedPersonViewHolder extendedPersonViewHolder = (ExtendedPersonViewHolder) viewHolder;
        final String category = this.category;
        final ArrayList items = this.items;
        // Any exception other than a non-numeric value stops the bind silently. Views not set yet
        // keep whatever the reused holder last showed.
        try {
            final int size = items.size();
            final Activity activity = this.activity;
            // Longer lists show a native ad on every fourth row, shorter ones on a single row
            if (size > 2) {
                // Example: with 10 items, rows 0, 4 and 8 load an ad. A 2-item list loads one only
                // at row 1, and a 1-item list at its single row 0.
                if (n % 4 == 0) {
                    this.loadNativeAd(activity, extendedPersonViewHolder.adContainer, extendedPersonViewHolder.adCard);
                } else {
                    // Hidden explicitly because a recycled holder may still show an ad loaded for
                    // an earlier position.
                    extendedPersonViewHolder.adContainer.setVisibility(View.GONE);
                    extendedPersonViewHolder.adCard.setVisibility(View.GONE);
                }
            } else if (items.size() == 1) {
                this.loadNativeAd(activity, extendedPersonViewHolder.adContainer, extendedPersonViewHolder.adCard);
            } else if (n == 1) {
                this.loadNativeAd(activity, extendedPersonViewHolder.adContainer, extendedPersonViewHolder.adCard);
            } else {
                extendedPersonViewHolder.adContainer.setVisibility(View.GONE);
                extendedPersonViewHolder.adCard.setVisibility(View.GONE);
            }
            // Values are parsed first, so a non-numeric value clears the value text instead
            try {
            // Codes are tested in order. A code not listed here leaves the title, value and status
            // text as the recycled holder had them.
            if (category.matches("22")) {
                extendedPersonViewHolder.titleText.setText("Daily Reward Points");
                extendedPersonViewHolder.statusText.setVisibility(View.GONE);
                if (((CategoryModel) items.get(n)).getPoints() != null) {
                    // The parsed number is discarded, because the call only checks the text. "50"
                    // passes, while "50.5", "" or a value beyond int range such as "3000000000"
                    // throws and blanks the value text.
                    Integer.parseInt(((CategoryModel) items.get(n)).getPoints());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getPoints());
                }
            } else if (category.matches("2")) {
                extendedPersonViewHolder.titleText.setText("Flip Card Points");
                extendedPersonViewHolder.statusText.setVisibility(View.GONE);
                if (((CategoryModel) items.get(n)).getPoints() != null) {
                    Integer.parseInt(((CategoryModel) items.get(n)).getPoints());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getPoints());
                }
            } else if (category.matches("20")) {
                extendedPersonViewHolder.statusText.setVisibility(View.GONE);
                // Category 20 takes its title from the task title and its value from the scratch
                // card points instead of the points field.
                if (((CategoryModel) items.get(n)).getTaskTitle() != null) {
                    extendedPersonViewHolder.titleText.setText(((CategoryModel) items.get(n)).getTaskTitle());
                }
                if (((CategoryModel) items.get(n)).getScratchCardPoints() != null) {
                    Integer.parseInt(((CategoryModel) items.get(n)).getScratchCardPoints());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getScratchCardPoints());
                }
            } else if (category.matches("6")) {
                extendedPersonViewHolder.statusText.setVisibility(View.GONE);
                extendedPersonViewHolder.titleText.setText("Spin & Win Points");
                if (((CategoryModel) items.get(n)).getPoints() != null) {
                    Integer.parseInt(((CategoryModel) items.get(n)).getPoints());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getPoints());
                }
            } else if (category.matches("26")) {
                extendedPersonViewHolder.statusText.setVisibility(View.GONE);
                extendedPersonViewHolder.titleText.setText("Dice Queen Points");
                if (((CategoryModel) items.get(n)).getPoints() != null) {
                    Integer.parseInt(((CategoryModel) items.get(n)).getPoints());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getPoints());
                }
            } else if (category.matches("27")) {
                extendedPersonViewHolder.statusText.setVisibility(View.GONE);
                extendedPersonViewHolder.titleText.setText("Open Box Points");
                if (((CategoryModel) items.get(n)).getPoints() != null) {
                    Integer.parseInt(((CategoryModel) items.get(n)).getPoints());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getPoints());
                }
            } else if (category.matches("18")) {
                extendedPersonViewHolder.statusText.setVisibility(View.GONE);
                extendedPersonViewHolder.titleText.setText("Watch Video Points");
                if (((CategoryModel) items.get(n)).getPoints() != null) {
                    Integer.parseInt(((CategoryModel) items.get(n)).getPoints());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getPoints());
                }
            } else if (category.matches("28")) {
                extendedPersonViewHolder.statusText.setVisibility(View.GONE);
                extendedPersonViewHolder.titleText.setText("Speed Matched Points");
                if (((CategoryModel) items.get(n)).getPoints() != null) {
                    Integer.parseInt(((CategoryModel) items.get(n)).getPoints());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getPoints());
                }
            } else if (category.matches("29")) {
                extendedPersonViewHolder.statusText.setVisibility(View.GONE);
                extendedPersonViewHolder.titleText.setText("Odd One Points");
                if (((CategoryModel) items.get(n)).getPoints() != null) {
                    Integer.parseInt(((CategoryModel) items.get(n)).getPoints());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getPoints());
                }
            } else if (category.matches("30")) {
                extendedPersonViewHolder.statusText.setVisibility(View.GONE);
                extendedPersonViewHolder.titleText.setText("Word Sorting Points");
                if (((CategoryModel) items.get(n)).getPoints() != null) {
                    Integer.parseInt(((CategoryModel) items.get(n)).getPoints());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getPoints());
                }
            } else if (category.matches("31")) {
                extendedPersonViewHolder.statusText.setVisibility(View.GONE);
                // A null title falls back to the fixed milestone label.
                final String title = ((CategoryModel) items.get(n)).getTitle();
                if (title != null) {
                    extendedPersonViewHolder.titleText.setText(((CategoryModel) items.get(n)).getTitle());
                } else {
                    extendedPersonViewHolder.titleText.setText("Milestones Points");
                }
                if (((CategoryModel) items.get(n)).getPoints() != null) {
                    Integer.parseInt(((CategoryModel) items.get(n)).getPoints());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getPoints());
                }
            } else if (category.matches("33")) {
                extendedPersonViewHolder.statusText.setVisibility(View.GONE);
                extendedPersonViewHolder.titleText.setText(((CategoryModel) items.get(n)).getTitle());
                // Category 33 uses the local amount as its value, checked for a whole number like
                // the points of the other codes.
                if (((CategoryModel) items.get(n)).getAmount_local() != null) {
                    Integer.parseInt(((CategoryModel) items.get(n)).getAmount_local());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getAmount_local());
                }
            } else if (category.matches("21")) {
                extendedPersonViewHolder.statusText.setVisibility(View.GONE);
                extendedPersonViewHolder.titleText.setText(((CategoryModel) items.get(n)).getTitle());
                if (((CategoryModel) items.get(n)).getPoints() != null) {
                    Integer.parseInt(((CategoryModel) items.get(n)).getPoints());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getPoints());
                }
            } else if (category.matches("19")) {
                // Only category 19 shows the status text, which then holds the coupon code while
                // the title reads as a code label.
                extendedPersonViewHolder.statusText.setVisibility(View.VISIBLE);
                extendedPersonViewHolder.titleText.setText("Code :");
                if (((CategoryModel) items.get(n)).getPoints() != null) {
                    Integer.parseInt(((CategoryModel) items.get(n)).getPoints());
                    extendedPersonViewHolder.valueText.setText(((CategoryModel) items.get(n)).getPoints());
                }
                if (((CategoryModel) items.get(n)).getCouponCode() != null) {
                    extendedPersonViewHolder.statusText.setText(((CategoryModel) items.get(n)).getCouponCode());
                }
            }
            } catch (NumberFormatException ex) {
                extendedPersonViewHolder.valueText.setText("");
            }
            // Category 20 dates come from the scratched date and all others from the entry date. A
            // null or empty date leaves the previous text in place.
            if (category.equals("20")) {
                if (!AppUtils.isNullOrEmpty(((CategoryModel) items.get(n)).getScratchedDate())) {
                    extendedPersonViewHolder.dateText.setText(this.formatDate(((CategoryModel) items.get(n)).getScratchedDate()));
                }
            } else if (!AppUtils.isNullOrEmpty(((CategoryModel) items.get(n)).getEntryDate())) {
                extendedPersonViewHolder.dateText.setText(this.formatDate(((CategoryModel) items.get(n)).getEntryDate()));
            }
            // An empty image leaves both media views as they were. Unlike the other rows' media,
            // no listener is attached here, and the progress state is not touched.
            if (!AppUtils.isNullOrEmpty(((CategoryModel) items.get(n)).getImage())) {
                if (((CategoryModel) items.get(n)).getImage().contains(".json")) {
                    final LottieAnimationView animation = extendedPersonViewHolder.animation;
                    animation.setVisibility(View.VISIBLE);
                    extendedPersonViewHolder.image.setVisibility(View.GONE);
                    animation.setAnimationFromUrl(((CategoryModel) items.get(n)).getImage());
                    animation.setRepeatCount(LottieDrawable.INFINITE);
                } else {
                    final ImageView image = extendedPersonViewHolder.image;
                    extendedPersonViewHolder.animation.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(((CategoryModel) items.get(n)).getImage()).into(image);
                }
            }
            // Position n is captured at bind time, together with the adapter and the value 8.
            extendedPersonViewHolder.clickArea.setOnClickListener(new androidx.navigation.c_2(this, n, 8));
        }
        catch (Exception ex) {
            return;
        }
    }

    /**
     * Uses one ad network per call: AppLovin MAX when enabled, otherwise TopOn, otherwise the
     * slots are hidden. Each call starts a fresh request, so every bind of an ad row asks for a
     * new ad. The listener receives the row's container and card for showing the result.
     */
    public void loadNativeAd(final Activity activity, final FrameLayout frameLayout, final CardView cardView) {
        if (AppUtils.isAppLovinEnabled(activity)) {
            // The ad unit id is read from the getNativeIds map under the getNativeKey key. A
            // missing entry gives null, and then nothing is loaded and the slots keep their
            // current visibility.
            final String s = (String) AppUtils.getNativeIds(activity).get(AppUtils.getNativeKey(activity));
            if (s != null) {
                // A one-element array starting at null gives the listener a slot it can write to,
                // since a local variable cannot be reassigned from another object.
                final MaxAd[] array = { null };
                final MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(s, activity);
                maxNativeAdLoader.setNativeAdListener(new adapters.NativeAdListener(array, maxNativeAdLoader, frameLayout, cardView, 4));
                maxNativeAdLoader.loadAd();
            }
        }
        else if (AppUtils.isTopOnEnabled(activity)) {
            Log.e("AdLoad", "TopOnBigNative");
            // Inflated with no parent, so the self-render view is not attached anywhere here. It
            // goes to the listener together with its frame, its native view, the row's container
            // and the card.
            final View inflate = activity.getLayoutInflater().inflate(R.layout.ad_topon_self_render, null);
            final View frameLayout2 = inflate.findViewById(R.id.ad_self_render_frame);
            final ATNativeView atNativeView = inflate.findViewById(R.id.reward_native_view);
            final NativeAdListener nativeAdListener = new NativeAdListener(this, atNativeView, false, activity, frameLayout2, frameLayout, inflate, cardView, 4);
            (this.atNative = new ATNative(activity, AppUtils.getPlacementId(activity, AppUtils.KEY_TOPON_NATIVE), nativeAdListener)).makeAdRequest();
        }
        else if (cardView != null) {
            frameLayout.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
        }
    }

    public String formatDate(final String s) {
        try {
            // Input must follow the year-month-day, 24-hour time pattern. Output is day, short
            // month name and year, then a comma and 12-hour time, so a time of 14:07:00 ends as
            // "02:07 pm".
            final Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
            String format = new SimpleDateFormat("dd MMM yyyy,hh:mm a").format(parse);
            // The AM/PM markers come from the default locale, and the replacements change them
            // only when that locale prints "AM" or "PM".
            format = format.replace("AM", "am");
            format = format.replace("PM", "pm");
            return format;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // On a null or unparsable input the string "0" is returned, and that is what the date
            // text then shows.
            return "0";
        }
    }
}
