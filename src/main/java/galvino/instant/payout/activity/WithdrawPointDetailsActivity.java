/*
 * Shows the withdraw options for the type named by the "typeFrom" intent extra, along with a
 * title, the wallet balance, a note, a native ad, three ad slots and an exit dialog. onCreate
 * binds the views and creates an ApiRequest with the user id, "1", typeFrom, true and 7.
 * bindResponse rebuilds the list from each ResponseModel it gets. onActivityResult repeats that
 * request after a RESULT_OK for request code 158. onRestart refreshes the balance, and
 * onBackPressed shows the exit dialog built during binding before the activity finishes.
 */
package galvino.instant.payout.activity;

import app.analytics.CallbackDispatcher;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.text.a_2;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ImageLoadListener;
import app.handlers.WithdrawDetailsClickListener;

import adapters.CategoryAdapter5;

import app.imaging.ImageCacheDefaults;

import app.api.ApiRequest;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

import imaging.ImageRequestOptions;

/**
 * Fields are public and are set in onCreate. bindResponse may run more than once on the same
 * instance, so it resets the state that must not carry over between binds.
 */
public class WithdrawPointDetailsActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;
    /**
     * Replaced with a new list on each bindResponse, so binding again after a reload never keeps
     * old entries.
     */
    public ArrayList withdrawList = new ArrayList<>();
    public RecyclerView typeRecyclerView;
    public ProgressBar progressBar;
    public WebView homeNoteWebView;
    public LinearLayout emptyLayout;
    public Dialog exitDialog;
    public CardView topImageCard;
    public RelativeLayout floatingAdLayout, topAdLayout, bottomAdLayout;
    /**
     * responseModel is the last response bound. storedResponse is parsed once in onCreate from the
     * saved JSON.
     */
    public ResponseModel responseModel, storedResponse;
    public String typeFrom, pageTitle = "Withdraw Type";
    public TextView titleText, walletBalance;
    public LottieAnimationView topAdAnimation, bottomAdAnimation, floatingAdAnimation;
    public ImageView topAdImage, bottomAdImage, floatingAdImage, backButton;
    public FrameLayout bottomAdContainer, topAdContainer, bannerContainer;
    public AppUtils adHelper;
    public NestedScrollView scrollView;
    public UrlControl urlControl;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.bg));
        setContentView(R.layout.activity_withdrawpoint_details);
        // Parsed from the JSON that AppUtils saved earlier. Gson returns null when nothing is
        // saved.
        storedResponse = new Gson().fromJson(AppUtils.getResponseModelJson(WithdrawPointDetailsActivity.this), ResponseModel.class);
        if (getIntent().getExtras() != null) {
            // typeFrom stays null when the intent has no extras and is passed to the request as it
            // is.
            typeFrom = getIntent().getStringExtra("typeFrom");
            // The "title" extra replaces the default title only when it is present and not null.
            pageTitle = getIntent().getExtras().getString("title", pageTitle);
        }
        backButton = findViewById(R.id.back_button);
        progressBar = findViewById(R.id.progressBar);
        LinearLayout backLayout = findViewById(R.id.back_layout);
        LinearLayout normalBackLayout = findViewById(R.id.normal_back_layout);
        typeRecyclerView = findViewById(R.id.recyclerViewType);
        titleText = findViewById(R.id.title_text);
        walletBalance = findViewById(R.id.wallet_balance);
        urlControl = new UrlControl(this);
        emptyLayout = findViewById(R.id.empty_type_layout);
        LinearLayout bottomLayout = findViewById(R.id.bottom_linear_layout);
        scrollView = findViewById(R.id.nestedScrollView);
        // The progress bar stays visible until bindResponse hides it.
        progressBar.setVisibility(View.VISIBLE);
        homeNoteWebView = findViewById(R.id.home_note);
        // topImageCard holds native_ad_card, the card handed to loadNativeAd in bindResponse.
        topImageCard = findViewById(R.id.native_ad_card);
        bannerContainer = findViewById(R.id.nativeAdContainer);
        topAdContainer = findViewById(R.id.container);
        bottomAdContainer = findViewById(R.id.container3);
        adHelper = new AppUtils();
        topAdLayout = findViewById(R.id.top_layout);
        bottomAdLayout = findViewById(R.id.bottom_layout_main);
        floatingAdLayout = findViewById(R.id.stic_layout);
        topAdAnimation = findViewById(R.id.top_top_animation);
        bottomAdAnimation = findViewById(R.id.bottom_animation);
        floatingAdAnimation = findViewById(R.id.stic_animation);
        bottomAdImage = findViewById(R.id.bottom_image);
        topAdImage = findViewById(R.id.top_image);
        floatingAdImage = findViewById(R.id.float_image);
        if (AppUtils.getUserDetails(WithdrawPointDetailsActivity.this).isLogin()) {
            walletBalance.setText(AppUtils.getEarningPoint(WithdrawPointDetailsActivity.this));
        } else {
            walletBalance.setText(AppUtils.defaultPoints);
        }
        titleText.setText(pageTitle);
        // onActivityResult repeats these exact arguments to reload the list, so any change here
        // has to be made in both places.
        new ApiRequest(WithdrawPointDetailsActivity.this, AppUtils.getUserDetails(WithdrawPointDetailsActivity.this).getUserId(), "1", typeFrom, true, 7);
        scrollView.setOnScrollChangeListener(new com.vungle.ads.internal.platform.a_2(this, 6));
        backButton.setOnClickListener(new androidx.navigation.b_2(this, 26));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reload the list after a successful claim
        if (resultCode == -1 && requestCode == 158) {
            try {
                // The try keeps any exception thrown while setting up the request from leaving the
                // result callback.
                new ApiRequest(WithdrawPointDetailsActivity.this, AppUtils.getUserDetails(WithdrawPointDetailsActivity.this).getUserId(),
                        "1", typeFrom, true, 7);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Only the balance text is refreshed here; this screen shows no rupee value.
        if (AppUtils.getUserDetails(WithdrawPointDetailsActivity.this).isLogin()) {
            walletBalance.setText(AppUtils.getEarningPoint(WithdrawPointDetailsActivity.this));
        } else {
            walletBalance.setText(AppUtils.defaultPoints);
        }
    }

    /**
     * Binds one ResponseModel: first resets the fail URL and the list, then shows the note, token
     * and native ad, then the list, dialog and ad slots.
     */
    public final void bindResponse(ResponseModel response) {
        this.responseModel = response;
        // Cleared before the bottom slot can set it again, so a response without a "2" bottom type
        // keeps this cleared value instead of one from an earlier bind.
        adHelper.setAdFailUrl(WithdrawPointDetailsActivity.this, "");
        withdrawList = new ArrayList<>();
        if (!AppUtils.isNullOrEmpty(response.getHomeNote())) {
            homeNoteWebView.setVisibility(View.VISIBLE);
            homeNoteWebView.loadDataWithBaseURL(null, response.getHomeNote(), "text/html", "UTF-8", null);
        }
        if (!AppUtils.isNullOrEmpty(response.getUserToken())) {
            AppUtils.saveUserToken(this, response.getUserToken());
        }
        // The native ad is requested again on every bind.
        adHelper.loadNativeAd(this, bannerContainer, topImageCard);

        progressBar.setVisibility(View.GONE);
        if (response.getWithdrawList() != null && response.getWithdrawList().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            withdrawList.addAll(response.getWithdrawList());
            // The adapter gets the fresh list and a CallbackDispatcher built with this activity
            // and 3.
            CategoryAdapter5 withdrawAdapter = new CategoryAdapter5(WithdrawPointDetailsActivity.this, withdrawList, new CallbackDispatcher(this, 3));

            // A grid with a span count of 1 lays the items out in a single column.
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
            typeRecyclerView.setLayoutManager(layoutManager);
            typeRecyclerView.setAdapter(withdrawAdapter);
        } else {
            // Setting the adapter to null clears rows left from an earlier bind when the new list
            // is null or empty.
            typeRecyclerView.setAdapter(null);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        if (response.getMiniAds() != null) {
            urlControl.showCategoryDialog(WithdrawPointDetailsActivity.this, response.getMiniAds());
        }

        if (response.getExitDialoge() != null) {
            final CategoryModel dialoge = response.getExitDialoge();
            // Each bind that has an exit dialog replaces the earlier Dialog; onBackPressed shows
            // whichever one was built last.
            exitDialog = new Dialog(WithdrawPointDetailsActivity.this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.setContentView(R.layout.exit_dailoge_layout);
            exitDialog.setCancelable(true);
            final LinearLayout OkButton = exitDialog.findViewById(R.id.button_layout);
            final TextView DialogeInfo = exitDialog.findViewById(R.id.text_one);
            TextView CanceButton = exitDialog.findViewById(R.id.text_button);
            TextView DailogeTile = exitDialog.findViewById(R.id.text_dialog_title);
            LottieAnimationView lottieAnimationView1 = exitDialog.findViewById(R.id.animation_view);
            // This local shadows the activity's progressBar field, so the visibility calls below
            // change only the dialog's bar.
            ProgressBar progressBar = exitDialog.findViewById(R.id.progress_bar);
            RelativeLayout dLayout = exitDialog.findViewById(R.id.exit_dialogue_layout);
            ImageView imageView = exitDialog.findViewById(R.id.exit_imageview);
            if (dialoge != null) {
                DailogeTile.setText(dialoge.getTitle());
                DialogeInfo.setText(dialoge.getDescription());
                if (!AppUtils.isNullOrEmpty(dialoge.getBtnName())) {
                    CanceButton.setText(dialoge.getBtnName());
                }
                if (!AppUtils.isNullOrEmpty(dialoge.getBtnColor())) {
                    Drawable drawable = ContextCompat.getDrawable(WithdrawPointDetailsActivity.this, R.drawable.button_bg);
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(dialoge.getBtnColor()), PorterDuff.Mode.SRC_IN));
                    OkButton.setBackground(drawable);
                }
                if (!AppUtils.isNullOrEmpty(dialoge.getImage())) {
                    // A URL containing ".json" plays a looping animation, one containing ".gif"
                    // loads with the default disk-cache options, and any other image shows the
                    // dialog's progress bar while ImageLoadListener watches the load.
                    if (dialoge.getImage().contains(".json")) {
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        lottieAnimationView1.setVisibility(View.VISIBLE);
                        lottieAnimationView1.setAnimationFromUrl(dialoge.getImage());
                        lottieAnimationView1.setRepeatCount(LottieDrawable.INFINITE);
                    } else if (dialoge.getImage().contains(".gif")) {
                        imageView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        lottieAnimationView1.setVisibility(View.GONE);
                        Glide.with(getApplicationContext())
                                .load(dialoge.getImage()).apply(ImageRequestOptions.diskCacheOptions(ImageCacheDefaults.defaultStrategy)).into(imageView);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.VISIBLE);
                        lottieAnimationView1.setVisibility(View.GONE);
                        Glide.with(getApplicationContext())
                                .load(dialoge.getImage()).listener(new ImageLoadListener(1, WithdrawPointDetailsActivity.this, progressBar)).into(imageView);
                    }
                } else {
                    lottieAnimationView1.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }

                dLayout.setOnClickListener(new WithdrawDetailsClickListener(this, this, dialoge, 0));
                OkButton.setOnClickListener(new WithdrawDetailsClickListener(this, this, dialoge, 1));
            }
            int _32sdp = 18;
            // The dialog is 18 pixels narrower than the display, so 1080 pixels gives 1062, and it
            // fills the window's height.
            final int width = getWindowManager().getDefaultDisplay().getWidth() - _32sdp;
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(exitDialog.getWindow().getAttributes());
            lp.width = width;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            exitDialog.getWindow().setAttributes(lp);
        }


        if (response.getTopAds() != null) {
            if (response.getTopAds().getType() != null) {
                // With "1", a_2.C leads to a custom ad in topAdLayout. With "2", the container is
                // shown and a banner is loaded into it. Any other result changes neither view.
                if (a_2.C(response, "1")) {
                    topAdContainer.setVisibility(View.GONE);
                    adHelper.showCustomAd(WithdrawPointDetailsActivity.this, response.getTopAds(), topAdLayout, topAdAnimation, topAdImage);
                } else if (a_2.C(response, "2")) {
                    topAdContainer.setVisibility(View.VISIBLE);
                    adHelper.loadBannerAd(WithdrawPointDetailsActivity.this, topAdContainer);
                }
            }
        }
        if (response.getButtomeAds() != null) {
            if (response.getButtomeAds().getType() != null) {
                // The bottom slot uses a_2.A the same way. Only its "2" branch replaces the fail
                // URL cleared at the start of the bind.
                if (a_2.A(response, "1")) {
                    bottomAdContainer.setVisibility(View.GONE);
                    adHelper.showCustomAd(WithdrawPointDetailsActivity.this, response.getButtomeAds(), bottomAdLayout, bottomAdAnimation, bottomAdImage);
                } else if (a_2.A(response, "2")) {
                    bottomAdContainer.setVisibility(View.VISIBLE);
                    adHelper.loadBannerAd(WithdrawPointDetailsActivity.this, bottomAdContainer);
                    adHelper.setAdFailUrl(WithdrawPointDetailsActivity.this, response.getAdFailUrl());
                }
            }
        }

        // The floating slot is shown whenever it is non-null, with no type check.
        if (response.getFlotingAds() != null) {
            adHelper.showCustomAd(WithdrawPointDetailsActivity.this, response.getFlotingAds(), floatingAdLayout, floatingAdAnimation, floatingAdImage);
        }
    }

    @Override
    public final void onBackPressed() {
        // With no exit dialog, back finishes at once. Otherwise the first press shows the dialog,
        // and a press while it is showing dismisses it and finishes the activity.
        if (exitDialog != null) {
            if (!exitDialog.isShowing()) {
                exitDialog.show();
            } else {
                if (!isFinishing() && (exitDialog != null) && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                finish();
            }
        } else {
            finish();
        }
    }
}
