/*
 * Lists products in a two-column grid, filled page by page from the ResponseModel objects passed
 * to populateList. onCreate binds the views, shows the progress bar, builds an ApiCall and
 * attaches a scroll listener that is given this activity. Each populateList call saves any
 * returned user token, appends the page's items to the shared products list and rebinds the grid
 * to a new adapter over the whole list. The first call also reveals the note, hides the progress
 * bar and places the ads. currentPage and totalPages hold the paging position parsed from the
 * latest non-empty page.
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
import androidx.core.text.a_2;
import androidx.core.widget.NestedScrollView;
import androidx.navigation.b_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.TopProductScrollListener;

import com.airbnb.lottie.LottieAnimationView;

import adapters.CategoryAdapter3;

import app.api.ApiCall;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.AppUtils;

public class TopProductListActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Only grows and is never cleared, so each new adapter sees every item loaded so far. It is a
     * raw ArrayList, so item types are not checked here.
     */
    public final ArrayList products = new ArrayList<>();
    public ProgressBar loadingProgress;
    public LinearLayout emptyLayout;
    public ImageView backButton;
    public RecyclerView productRecyclerView;
    /**
     * Both stay 0 until a page with items arrives, and they are parsed from the response's strings
     * rather than counted locally.
     */
    public int currentPage;
    public int totalPages;
    public UrlControl urlControl;
    public NestedScrollView scrollView;
    public WebView noteWebView;

    /**
     * This instance serves showCustomAd, loadBannerAd and setAdFailUrl, while the token and user
     * helpers are called statically on AppUtils.
     */
    public AppUtils appHelper;
    public RelativeLayout topAdLayout, bottomAdLayout, floatingAdLayout;
    public LottieAnimationView topAdAnimation, bottomAdAnimation, floatingAdAnimation;
    public ImageView topAdImage, bottomAdImage, floatingAdImage;
    public FrameLayout topAdFrame, bottomAdFrame;

    // The first page also shows the note and the ads; later pages only add items.
    public final void populateList(ResponseModel response, boolean isFirstTime) {
        // A non-empty token in any response, first page or later, replaces the stored one.
        if (!AppUtils.isNullOrEmpty(response.getUserToken())) {
            AppUtils.saveUserToken(this, response.getUserToken());
        }
        if (isFirstTime) {
            if (!AppUtils.isNullOrEmpty(response.getHomeNote())) {
                // The note view keeps its layout visibility unless the note text is non-empty.
                noteWebView.setVisibility(View.VISIBLE);
                noteWebView.loadDataWithBaseURL(null, response.getHomeNote(), "text/html", "UTF-8", null);
            }
            // The progress bar is hidden whether or not the page has items, so on an empty first
            // page the empty layout takes its place.
            loadingProgress.setVisibility(View.GONE);
            if (response.getData() != null && response.getData().size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                // Integer.parseInt throws NumberFormatException if a paging string is null or not
                // a whole number. For example "3" gives 3, but "3.0" throws before any item is
                // added.
                totalPages = Integer.parseInt(response.getTotalPage());
                int totalItems = Integer.parseInt(response.getTotalIteam());
                currentPage = Integer.parseInt(response.getCurrentPage());
                products.addAll(response.getData());
                // A new adapter over the whole products list replaces the old one on each page.
                // After pages of 10 and 10 items it is built over 20.
                CategoryAdapter3 greatTaskAdapter = new CategoryAdapter3(this, products);
                productRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                productRecyclerView.setAdapter(greatTaskAdapter);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }

            // Mini ads go to UrlControl.showCategoryDialog whenever they are present, independent
            // of the item count.
            if (response.getMiniAds() != null) {
                urlControl.showCategoryDialog(this, response.getMiniAds());
            }

            if (response.getTopAds() != null && response.getTopAds().getType() != null) {
                // a_2.C is tried with "1" and then with "2", and the first call that returns true
                // picks the branch. If neither does, the top frame and layout are left as they
                // are.
                if (a_2.C(response, "1")) {
                    topAdFrame.setVisibility(View.GONE);
                    // In the "1" branch the banner frame is hidden and showCustomAd fills the top
                    // layout, animation and image. The "2" branch instead shows the frame and
                    // loads a banner into it.
                    appHelper.showCustomAd(this, response.getTopAds(), topAdLayout, topAdAnimation, topAdImage);
                } else if (a_2.C(response, "2")) {
                    topAdFrame.setVisibility(View.VISIBLE);
                    appHelper.loadBannerAd(this, topAdFrame);
                }
            }
            if (response.getButtomeAds() != null && response.getButtomeAds().getType() != null) {
                // The bottom slot is chosen by a_2.A in the same order. Only its "2" branch also
                // passes the response's ad-fail URL to setAdFailUrl, after the banner load call.
                if (a_2.A(response, "1")) {
                    bottomAdFrame.setVisibility(View.GONE);
                    appHelper.showCustomAd(this, response.getButtomeAds(), bottomAdLayout, bottomAdAnimation, bottomAdImage);
                } else if (a_2.A(response, "2")) {
                    bottomAdFrame.setVisibility(View.VISIBLE);
                    appHelper.loadBannerAd(this, bottomAdFrame);
                    appHelper.setAdFailUrl(this,response.getAdFailUrl());
                }
            }
            // The floating ad has no type check, so any non-null value goes straight to
            // showCustomAd.
            if (response.getFlotingAds() != null)
                appHelper.showCustomAd(this, response.getFlotingAds(), floatingAdLayout, floatingAdAnimation, floatingAdImage);
        } else {
            if (response.getData() != null && response.getData().size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                // Here items are appended before the paging strings are parsed, the reverse of the
                // first-page order. A bad paging string therefore leaves the new items in products
                // without a rebuilt adapter.
                products.addAll(response.getData());

                totalPages = Integer.parseInt(response.getTotalPage());
                int totalItems = Integer.parseInt(response.getTotalIteam());
                currentPage = Integer.parseInt(response.getCurrentPage());
                CategoryAdapter3 greatTaskAdapter = new CategoryAdapter3(this, products);
                productRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                productRecyclerView.setAdapter(greatTaskAdapter);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_product_list);

        backButton = findViewById(R.id.backButton);
        loadingProgress = findViewById(R.id.loadingProgress);
        emptyLayout = findViewById(R.id.emptyLayout);
        LinearLayout copyrightLayout = findViewById(R.id.copyrightLayout);
        productRecyclerView = findViewById(R.id.productRecyclerView);
        TextView titleTextView = findViewById(R.id.titleTextView);
        urlControl = new UrlControl(this);
        scrollView = findViewById(R.id.scrollView);
        // The progress bar is shown before the request is built, so it covers the wait until
        // populateList hides it.
        loadingProgress.setVisibility(View.VISIBLE);
        noteWebView = findViewById(R.id.noteWebView);
        appHelper = new AppUtils();
        topAdFrame = findViewById(R.id.topAdFrame);
        bottomAdFrame = findViewById(R.id.bottomAdFrame);
        topAdLayout = findViewById(R.id.topAdLayout);
        bottomAdLayout = findViewById(R.id.bottomAdLayout);
        floatingAdLayout = findViewById(R.id.floatingAdLayout);
        topAdAnimation = findViewById(R.id.topAdAnimation);
        bottomAdAnimation = findViewById(R.id.bottomAdAnimation);
        floatingAdAnimation = findViewById(R.id.floatingAdAnimation);
        bottomAdImage = findViewById(R.id.bottomAdImage);
        topAdImage = findViewById(R.id.topAdImage);
        floatingAdImage = findViewById(R.id.floatingAdImage);

        // The ApiCall gets "1", the stored user id, true and 6. Its reference is not kept, so
        // whatever it does starts from its constructor. getUserDetails must return an object here,
        // or getUserId throws NullPointerException.
        ApiCall api = new ApiCall(TopProductListActivity.this, "1", AppUtils.getUserDetails(this).getUserId(), true, 6);

        // The scroll listener is given this activity, so it can reach public fields such as
        // currentPage and totalPages.
        scrollView.setOnScrollChangeListener(new TopProductScrollListener(this));
        backButton.setOnClickListener(new b_2(this, 24));
    }
}
