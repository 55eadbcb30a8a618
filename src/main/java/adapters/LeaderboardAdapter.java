/*
 * Binds leaderboard entries, each showing a formatted declaration date and up to three users taken
 * from the entry's data list. When AppLovin is enabled, native ads are loaded into some rows.
 * onBindViewHolder formats the date, then hands each user that is present, with its image,
 * progress bar and two text views, to bindUser. It calls loadNativeAd on qualifying positions.
 * Errors are caught and logged per row and per user.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ImageLoadListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

public final class LeaderboardAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList categories;

    public LeaderboardAdapter(Activity activity, ArrayList categories) {
        this.categories = categories;
        this.activity = activity;
        Gson gson = new Gson();
        // Gson throws if the stored response JSON is malformed, and that fails construction.
        gson.fromJson(AppUtils.getResponseModelJson(activity), ResponseModel.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgressCardViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_leaderboard_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ProgressCardViewHolder holderObj = (ProgressCardViewHolder) holder;
        try {
            // A native ad is shown on every fifth item
            if (AppUtils.isAppLovinEnabled(activity) && (position + 1) % 5 == 0) {
                loadNativeAd(activity, holderObj.container, holderObj.cardView);
            }

            String declarationDate = ((CategoryModel) categories.get(position)).getDeclarationDate();
            String date = "";
            if (!AppUtils.isNullOrEmpty(declarationDate)) {
                // hh reads hours on the 12-hour clock. The output shows the day, the short month
                // name and the year in the device locale.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
                DateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
                Date parsed;
                try {
                    parsed = inputFormat.parse(declarationDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    // An unparseable date leaves the caption empty rather than failing the row.
                    parsed = null;
                }
                if (parsed != null) {
                    date = outputFormat.format(parsed);
                }
            }
            holderObj.captionView.setText(date);

            // When getData() is empty, the first user slot is cleared so a recycled holder never
            // keeps an earlier row's user.
            if (((CategoryModel) categories.get(position)).getData().size() < 1) {
                holderObj.iconView.setImageResource(0);
                holderObj.firstProgress.setVisibility(View.GONE);
                holderObj.primaryText.setText("");
                holderObj.valueOne.setText("");
            } else {
                bindUser((CategoryModel) ((CategoryModel) categories.get(position)).getData().get(0), holderObj.iconView, holderObj.firstProgress, holderObj.primaryText, holderObj.valueOne);
            }

            // A missing second or third user makes that panel INVISIBLE, which keeps its space. A
            // list of two fills the first and left slots and hides the right one.
            if (((CategoryModel) categories.get(position)).getData().size() < 2) {
                holderObj.leftPanel.setVisibility(View.INVISIBLE);
            } else {
                holderObj.leftPanel.setVisibility(View.VISIBLE);
                bindUser((CategoryModel) ((CategoryModel) categories.get(position)).getData().get(1), holderObj.thumbnailView, holderObj.secondProgress, holderObj.secondaryText, holderObj.valueTwo);
            }
            if (((CategoryModel) categories.get(position)).getData().size() < 3) {
                holderObj.rightPanel.setVisibility(View.INVISIBLE);
            } else {
                holderObj.rightPanel.setVisibility(View.VISIBLE);

                bindUser((CategoryModel) ((CategoryModel) categories.get(position)).getData().get(2), holderObj.badgeView, holderObj.thirdProgress, holderObj.tertiaryText, holderObj.valueThree);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void bindUser(CategoryModel model, ImageView imageView, ProgressBar progressBar, TextView primaryText, TextView valueText) {
        try {
            if (!AppUtils.isNullOrEmpty(model.getProfileImage())) {
                // The progress bar is handed to the load listener. With no image, the image is
                // cleared and the bar is hidden.
                Glide.with(activity).load(model.getProfileImage()).listener(new ImageLoadListener(2, this, progressBar)).into(imageView);
            } else {
                imageView.setImageResource(0);
                progressBar.setVisibility(View.GONE);
            }
            valueText.setText(model.getPoints());
            // A null name part is concatenated as the text null, so a missing last name shows the
            // first name followed by null.
            primaryText.setText(model.getFirstName() + " " + model.getLastName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadNativeAd(final Activity context, final FrameLayout nativeAdContainer, final CardView adCard) {
        // The ad unit id is looked up in the native id map by the current native key, and a
        // missing entry means no ad is loaded.
        String adUnitId = (String) AppUtils.getNativeIds(context).get(AppUtils.getNativeKey(context));
        if (adUnitId != null) {
            final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adUnitId, context);
            // A one-element array gives the listener a slot it can write the loaded ad into,
            // shared with this method's scope.
            final MaxAd[] nativeAd = {null};

            nativeAdLoader.setNativeAdListener(new NativeAdListener(nativeAd, nativeAdLoader, nativeAdContainer, adCard, 0));

            nativeAdLoader.loadAd();
        }
    }
}
