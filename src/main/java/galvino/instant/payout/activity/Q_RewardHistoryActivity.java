/*
 * Shows a screen of history rows for the user and the ads around it. onCreate binds the views,
 * takes an optional list type and page title from the launching intent, and shows the point
 * balance. It then either opens an ad dialog for a signed-out user or starts an ApiRequest with
 * the user id and type. bindResponse applies a ResponseModel: an optional HTML note, a saved
 * token, the history rows and up to three ad slots. walletItems, currentPage and totalPages
 * persist between bindResponse calls, so each later response with rows adds to those already
 * shown. onRestart refreshes the balance when the screen is shown again.
 */
package galvino.instant.payout.activity;

import android.content.Intent;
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
import androidx.core.content.ContextCompat;
import androidx.core.text.a_2;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionClickListener;

import com.airbnb.lottie.LottieAnimationView;

import adapters.RewardAdapter;

import app.api.ApiRequest;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.AppUtils;

public class Q_RewardHistoryActivity extends AppCompatActivity {

    //---------------Top and Bottom Lay-------//
    public LottieAnimationView topAdAnimation;

    public ImageView topAdImage;
    public LottieAnimationView bottomAdAnimation;
    public LottieAnimationView floatingAdAnimation;
    public ImageView bottomAdImage;
    public ImageView floatingAdImage;
    public RelativeLayout bottomAdLayout;
    public RelativeLayout floatingAdLayout;
    public RelativeLayout topAdLayout;

    public FrameLayout bottomAdFrame;
    public FrameLayout topAdFrame;
    public static final int NONE = 0;
    public ImageView backButton;
    public LinearLayout ctaLayout;
    public TextView coins;
    public NestedScrollView scrollView;
    public RecyclerView historyList;
    /**
     * Raw list that only grows: each bindResponse with a non-empty wallet list appends to it, and
     * a new adapter is built over the whole list.
     */
    public final ArrayList walletItems = new ArrayList();
    public int totalPages;
    public int currentPage;
    public WebView notetxt;
    public LinearLayout noDatatxt;
    public CardView noda;
    public AppUtils helpers;
    public FrameLayout noDataLay;
    /**
     * Default list type, passed to both ApiRequest and RewardAdapter; the "Type" extra overrides
     * it.
     */
    public String type = "1";
    public String title="Task History";

    public UrlControl urlControl;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar_color));
        setContentView(R.layout.activity_refer_and_earn_history);
        Intent intent = getIntent();

        // A "Type" or "title" extra replaces its default only when it is present and not null.
        if (getIntent().getExtras() != null) {
            type = intent.getExtras().getString("Type", type);
            title= intent.getExtras().getString("title", title);
        }

        backButton = findViewById(R.id.btn_back);
        historyList = findViewById(R.id.payoutList);
        // This local TextView shadows the title field, so the field's text has to be read through
        // this.title.
        TextView title=findViewById(R.id.pageTitle);
        title.setText(this.title);
        urlControl=new UrlControl(this);
        TextView title2 = findViewById(R.id.titletxt);
        scrollView = findViewById(R.id.scrollView);
        notetxt = findViewById(R.id.webNote);
        noDatatxt = findViewById(R.id.no_data_lay);
        LinearLayout recyclerlinear = findViewById(R.id.recyclerlinear);
        noda = findViewById(R.id.no_data_card);
        noDataLay = findViewById(R.id.fullscreenlay);
        topAdFrame = findViewById(R.id.top_lay);
        bottomAdFrame = findViewById(R.id.top_lay2);
        helpers = new AppUtils();
        ctaLayout=findViewById(R.id.cta_lay);
        coins=findViewById(R.id.coins);
        topAdLayout = findViewById(R.id.topAdLayout);
        bottomAdLayout = findViewById(R.id.bottomAdLayout);
        floatingAdLayout = findViewById(R.id.floatingAdLayout);

        // Initialize the Lottie views and images
        topAdAnimation = findViewById(R.id.topAdAnimation);
        bottomAdAnimation = findViewById(R.id.bottomAdAnimation);
        floatingAdAnimation = findViewById(R.id.floatingAdAnimation);

        bottomAdImage = findViewById(R.id.bottomAdImage);
        topAdImage = findViewById(R.id.topAdImage);
        floatingAdImage = findViewById(R.id.floatingAdImage);

        // Signed-in users see their stored earning points; signed-out users see
        // AppUtils.defaultPoints.
        if (AppUtils.getUserDetails(this).isLogin()) {
            coins.setText(AppUtils.getEarningPoint(this));
        } else {
            coins.setText(AppUtils.defaultPoints);
        }

        ctaLayout.setOnClickListener(new ActionClickListener(this, 1));

        // A signed-out user gets the ad dialog and no request is sent; a signed-in user triggers
        // an ApiRequest carrying their user id and the chosen type.
        if (!AppUtils.getUserDetails(this).isLogin()){
            urlControl.showAdDialog();
        } else {
            new ApiRequest(this, "1", AppUtils.getUserDetails(this).getUserId(), type, true, 27);
        }
        scrollView.setOnScrollChangeListener(new com.vungle.ads.internal.platform.a_2(this, 5));
        backButton.setOnClickListener(new ActionClickListener(this, 0));
    }

    public final void bindResponse(ResponseModel res, boolean isRestart) {

        // The note is rendered as HTML in the WebView with no base URL; this is the only place its
        // visibility is set, so an empty note leaves the WebView as the layout defines it.
        if (!AppUtils.isNullOrEmpty(res.getHomeNote())) {
            notetxt.setVisibility(View.VISIBLE);


            notetxt.loadDataWithBaseURL(null, res.getHomeNote(),
                    "text/html",
                    "UTF-8",
                    null);
        }

        // A non-empty token is persisted, and the ad fail URL is stored only when the caller
        // passes isRestart as true.
        if (!AppUtils.isNullOrEmpty(res.getUserToken())) {
            AppUtils.saveUserToken(this, res.getUserToken());
        }
        if (isRestart) {
            helpers.setAdFailUrl(this, res.getAdFailUrl());
        }

        // Integer.parseInt throws NumberFormatException if a page field is null or not a number,
        // so these fields must hold digits whenever rows are present. Example: a response of 10
        // rows followed by one of 5 rows leaves 15 rows in walletItems and a new adapter showing
        // all 15.
        if (res.getWalletList()!= null && res.getWalletList().size() > 0) {
            noDatatxt.setVisibility(View.GONE);
            this.totalPages = Integer.parseInt(res.getTotalPage());
            Integer.parseInt(res.getTotalIteam());
            currentPage = Integer.parseInt(res.getCurrentPage());
            walletItems.addAll(res.getWalletList());
            RecyclerView.Adapter homeItemList = new RewardAdapter(this,
                    walletItems,type);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            historyList.setLayoutManager(mLayoutManager);
            historyList.setAdapter(homeItemList);
        } else {
            // A null or empty list shows the no-data layout and loads a native ad into it.
            noDatatxt.setVisibility(View.VISIBLE);
            helpers.loadNativeAd(this, noDataLay, noda);
        }


        // Only a non-null top ad with a non-null type is handled. a_2.C is checked with "1" first,
        // which hides the banner frame and shows the custom ad, then with "2", which shows the
        // frame and loads a banner; if neither matches, the slot is left as it is.
        if (res.getTopAds()!= null && res.getTopAds().getType() != null) {
            if (a_2.C(res, "1")) {
                topAdFrame.setVisibility(View.GONE);
                helpers.showCustomAd(this, res.getTopAds(), topAdLayout, topAdAnimation, topAdImage);
            } else if (a_2.C(res, "2")) {
                topAdFrame.setVisibility(View.VISIBLE);
                helpers.loadBannerAd(this, topAdFrame);


            }
        }

        // Same choice for the bottom slot, checked through a_2.A.
        if (res.getButtomeAds()!= null && res.getButtomeAds().getType() != null) {
            if (a_2.A(res, "1")) {
                bottomAdFrame.setVisibility(View.GONE);
                helpers.showCustomAd(this, res.getButtomeAds(), bottomAdLayout, bottomAdAnimation, bottomAdImage);
            } else if (a_2.A(res, "2")) {
                bottomAdFrame.setVisibility(View.VISIBLE);
                helpers.loadBannerAd(this, bottomAdFrame);


            }
        }

        // The floating ad has no type check: any non-null entry goes straight to showCustomAd.
        if (res.getFlotingAds()!= null) {
            helpers.showCustomAd(this, res.getFlotingAds(), floatingAdLayout, floatingAdAnimation, floatingAdImage);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // coins is bound in onCreate. Unlike there, the stored earning points are shown here
        // without checking whether the user is signed in.
        if (coins != null) {
            coins.setText(AppUtils.getEarningPoint(this));
        }
    }
}
