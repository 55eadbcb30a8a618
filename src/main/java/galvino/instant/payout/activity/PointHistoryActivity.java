/*
 * Shows the user's point balance and a paged history of wallet transactions. onCreate binds the
 * views and, for a logged-in user, starts an ApiRequest; a user who is not logged in gets
 * UrlControl's ad dialog and no request. showHistory takes each ResponseModel, appends its wallet
 * entries to walletList, records totalPage and currentPage, builds a new adapter over the whole
 * list, and then updates the balance and the ad slots. onRestart refreshes only the balance.
 */
package galvino.instant.payout.activity;

import android.os.Bundle;
import android.view.View;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.PointHistoryClickListener;

import com.airbnb.lottie.LottieAnimationView;

import adapters.TransactionAdapter;

import app.api.ApiRequest;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;

public class PointHistoryActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    // === PAGINATION STATE ===
    public int totalPage, currentPage;
    /**
     * Raw list that only grows: each non-empty response is appended, so a second page after a
     * 10-item first page gives the adapter all 20 entries.
     */
    public final ArrayList walletList = new ArrayList<>();

    // === UI Views ===
    public ImageView backButton;
    public ProgressBar progressBar;
    public NestedScrollView scrollView;
    public TextView balanceText, emptyText;
    public WebView homeNoteWebView;
    public LinearLayout emptyLayout, filterLayout;
    public CardView noDataCard;
    public FrameLayout noDataFrame;
    public RecyclerView historyList;

    // --- Ad Containers & Views ---
    public RelativeLayout topAdContainer;
    public RelativeLayout bottomAdContainer;
    public RelativeLayout floatingAdContainer;

    // Ad - Top
    public LottieAnimationView topAdAnimation;
    public ImageView topAdImage;

    // Ad - Bottom
    public LottieAnimationView bottomAdAnimation;
    public ImageView bottomAdImage;

    // Ad - Floating
    public LottieAnimationView floatingAdAnimation;
    public ImageView floatingAdImage;

    public FrameLayout topAdFrame;
    public FrameLayout bottomAdFrame;

    // === UTILS ===
    public UrlControl urlControl;
    public AppUtils appUtils;


    // ===================================
    // CORE LIFECYCLE & OVERRIDES
    // ===================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // All of the setup runs inside try, so any Throwable, checked or not, passes through
        // rethrowUnchecked and is rethrown unchanged rather than wrapped.
        try {
            super.onCreate(savedInstanceState);
            // The status bar is tinted to the screen background colour; this needs only the
            // window, so it can run before setContentView.
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.background_color));
            setContentView(R.layout.activity_point_history);

            // Initialize Views
            backButton = findViewById(R.id.backButton);
            progressBar = findViewById(R.id.progressBar);
            historyList = findViewById(R.id.historyList);
            TextView historyDate = findViewById(R.id.historyDate);
            urlControl = new UrlControl(this);
            emptyText = findViewById(R.id.emptyText);
            scrollView = findViewById(R.id.scrollView);
            noDataCard = findViewById(R.id.noAdCard);
            noDataFrame = findViewById(R.id.noAdFrame);
            // The spinner is visible from the start and is hidden only in showHistory.
            progressBar.setVisibility(View.VISIBLE);
            homeNoteWebView = findViewById(R.id.homeNote);
            emptyLayout = findViewById(R.id.empLayout);
            LinearLayout headerLayout = findViewById(R.id.header);
            topAdFrame = findViewById(R.id.topAdFrame);
            bottomAdFrame = findViewById(R.id.bottomAdFrame);
            appUtils = new AppUtils();
            filterLayout = findViewById(R.id.filterLayout);
            LinearLayout rechargeLayout = findViewById(R.id.firstTabLayout);
            balanceText = findViewById(R.id.pointText);

            topAdContainer = findViewById(R.id.topAdContainer);
            bottomAdContainer = findViewById(R.id.bottomAdContainer);
            floatingAdContainer = findViewById(R.id.floatingAdContainer);

            topAdAnimation = findViewById(R.id.topAdAnimation);
            bottomAdAnimation = findViewById(R.id.bottomAdAnimation);
            floatingAdAnimation = findViewById(R.id.floatingAdAnimation);

            bottomAdImage = findViewById(R.id.bottomAdImage);
            topAdImage = findViewById(R.id.topAdImage);
            floatingAdImage = findViewById(R.id.floatingAdImage);

            // Initial Balance Display
            if (AppUtils.getUserDetails(this).isLogin()) {
                balanceText.setText(AppUtils.getEarningPoint(this));
            } else {
                balanceText.setText(AppUtils.defaultPoints);
            }

            // API Call: Fetch History
            if (!AppUtils.getUserDetails(this).isLogin()) {
                // When not logged in, the dialog is shown and no request is made, so showHistory
                // is not reached from here and the spinner stays visible.
                urlControl.showAdDialog();
            } else {
                new ApiRequest(this, AppUtils.getUserDetails(this).getUserId(), "1", true, 4);
            }

            // Listeners
            filterLayout.setOnClickListener(new PointHistoryClickListener(this, 1));

            scrollView.setOnScrollChangeListener(new com.vungle.ads.internal.platform.a_2(this, 3));

            // Back uses the same listener class as the filter; the two are told apart by 0 and 1.
            backButton.setOnClickListener(new PointHistoryClickListener(this, 0));
        } catch (Throwable th) {
            // rethrowUnchecked never returns; the throw keyword is there only so the compiler
            // treats this path as ending.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void onRestart() {
        // onRestart runs when the activity comes back from the stopped state, so the balance is
        // reread from storage after another screen has been in front.
        super.onRestart();
        // Update balance text
        if (AppUtils.getUserDetails(this).isLogin()) {
            balanceText.setText(AppUtils.getEarningPoint(this));
        } else {
            balanceText.setText(AppUtils.defaultPoints);
        }
    }

    // ===================================
    // API RESPONSE HANDLER
    // ===================================
    public final void showHistory(ResponseModel responseModel, boolean notEmpty) {

        // 1. General Config
        if (!AppUtils.isNullOrEmpty(responseModel.getHomeNote())) {
            homeNoteWebView.setVisibility(View.VISIBLE);
            homeNoteWebView.loadDataWithBaseURL(null, responseModel.getHomeNote(), "text/html", "UTF-8", null);
        }
        if (!AppUtils.isNullOrEmpty(responseModel.getUserToken())) {
            AppUtils.saveUserToken(this, responseModel.getUserToken());
        }
        // The response's ad-fail URL is stored only when the caller passes notEmpty as true; the
        // bottom banner branch can store it again.
        if (notEmpty) {
            appUtils.setAdFailUrl(this, responseModel.getAdFailUrl());
        }

        // 2. Data Display & Pagination Setup
        progressBar.setVisibility(View.GONE);

        // A null or zero-size wallet list shows the empty text and layout plus a native ad, while
        // walletList and the page counters keep their earlier values.
        if (responseModel.getWalletList() != null && responseModel.getWalletList().size() > 0) {
            emptyText.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);

            // Entries are appended, not replaced, so each later page extends the entries already
            // in the list.
            walletList.addAll(responseModel.getWalletList());
            // The page counters arrive as strings; Integer.parseInt throws NumberFormatException
            // for null or non-numeric text such as "" or "2.0", and that exception propagates to
            // the caller of showHistory.
            totalPage = Integer.parseInt(responseModel.getTotalPage());
            Integer.parseInt(responseModel.getTotalIteam());
            currentPage = Integer.parseInt(responseModel.getCurrentPage());

            // Every response replaces the adapter with a new one over the whole accumulated
            // walletList.
            TransactionAdapter transactionAdapter = new TransactionAdapter(this, walletList);
            historyList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            historyList.setAdapter(transactionAdapter);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            appUtils.loadNativeAd(this, noDataFrame, noDataCard);
        }

        // 3. Update Balance
        if (AppUtils.getUserDetails(this).isLogin()) {
            // The balance is reread after the response is handled, so it shows whatever earning
            // points are stored at this point.
            balanceText.setText(AppUtils.getEarningPoint(this));
        } else {
            balanceText.setText(AppUtils.defaultPoints);
        }

        // 4. Mini Ad
        if (responseModel.getMiniAds() != null) {
            // A non-null mini ad opens UrlControl's category dialog on every response, whether or
            // not it has wallet entries.
            urlControl.showCategoryDialog(this, responseModel.getMiniAds());
        }

        // 5. Top Ad Logic
        if (responseModel.getTopAds() != null && responseModel.getTopAds().getType() != null) {
            // The type must match exactly: "1" hides the banner frame and shows the custom ad, "2"
            // shows the frame and loads a banner, and any other value changes neither.
            if (responseModel.getTopAds().getType().matches("1")) {
                topAdFrame.setVisibility(View.GONE);
                appUtils.showCustomAd(this, responseModel.getTopAds(), topAdContainer, topAdAnimation, topAdImage);
            } else if (responseModel.getTopAds().getType().matches("2")) {
                topAdFrame.setVisibility(View.VISIBLE);
                appUtils.loadBannerAd(this, topAdFrame);
            }
        }

        // 6. Bottom Ad Logic
        if (responseModel.getButtomeAds() != null && responseModel.getButtomeAds().getType() != null) {
            if (responseModel.getButtomeAds().getType().matches("1")) {
                bottomAdFrame.setVisibility(View.GONE);
                appUtils.showCustomAd(this, responseModel.getButtomeAds(), bottomAdContainer, bottomAdAnimation, bottomAdImage);
            } else if (responseModel.getButtomeAds().getType().matches("2")) {
                bottomAdFrame.setVisibility(View.VISIBLE);
                // In this branch the ad-fail URL is stored before the banner load starts.
                appUtils.setAdFailUrl(this, responseModel.getAdFailUrl());
                appUtils.loadBannerAd(this, bottomAdFrame);
            }
        }

        // 7. Floating Ad Logic
        if (responseModel.getFlotingAds() != null) {
            // Floating ads have no type check, so any non-null one is shown.
            appUtils.showCustomAd(this, responseModel.getFlotingAds(), floatingAdContainer, floatingAdAnimation, floatingAdImage);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as it is, while
     * the compiler infers T as RuntimeException and needs no throws clause; the RuntimeException
     * return type lets callers put throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
