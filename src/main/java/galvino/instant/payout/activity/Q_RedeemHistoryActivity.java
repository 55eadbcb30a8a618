/*
 * Shows the signed-in user's history list for a type code, which defaults to "17" and can be
 * overridden by the "type" intent extra. onCreate binds the views and attaches a
 * HistoryScrollListener to the scroll view. For a logged-in user it starts an ApiRequest;
 * otherwise it shows urlControl's ad dialog. applyResponse consumes a ResponseModel: it shows the
 * HTML note and stores a new user token. It then appends wallet rows to walletList and rebinds the
 * list, or shows the empty state with a native ad. Finally it lays out the top, bottom, floating
 * and mini ads. onActivityResult writes a returned ticket id into the row at selectedPosition.
 */
package galvino.instant.payout.activity;

import android.app.Activity;
import android.content.Intent;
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
import androidx.core.text.a_2;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiRequest;
import app.handlers.HistoryScrollListener;

import adapters.CategoryAdapter6;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.messaging.f;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

public class Q_RedeemHistoryActivity extends AppCompatActivity{
    public ImageView backButton;
    public RecyclerView recyclerView;

    public ProgressBar progressBar;
    /**
     * This class only appends to this list and never clears it, so each page's rows follow the
     * earlier ones.
     */
    public final ArrayList<CategoryModel> walletList = new ArrayList<>();
    public LinearLayout emptyLayout;

    /**
     * Index of the row whose result is awaited; -1 means none. onActivityResult resets it to -1
     * after every result, whatever the request code.
     */
    public int selectedPosition = -1;
    public String type="17";
    /**
     * totalPages and currentPage are parsed from the latest non-empty response and are public;
     * this class itself only writes them.
     */
    public int totalPages;
    public static final int INITIAL_PAGE = 0;
    public int currentPage;
    public NestedScrollView scrollView;
    public UrlControl urlControl;
    public CardView emptyCard;
    public FrameLayout emptyContainer;
    public ImageView topAdImage,bottomAdImage,floatingAdImage;
    public WebView homeNoteView;
    public FrameLayout topAdContainer,bottomAdContainer;
    public LottieAnimationView topAdAnimation,bottomAdAnimation,floatingAdAnimation;
    public AppUtils appUtils;
    public RelativeLayout topAdLayout,bottomAdLayout,floatingAdLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(
                ContextCompat.getColor(
                        getApplicationContext(),
                        R.color.red));
        setContentView(R.layout.q_activity_history);
        if (getIntent().getExtras() != null) {
            // The "type" extra replaces the default only when it is present and not null.
            type = getIntent().getExtras().getString("type", type);
        }
        backButton = findViewById(R.id.backButton);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerView);
        TextView tvTitle = findViewById(R.id.tv_title);
        urlControl = new UrlControl(this);
        emptyLayout = findViewById(R.id.emptyLayout);
        emptyCard = findViewById(R.id.emptyCard);
        emptyContainer = findViewById(R.id.emptyContainer);
        scrollView = findViewById(R.id.scroll_view);
        progressBar.setVisibility(View.VISIBLE);
        homeNoteView = findViewById(R.id.webView);

        LinearLayout parentLay = findViewById(R.id.parentLay);
        topAdContainer = findViewById(R.id.topAdContainer);
        bottomAdContainer = findViewById(R.id.bottomAdContainer);
        appUtils = new AppUtils();
        topAdLayout = findViewById(R.id.topAdLayout);
        bottomAdLayout = findViewById(R.id.buttomAdLayout);
        floatingAdLayout = findViewById(R.id.floatingAdLayout);
        topAdAnimation = findViewById(R.id.topAdAnimation);
        bottomAdAnimation = findViewById(R.id.buttomAdAnimation);
        floatingAdAnimation = findViewById(R.id.floatingAdAnimation);

        bottomAdImage = findViewById(R.id.buttomAdImage);
        topAdImage = findViewById(R.id.topAdImage);
        floatingAdImage = findViewById(R.id.floatingAdImage);
        // Without a login no request is made, and the progress bar made visible above is only
        // hidden again by applyResponse.
        if (!AppUtils.getUserDetails(this).isLogin()) {
            urlControl.showAdDialog();
        } else {
            new ApiRequest(
                    Q_RedeemHistoryActivity.this,
                    AppUtils.getUserDetails(this).getUserId(),
                    "1", type,true);
        }
        scrollView.setOnScrollChangeListener(new HistoryScrollListener(this));
        backButton.setOnClickListener(new androidx.navigation.b_2(this, 17));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 with RESULT_OK carries a "ticketId" extra, which is stored on the
        // selected row, and only that row is redrawn. If selectedPosition is still -1 or data is
        // null, the exception is caught and printed and the list stays unchanged.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            try {
                walletList.get(selectedPosition).setRaisedTicketId(data.getStringExtra("ticketId"));
                recyclerView.getAdapter().notifyItemChanged(selectedPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared even for other request codes or a cancelled result, so a later result cannot
        // land on a stale row.
        selectedPosition = -1;
    }

    public final void applyResponse(ResponseModel response,boolean isScrollable) {
        // The note is rendered as HTML with no base URL; an empty note leaves the web view's
        // visibility as it was.
        if (!AppUtils.isNullOrEmpty(response.getHomeNote()) ) {
            homeNoteView.setVisibility(View.VISIBLE);
            homeNoteView.loadDataWithBaseURL(null, response.getHomeNote(), "text/html", "UTF-8", null);
        }

        if(!AppUtils.isNullOrEmpty(response.getUserToken()))
        {
            AppUtils.saveUserToken(this,response.getUserToken());
        }
        progressBar.setVisibility(View.GONE);
        // A page with rows appends them and sets a fresh CategoryAdapter6 over the whole list. For
        // example, a first response of 10 rows and then a second of 10 gives an adapter over 20.
        // The page fields go through Integer.parseInt, so a missing or non-numeric value throws
        // NumberFormatException here.
        if (response.getWalletList() != null && response.getWalletList().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            walletList.addAll(response.getWalletList());
            totalPages = Integer.parseInt(response.getTotalPage());
            Integer.parseInt(response.getTotalIteam());
            currentPage = Integer.parseInt(response.getCurrentPage());
            CategoryAdapter6 categoryAdapter = new CategoryAdapter6(
                    this,
                    walletList,
                    type,
                    new f(this, 24));
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL,false));
            recyclerView.setAdapter(categoryAdapter);
        } else {
            // An empty or null page shows the empty layout and a native ad but leaves earlier rows
            // and the adapter untouched.
            emptyLayout.setVisibility(View.VISIBLE);
            appUtils.loadNativeAd(this, emptyContainer,emptyCard);
        }

        if(response.getMiniAds() != null)
        {
            urlControl.showCategoryDialog(this,response.getMiniAds());
        }



        // When a_2.C(response, "1") holds, the custom ad fills topAdLayout and the banner
        // container is hidden. When it holds for "2", the container is shown and a banner is
        // loaded. If neither holds, the top slot is left as it was.
        if(response.getTopAds() != null && response.getTopAds().getType() != null)
        {
            if(a_2.C(response,"1"))
            {
                topAdContainer.setVisibility(View.GONE);
                appUtils.showCustomAd(this,response.getTopAds(),topAdLayout,topAdAnimation,topAdImage);
            }
            else if(a_2.C(response,"2"))
            {
                topAdContainer.setVisibility(View.VISIBLE);
                appUtils.loadBannerAd(this,topAdContainer);
            }
        }


        // Same choice for the bottom slot through a_2.A. Only the banner branch also stores the
        // response's ad-fail URL.
        if(response.getButtomeAds() != null && response.getButtomeAds().getType() != null)
        {
            if( a_2.A(response,"1"))
            {
                bottomAdContainer.setVisibility(View.GONE);
                appUtils.showCustomAd(this,response.getButtomeAds(),bottomAdLayout,bottomAdAnimation,bottomAdImage);
            }
            else if(a_2.A(response,"2"))
            {
                bottomAdContainer.setVisibility(View.VISIBLE);
                appUtils.loadBannerAd(this,bottomAdContainer);
                appUtils.setAdFailUrl(this,response.getAdFailUrl());
            }

        }

        // Floating ads need only a non-null object; unlike the top and bottom slots, no type is
        // checked.
        if(response.getFlotingAds() != null)
        {
            appUtils.showCustomAd(this,response.getFlotingAds(),floatingAdLayout,floatingAdAnimation,floatingAdImage);
        }

    }

}
