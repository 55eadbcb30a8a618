/*
 * Shows the user's notifications in a list, with an optional HTML note, a mini-ad dialog, and top,
 * bottom and floating ad slots. onCreate binds the views, requests a native ad for the no-data
 * card straight away, and starts an ApiCall. showNotifications then takes a ResponseModel and
 * either fills the list and ad slots or shows the empty state. The activity keeps no list of its
 * own: each non-empty response hands its notification list directly to a new BannerAdapter.
 */
package galvino.instant.payout.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCall;

import com.airbnb.lottie.LottieAnimationView;

import adapters.BannerAdapter;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;

public class NotificationActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    // === UI Views ===
    public ImageView backButton;
    public TextView emptyText;
    public WebView homeNoteWebView;
    public LinearLayout emptyLayout;
    public FrameLayout noDataFrame;
    public CardView noDataCard;
    public RecyclerView notificationList;

    // --- Ad Containers & Views ---
    public RelativeLayout topAdContainer;
    public RelativeLayout bottomAdContainer;
    public RelativeLayout floatingAdContainer;
    public FrameLayout topAdFrame;
    public FrameLayout bottomAdFrame;

    // Ad - Top
    public LottieAnimationView topAdAnimation;
    public ImageView topAdImage;

    // Ad - Bottom
    public LottieAnimationView bottomAdAnimation;
    public ImageView bottomAdImage;

    // Ad - Floating
    public LottieAnimationView floatingAdAnimation;
    public ImageView floatingAdImage;

    // === Utils ===
    public UrlControl urlControl;
    public AppUtils appUtils;

    // ===================================
    // CORE LIFECYCLE & OVERRIDES
    // ===================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        backButton = findViewById(R.id.backButton);
        urlControl = new UrlControl(this);

        // Initialize Views
        notificationList = findViewById(R.id.notificationList);
        emptyText = findViewById(R.id.emptyText);
        emptyLayout = findViewById(R.id.empLayout);
        LinearLayout headerLayout = findViewById(R.id.header);
        TextView headerTitle = findViewById(R.id.headerTitle);
        // The header title comes from the notifications string resource rather than from the
        // layout.
        headerTitle.setText(getResources().getString(R.string.notifications));
        homeNoteWebView = findViewById(R.id.homeNote);
        appUtils = new AppUtils();
        topAdContainer = findViewById(R.id.topAdContainer);
        bottomAdContainer = findViewById(R.id.bottomAdContainer);
        noDataCard = findViewById(R.id.noAdCard);
        noDataFrame = findViewById(R.id.noAdFrame);
        floatingAdContainer = findViewById(R.id.floatingAdContainer);
        topAdAnimation = findViewById(R.id.topAdAnimation);
        bottomAdAnimation = findViewById(R.id.bottomAdAnimation);
        floatingAdAnimation = findViewById(R.id.floatingAdAnimation);
        bottomAdImage = findViewById(R.id.bottomAdImage);
        topAdImage = findViewById(R.id.topAdImage);
        floatingAdImage = findViewById(R.id.floatingAdImage);
        topAdFrame = findViewById(R.id.topAdFrame);
        bottomAdFrame = findViewById(R.id.bottomAdFrame);

        // Native Ad
        appUtils.loadNativeAd(this, noDataFrame, noDataCard);

        // Fetch Notifications
        new ApiCall(this, AppUtils.getUserDetails(this).getUserId(), 5);

        // Set Listener
        backButton.setOnClickListener(v -> finish());
    }

    // ===================================
    // API RESPONSE HANDLER
    // ===================================
    public final void showNotifications(ResponseModel responseModel) {
        // A null or empty list goes straight to the empty state; the note, token, ad-fail URL and
        // ad slots are then left as they were, and the no-data card keeps the native ad requested
        // in onCreate.
        if (responseModel.getNotificationList() != null && responseModel.getNotificationList().size() > 0) {

            // 1. General Config
            if (!AppUtils.isNullOrEmpty(responseModel.getHomeNote())) {
                // JavaScript is not switched on here, so the note HTML renders with the WebView
                // default of scripts off.
                homeNoteWebView.setVisibility(View.VISIBLE);
                homeNoteWebView.loadDataWithBaseURL(null, responseModel.getHomeNote(), "text/html", "UTF-8", null);
            }
            if (!AppUtils.isNullOrEmpty(responseModel.getUserToken())) {
                AppUtils.saveUserToken(this, responseModel.getUserToken());
            }
            // Each non-empty load resets the ad-fail URL to an empty string; the bottom banner
            // branch below can overwrite it with the response's URL.
            appUtils.setAdFailUrl(this, "");

            // 2. Data Display
            emptyText.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);

            BannerAdapter paymentAdapter = new BannerAdapter(this, responseModel.getNotificationList());
            notificationList.setAdapter(paymentAdapter);
            // The vertical, non-reversed layout manager is attached after the adapter;
            // RecyclerView lays out once both are set.
            notificationList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

            // 3. Mini Ad
            if (responseModel.getMiniAds() != null) {
                // A non-null mini ad opens UrlControl's category dialog on every non-empty
                // response.
                urlControl.showCategoryDialog(this, responseModel.getMiniAds());
            }

            // 4. Top Ad Logic
            if (responseModel.getTopAds() != null && responseModel.getTopAds().getType() != null) {
                // The type must match exactly: "1" hides the banner frame and shows the custom ad
                // views, "2" shows the frame and loads a banner, and any other value changes
                // neither.
                if (responseModel.getTopAds().getType().matches("1")) {
                    topAdFrame.setVisibility(View.GONE);
                    appUtils.showCustomAd(this, responseModel.getTopAds(), topAdContainer, topAdAnimation, topAdImage);
                } else if (responseModel.getTopAds().getType().matches("2")) {
                    topAdFrame.setVisibility(View.VISIBLE);
                    appUtils.loadBannerAd(this, topAdFrame);
                }
            }

            // 5. Bottom Ad Logic
            if (responseModel.getButtomeAds() != null && responseModel.getButtomeAds().getType() != null) {
                if (responseModel.getButtomeAds().getType().matches("1")) {
                    bottomAdFrame.setVisibility(View.GONE);
                    appUtils.showCustomAd(this, responseModel.getButtomeAds(), bottomAdContainer, bottomAdAnimation, bottomAdImage);
                } else if (responseModel.getButtomeAds().getType().matches("2")) {
                    bottomAdFrame.setVisibility(View.VISIBLE);
                    // In this branch the ad-fail URL is stored before the banner load starts,
                    // replacing the empty string set earlier.
                    appUtils.setAdFailUrl(this, responseModel.getAdFailUrl());
                    appUtils.loadBannerAd(this, bottomAdFrame);
                }
            }

            // 6. Floating Ad Logic
            if (responseModel.getFlotingAds() != null) {
                // Floating ads have no type check, so any non-null one is shown.
                appUtils.showCustomAd(this, responseModel.getFlotingAds(), floatingAdContainer, floatingAdAnimation, floatingAdImage);
            }
        } else {
            // Empty State
            emptyText.setVisibility(View.VISIBLE);
            // The empty state shows both the empty text and its surrounding layout.
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
