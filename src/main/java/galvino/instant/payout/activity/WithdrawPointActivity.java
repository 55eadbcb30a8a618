/*
 * Shows the points wallet screen: the balance with its rupee value, a vertical list of withdraw
 * types, an optional carousel, a top image or animation, top, bottom and floating ad slots, and an
 * exit dialog. onCreate binds the views, shows the stored balance and the progress bar, and
 * creates an ApiRequest. bindResponse then fills the sections from a ResponseModel and hides the
 * progress bar. onRestart refreshes both balance texts from stored earnings and the point rate in
 * the stored response JSON. onBackPressed shows the exit dialog that bindResponse built before it
 * lets the activity finish.
 */
package galvino.instant.payout.activity;

import android.app.Dialog;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ImageLoadListener;
import app.handlers.ImageLoadListener2;
import app.handlers.SlideNavListener;
import app.handlers.WithdrawClickListener2;
import app.handlers.WithdrawPageChangeListener;

import adapters.BannerAdapter2;
import adapters.ButtonCardAdapter;

import app.api.ApiRequest;

import app.imaging.ImageCacheDefaults;

import app.handlers.ActionClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.l_2;
import com.google.gson.Gson;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.carouselview.CarouselView;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

import imaging.ImageRequestOptions;

/**
 * Fields are public and are set in onCreate. bindResponse uses them without null checks, so it
 * needs onCreate to have run first.
 */
public class WithdrawPointActivity extends AppCompatActivity {

    /**
     * Holds the withdraw-type entries shown in the list. bindResponse only appends to it, so each
     * call adds that response's types to those already held, and the adapter built there reads
     * this same list.
     */
    public final ArrayList types = new ArrayList<>();
    public AppUtils adHelper;
    /**
     * Stays null until bindResponse gets a response that has an exit dialog. onBackPressed treats
     * null as "finish at once".
     */
    public Dialog exitDialog;
    public TextView balanceText, pointValueText, walletBalance;
    public LinearLayout backLayout, nextButton, contentLayout, previousButton, emptyTypeLayout, historyLayout;
    public RelativeLayout backupSliderLayout, walletLayout, floatingAdLayout, topAdLayout, bottomAdLayout;
    public ProgressBar progressBar;
    public WebView homeNoteWebView;
    public RelativeLayout sliderContainer;
    /**
     * Static, so one value is shared by every instance in the process and outlives this activity.
     * bindResponse reads it to decide which carousel arrows to show.
     */
    public static int currentSlide;
    public CarouselView carouselView;
    public FrameLayout bottomAdContainer, topAdContainer, bannerContainer;
    public RecyclerView typeRecyclerView;
    public LottieAnimationView topImageAnimation, topAdAnimation, bottomAdAnimation, floatingAdAnimation;
    public ImageView topAdImage, bottomAdImage, floatingAdImage, topImage, backButton;
    public UrlControl urlControl;
    public CardView topImageCard;

    @Override
    public final void onRestart() {
        super.onRestart();
        // Logged-in users see their stored earnings; everyone else sees the AppUtils.defaultPoints
        // text.
        if (walletBalance != null) {
            if (AppUtils.getUserDetails(WithdrawPointActivity.this).isLogin()) {
                walletBalance.setText(AppUtils.getEarningPoint(WithdrawPointActivity.this));
            } else {
                walletBalance.setText(AppUtils.defaultPoints);
            }
        }
        if (AppUtils.getUserDetails(WithdrawPointActivity.this).isLogin()) {
            balanceText.setText(AppUtils.getEarningPoint(WithdrawPointActivity.this));
            try {
                // The rate comes from the last response JSON saved by AppUtils, not from a fresh
                // request. Gson returns null when nothing is saved, and the catch below then
                // absorbs the failure. It also absorbs a non-numeric balance or rate, and
                // pointValueText keeps its old text in each of these cases.
                String pointValue = new Gson().fromJson(AppUtils.getResponseModelJson(WithdrawPointActivity.this), ResponseModel.class).getPointValue();
                if (pointValue != null) {
                    // Balance converted to rupees at the stored point rate
                    double earningRate = (Float.parseFloat(AppUtils.getEarningPoint(WithdrawPointActivity.this)) / Integer.parseInt(pointValue));
                    String earningValue = String.valueOf(earningRate);
                    if (earningValue != null) {
                        // %.2f rounds to two places using the default locale, so 2.5 is shown as
                        // "₹ 2.50". Some locales show a comma as the decimal separator.
                        pointValueText.setText(String.valueOf("₹ " + String.format("%.2f", earningRate)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            balanceText.setText(AppUtils.defaultPoints);
        }

    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.bg));
        setContentView(R.layout.activity_withdrawpoint);
        backButton = findViewById(R.id.back_button);
        progressBar = findViewById(R.id.progressBar);
        contentLayout = findViewById(R.id.content_layout);
        backLayout = findViewById(R.id.back_layout);
        LinearLayout normalBackLayout = findViewById(R.id.normal_back_layout);
        LinearLayout bottomLayout = findViewById(R.id.bottom_linear_layout);
        historyLayout = findViewById(R.id.history_layout);
        CardView nativeAdCard = findViewById(R.id.native_ad_card);
        bannerContainer = findViewById(R.id.nativeAdContainer);
        balanceText = findViewById(R.id.balance_text);
        pointValueText = findViewById(R.id.point_value_text);
        typeRecyclerView = findViewById(R.id.recyclerViewType);
        TextView titleText = findViewById(R.id.title_text);
        walletLayout = findViewById(R.id.wallet_layout);
        topImageAnimation = findViewById(R.id.top_animation);
        sliderContainer = findViewById(R.id.slider_container);
        RelativeLayout sliderLayout = findViewById(R.id.slider_layout);
        backupSliderLayout = findViewById(R.id.backup_slider_layout);
        nextButton = findViewById(R.id.next_button);
        previousButton = findViewById(R.id.previous_button);
        walletBalance = findViewById(R.id.wallet_balance);
        carouselView = findViewById(R.id.viewPagerCard);
        topImageCard = findViewById(R.id.home_top_card);
        topImage = findViewById(R.id.item_image);
        urlControl = new UrlControl(this);
        emptyTypeLayout = findViewById(R.id.empty_type_layout);
        NestedScrollView scrollView = findViewById(R.id.nestedScrollView);
        // The progress bar stays up until bindResponse hides it, which happens after the balance
        // has been bound.
        progressBar.setVisibility(View.VISIBLE);
        homeNoteWebView = findViewById(R.id.home_note);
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

        if (AppUtils.getUserDetails(WithdrawPointActivity.this).isLogin()) {
            walletBalance.setText(AppUtils.getEarningPoint(WithdrawPointActivity.this));
        } else {
            walletBalance.setText(AppUtils.defaultPoints);
        }
        new ApiRequest(WithdrawPointActivity.this, AppUtils.getUserDetails(WithdrawPointActivity.this).getUserId(), 8);
        // Each of these four views gets its own WithdrawClickListener2 built with this activity.
        // The listeners are told apart only by the int passed in.
        historyLayout.setOnClickListener(new WithdrawClickListener2(this, 1));
        backupSliderLayout.setOnClickListener(new WithdrawClickListener2(this, 2));
        backLayout.setOnClickListener(new WithdrawClickListener2(this, 3));
        backButton.setOnClickListener(new WithdrawClickListener2(this, 0));
    }

    /**
     * Binds one ResponseModel to the screen in this order: content, note, token, balance with
     * rupee value, type list, carousel, mini ads, top image, exit dialog, wallet click, then ad
     * slots. The progress bar is hidden only after the balance is set.
     */
    public final void bindResponse(ResponseModel responseModel) {
        contentLayout.setVisibility(View.VISIBLE);
        if (!AppUtils.isNullOrEmpty(responseModel.getHomeNote())) {
            homeNoteWebView.setVisibility(View.VISIBLE);
            // The note is loaded as inline HTML with a null base URL, so relative links inside it
            // have nothing to resolve against.
            homeNoteWebView.loadDataWithBaseURL(null, responseModel.getHomeNote(), "text/html", "UTF-8", null);
        }
        if (!AppUtils.isNullOrEmpty(responseModel.getUserToken())) {
            // A token in the response replaces the saved one. A null or empty token leaves the
            // saved token as it is.
            AppUtils.saveUserToken(this, responseModel.getUserToken());
        }
        // Balance converted to rupees at the server's point rate
        if (AppUtils.getUserDetails(WithdrawPointActivity.this).isLogin()) {
            if (responseModel.getPointValue() != null) {
                // This uses the response's own rate rather than the stored JSON. For example, a
                // balance of "1000" at a rate of "200" gives 5.0, shown as "₹ 5.00". Here
                // pointValueText is also made visible.
                double earningRate = (Float.parseFloat(AppUtils.getEarningPoint(WithdrawPointActivity.this)) / Integer.parseInt(responseModel.getPointValue()));
                String earningValue = String.valueOf(earningRate);
                if (earningValue != null) {
                    pointValueText.setVisibility(View.VISIBLE);
                    pointValueText.setText(String.valueOf("₹ " + String.format("%.2f", earningRate)));
                }
            }
            balanceText.setText(AppUtils.getEarningPoint(WithdrawPointActivity.this));
        } else {
            balanceText.setText(AppUtils.defaultPoints);
            if (responseModel.getPointValue() != null) {
                // Guests get the same conversion applied to AppUtils.defaultPoints, so that text
                // has to parse as a float whenever the response carries a rate.
                double defaultBalance = Float.parseFloat(AppUtils.defaultPoints) / Integer.parseInt(responseModel.getPointValue());
                String earningValue = String.valueOf(defaultBalance);
                if (earningValue != null) {
                    pointValueText.setVisibility(View.VISIBLE);
                    pointValueText.setText(String.valueOf("₹ " + String.format("%.2f", defaultBalance)));
                }
            }
        }
        progressBar.setVisibility(View.GONE);
        // A null or empty type list shows emptyTypeLayout and builds no adapter.
        if (responseModel.getType() != null && responseModel.getType().size() > 0) {
            emptyTypeLayout.setVisibility(View.GONE);
            types.addAll(responseModel.getType());

            // The adapter gets the shared types list plus a listener that holds this activity and
            // the whole response.
            BannerAdapter2 categoryAdapter = new BannerAdapter2(WithdrawPointActivity.this, types, new l_2(24, this, responseModel));

            // A vertical, non-reversed list.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            typeRecyclerView.setLayoutManager(layoutManager1);
            typeRecyclerView.setAdapter(categoryAdapter);
        } else {
            emptyTypeLayout.setVisibility(View.VISIBLE);
        }
        // The carousel appears only when the slider list is non-empty; otherwise its whole
        // container is hidden.
        if (responseModel.getHomeSlider() != null && responseModel.getHomeSlider().size() > 0) {
            sliderContainer.setVisibility(View.VISIBLE);
            ButtonCardAdapter adapter2 = new ButtonCardAdapter(WithdrawPointActivity.this, responseModel.getHomeSlider());
            carouselView.setAdapter(adapter2);
            responseModel.getHomeSlider();
            carouselView.viewPager.registerOnPageChangeCallback(new WithdrawPageChangeListener(this, responseModel));

            // Hide the arrow that has no slide to move to
            if (currentSlide == 0) {
                previousButton.setVisibility(View.GONE);
            } else {
                previousButton.setVisibility(View.VISIBLE);
            }
            // Example: with 3 slides, currentSlide 0 hides previous and shows next, and
            // currentSlide 2 hides next. With 1 slide and currentSlide 0, both arrows are hidden.
            if (currentSlide == responseModel.getHomeSlider().size() - 1) {
                nextButton.setVisibility(View.GONE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
            }

            // Both SlideNavListener instances hold this activity and the response; the final int
            // tells them apart.
            nextButton.setOnClickListener(new SlideNavListener(this, responseModel, 0));
            previousButton.setOnClickListener(new SlideNavListener(this, responseModel, 1));
        } else {
            sliderContainer.setVisibility(View.GONE);
        }

        if (responseModel.getMiniAds() != null) {
            // A non-null miniAds value is handed to urlControl.showCategoryDialog on every bind.
            urlControl.showCategoryDialog(WithdrawPointActivity.this, responseModel.getMiniAds());
        }
        if (responseModel.getTopImage() != null) {
            // A URL that contains ".json" anywhere, not only at its end, is played as a looping
            // Lottie animation. Any other URL is loaded through Glide into topImage. The card is
            // made visible in both branches.
            if (responseModel.getTopImage().contains(".json")) {
                topImageCard.setVisibility(View.VISIBLE);
                topImage.setVisibility(View.GONE);
                topImageAnimation.setVisibility(View.VISIBLE);
                topImageAnimation.setAnimationFromUrl(responseModel.getTopImage());
                topImageAnimation.setRepeatCount(LottieDrawable.INFINITE);
                topImageAnimation.playAnimation();
            } else {
                topImageCard.setVisibility(View.VISIBLE);
                topImage.setVisibility(View.VISIBLE);
                topImageAnimation.setVisibility(View.GONE);
                // Glide.with(application context) ties the load to the application's lifecycle
                // rather than to this activity's.
                Glide.with(getApplicationContext())
                        .load(responseModel.getTopImage())
                        .listener(new ImageLoadListener2(WithdrawPointActivity.this, 1)).into(topImage);
            }
        }
        if (responseModel.getExitDialoge() != null) {
            final CategoryModel dialoge = responseModel.getExitDialoge();
            // Each bind that has an exit dialog builds a new Dialog and replaces the field. The
            // dialog is only built here; onBackPressed is what shows it.
            exitDialog = new Dialog(WithdrawPointActivity.this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.setContentView(R.layout.exit_dailoge_layout);
            // Being cancelable lets the back key close the dialog while it is showing.
            exitDialog.setCancelable(true);
            final LinearLayout OkButton = exitDialog.findViewById(R.id.button_layout);
            final TextView DialogeInfo = exitDialog.findViewById(R.id.text_one);
            TextView CanceButton = exitDialog.findViewById(R.id.text_button);
            TextView DailogeTile = exitDialog.findViewById(R.id.text_dialog_title);
            LottieAnimationView lottieAnimationView1 = exitDialog.findViewById(R.id.animation_view);
            // This local shadows the activity's progressBar field inside this block, so the
            // visibility calls below change only the dialog's bar.
            ProgressBar progressBar = exitDialog.findViewById(R.id.progress_bar);
            RelativeLayout dLayout = exitDialog.findViewById(R.id.exit_dialogue_layout);
            ImageView imageView = exitDialog.findViewById(R.id.exit_imageview);
            if (dialoge != null) {
                DailogeTile.setText(dialoge.getTitle());
                DialogeInfo.setText(dialoge.getDescription());
                if (!AppUtils.isNullOrEmpty(dialoge.getBtnName())) {
                    CanceButton.setText(dialoge.getBtnName());
                }
                // The color string has to be in a form Color.parseColor accepts, such as
                // "#FF5722". SRC_IN keeps the button_bg shape and fills it with that color.
                if (!AppUtils.isNullOrEmpty(dialoge.getBtnColor())) {
                    Drawable drawable = ContextCompat.getDrawable(WithdrawPointActivity.this, R.drawable.button_bg);
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(dialoge.getBtnColor()), PorterDuff.Mode.SRC_IN));
                    OkButton.setBackground(drawable);
                }
                if (!AppUtils.isNullOrEmpty(dialoge.getImage())) {
                    // The same ".json" rule picks a looping animation. A URL containing ".gif"
                    // loads with the default disk-cache options. Any other image shows the
                    // dialog's progress bar and hands it to ImageLoadListener.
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
                                .load(dialoge.getImage()).listener(new ImageLoadListener(0, WithdrawPointActivity.this, progressBar)).into(imageView);
                    }
                } else {
                    lottieAnimationView1.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }

                // The background layout and the OK button each get a WithdrawClickListener2 that
                // holds the dialog data, told apart by 0 and 1.
                dLayout.setOnClickListener(new WithdrawClickListener2(this, this, dialoge, 0));
                OkButton.setOnClickListener(new WithdrawClickListener2(this, this, dialoge, 1));
            }
            // The width is the display width in pixels minus 18 pixels, so a 1080-pixel display
            // gives 1062. The height fills the window.
            int _32sdp = 18;
            final int width = getWindowManager().getDefaultDisplay().getWidth() - _32sdp;
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps the window's other settings; only the
            // width and height change.
            lp.copyFrom(exitDialog.getWindow().getAttributes());
            lp.width = width;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            exitDialog.getWindow().setAttributes(lp);
        }
        // The wallet row's click is handled by ActionClickListener with 7.
        walletLayout.setOnClickListener(new ActionClickListener(this, 7));
        if (responseModel.getTopAds() != null) {
            if (responseModel.getTopAds().getType() != null) {
                // With "1", a_2.C leads to a custom ad in topAdLayout and a hidden banner
                // container. With "2", the container is shown and a banner is loaded into it. Any
                // other result leaves both views as they were.
                if (a_2.C(responseModel, "1")) {
                    topAdContainer.setVisibility(View.GONE);
                    adHelper.showCustomAd(WithdrawPointActivity.this, responseModel.getTopAds(), topAdLayout, topAdAnimation, topAdImage);
                } else if (a_2.C(responseModel, "2")) {
                    topAdContainer.setVisibility(View.VISIBLE);
                    adHelper.loadBannerAd(WithdrawPointActivity.this, topAdContainer);
                }
            }
        }
        if (responseModel.getButtomeAds() != null) {
            if (responseModel.getButtomeAds().getType() != null) {
                // The bottom slot follows the same pattern through a_2.A. The "2" branch also
                // passes the response's adFailUrl to setAdFailUrl.
                if (a_2.A(responseModel, "1")) {
                    bottomAdContainer.setVisibility(View.GONE);
                    adHelper.showCustomAd(WithdrawPointActivity.this, responseModel.getButtomeAds(), bottomAdLayout, bottomAdAnimation, bottomAdImage);
                } else if (a_2.A(responseModel, "2")) {
                    bottomAdContainer.setVisibility(View.VISIBLE);
                    adHelper.loadBannerAd(WithdrawPointActivity.this, bottomAdContainer);
                    adHelper.setAdFailUrl(WithdrawPointActivity.this, responseModel.getAdFailUrl());
                }
            }
        }

        // The floating slot is shown whenever it is non-null; its type is not checked.
        if (responseModel.getFlotingAds() != null) {
            adHelper.showCustomAd(WithdrawPointActivity.this, responseModel.getFlotingAds(), floatingAdLayout, floatingAdAnimation, floatingAdImage);
        }
    }

    @Override
    public final void onBackPressed() {
        // With no exit dialog, back finishes at once. Otherwise the first press shows the dialog.
        // A press while it is showing dismisses it, unless the activity is already finishing, and
        // then finishes the activity.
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
