/*
 * Shows a list of group tasks fetched for the current user, with an optional HTML note and ad
 * slots chosen by the server. onCreate binds the views to fields, shows the spinner and starts an
 * ApiCall with the user id. showTaskList then receives the ResponseModel and either fills the
 * RecyclerView through a CountdownAdapter or shows the empty layout. The back button closes the
 * activity.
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
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import adapters.CountdownAdapter;

import app.api.ApiCall;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.AppUtils;

public class AllGroupTaskListActivity extends AppCompatActivity {

    public AppUtils appUtils;
    public UrlControl urlControl;

    public ImageView backButton;
    public ProgressBar progressBar;
    public LinearLayout emptyLayout;
    public WebView noteWebView;
    public RecyclerView recyclerView;
    public FrameLayout topAdContainer;
    public FrameLayout bottomAdContainer;
    public RelativeLayout topAdLayout;
    public RelativeLayout bottomAdLayout;
    public RelativeLayout floatingAdLayout;
    public LottieAnimationView topAdAnimation;
    public LottieAnimationView bottomAdAnimation;
    public LottieAnimationView floatingAdAnimation;
    public ImageView bottomAdImage;
    public ImageView topAdImage;
    public ImageView floatingAdImage;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color));
        setContentView(R.layout.activity_in_apps);
        appUtils = new AppUtils();
        urlControl = new UrlControl(this);
        backButton = findViewById(R.id.backButton);
        progressBar = findViewById(R.id.progressBar);
        LinearLayout mainLayout = findViewById(R.id.rootLayout);
        recyclerView = findViewById(R.id.recyclerView);
        final TextView pageTitle = findViewById(R.id.popupTittle);
        NestedScrollView nestedScrollView = findViewById(R.id.scrollView);
        // The spinner is shown before the request starts, and showTaskList hides it on each of its
        // paths, the catch included.
        progressBar.setVisibility(View.VISIBLE);
        noteWebView = findViewById(R.id.webView_HomeNote);
        emptyLayout = findViewById(R.id.empty_layout);
        topAdContainer = findViewById(R.id.top_ad_container);
        bottomAdContainer = findViewById(R.id.bottom_ad_container);
        topAdLayout = findViewById(R.id.top_ad_Layout);
        bottomAdLayout = findViewById(R.id.bottom_ad_Layout);
        floatingAdLayout = findViewById(R.id.floating_ad_Layout);
        topAdAnimation = findViewById(R.id.topAdLottie);
        bottomAdAnimation = findViewById(R.id.bottomAdLottie);
        floatingAdAnimation = findViewById(R.id.floatingAdLottie);
        bottomAdImage = findViewById(R.id.bottomAd);
        topAdImage  = findViewById(R.id.topAd);
        floatingAdImage = findViewById(R.id.floatingAd);
        // The ApiCall object is not stored, so the request must begin in its constructor. The
        // activity itself is passed in along with the user id.
        new ApiCall(AllGroupTaskListActivity.this, AppUtils.getUserDetails(AllGroupTaskListActivity.this).getUserId(),4);
        backButton.setOnClickListener(v -> {
            finish();
        });
    }
    /**
     * The note, the token and all ads are handled only when the list has items. An empty list just
     * swaps the spinner for the empty layout.
     */
    public final void showTaskList(ResponseModel responseModel) {

        try {

            // A null list throws here, before the spinner is hidden. The catch then hides the
            // spinner and shows the empty layout if no list was set.
            if (responseModel.getData().size() > 0) {
                // Once shown, the note WebView is never hidden again within this class.
                if (!AppUtils.isNullOrEmpty(responseModel.getHomeNote())) {
                    noteWebView.setVisibility(View.VISIBLE);
                    noteWebView.loadDataWithBaseURL(null, responseModel.getHomeNote(), "text/html", "UTF-8", null);
                }
                if (!AppUtils.isNullOrEmpty(responseModel.getUserToken())) {
                    AppUtils.saveUserToken(AllGroupTaskListActivity.this, responseModel.getUserToken());
                }

                progressBar.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);

                // The adapter gets the response's list directly, and each call replaces any
                // earlier adapter.
                CountdownAdapter countdownAdapter = new CountdownAdapter(AllGroupTaskListActivity.this, responseModel.getData());
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(countdownAdapter);

                if (responseModel.getMiniAds() != null) {
                    urlControl.showCategoryDialog(AllGroupTaskListActivity.this, responseModel.getMiniAds());
                }

                // The type must equal "1" or "2" exactly, since matches tests the whole string.
                // "1" draws a custom ad into the layout, animation and image views with the banner
                // container hidden. "2" shows the container and loads a banner. Any other value
                // leaves the slot as it was.
                if(responseModel.getTopAds() != null && responseModel.getTopAds().getType() != null ) {
                    if(responseModel.getTopAds().getType().matches("1")) {
                        topAdContainer.setVisibility(View.GONE);
                        appUtils.showCustomAd(AllGroupTaskListActivity.this,responseModel.getTopAds(),topAdLayout,topAdAnimation,topAdImage);
                    }else if (responseModel.getTopAds().getType().matches("2")) {
                        topAdContainer.setVisibility(View.VISIBLE);
                        appUtils.loadBannerAd(AllGroupTaskListActivity.this, topAdContainer);
                    }
                }
                // Same choice for the bottom slot, with no ad-fail URL passed on here.
                if(responseModel.getButtomeAds() != null && responseModel.getButtomeAds().getType() != null ) {
                    if(responseModel.getButtomeAds().getType().matches("1")) {
                        bottomAdContainer.setVisibility(View.GONE);
                        appUtils.showCustomAd(AllGroupTaskListActivity.this,responseModel.getButtomeAds(),bottomAdLayout,bottomAdAnimation,bottomAdImage);
                    }else if (responseModel.getButtomeAds().getType().matches("2")) {
                        bottomAdContainer.setVisibility(View.VISIBLE);
                        appUtils.loadBannerAd(AllGroupTaskListActivity.this, bottomAdContainer);
                    }
                }
                // The floating ad has no type check, so any non-null one is drawn as a custom ad.
                if(responseModel.getFlotingAds() != null) {
                    appUtils.showCustomAd(AllGroupTaskListActivity.this,responseModel.getFlotingAds(),floatingAdLayout,floatingAdAnimation,floatingAdImage);
                }

            } else {
                progressBar.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            // If an ad call throws after setAdapter, the adapter is non-null, so the filled list
            // stays and the empty layout remains hidden. If the throw comes earlier, for example
            // while loading the note, the empty layout is shown instead.
            if (recyclerView.getAdapter() == null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
