/*
 * Lists task offers of one type in a vertical list, filled page by page through populateList, and
 * routes a tapped task either to a details screen or to AppUtils.openCategory. onCreate reads the
 * task type from the launching intent, binds the views, builds an ApiCall with that type and
 * attaches a scroll listener that is given this activity. populateList appends each page's offers
 * to the shared tasks list and rebinds a fresh adapter that receives this activity as its click
 * listener. On the first call it also sets the title, the note and the ads. onCategoryClick
 * indexes that same tasks list, so positions refer to it.
 */
package galvino.instant.payout.activity;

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
import androidx.core.text.a_2;
import androidx.core.widget.NestedScrollView;
import androidx.navigation.b_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CategoryClickListener;

import app.handlers.TrendingTaskScrollListener;

import com.airbnb.lottie.LottieAnimationView;

import adapters.CategoryAdapter2;

import app.api.ApiCall;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.AppUtils;

public class TrendingTaskListActivity extends AppCompatActivity implements CategoryClickListener {
    /**
     * Read once from the "taskType" intent extra. It is both the page title and an ApiCall
     * argument, and it is null if the extra is absent.
     */
    public String taskType;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Only grows. Any position passed to onCategoryClick must be a valid index into it, or get
     * throws IndexOutOfBoundsException.
     */
    public final ArrayList<CategoryModel> tasks = new ArrayList<>();
    public ProgressBar loadingProgress;
    public LinearLayout emptyLayout;
    public ImageView backButton;
    public RecyclerView taskRecyclerView;
    public TextView titleView;
    public UrlControl urlControl;
    /**
     * Both stay 0 until a page with offers arrives and are then parsed from that page's strings.
     */
    public int currentPage, totalPages;
    public NestedScrollView scrollView;
    public WebView noteWebView;

    public AppUtils appHelper;
    public RelativeLayout topAdLayout, bottomAdLayout, floatingAdLayout;
    public LottieAnimationView topAdAnimation, bottomAdAnimation, floatingAdAnimation;
    public ImageView topAdImage, bottomAdImage, floatingAdImage;
    public FrameLayout topAdFrame, bottomAdFrame;

    /**
     * A task opens TaskDetailsActivity only when its isShowDetails is exactly "1". String.matches
     * requires the whole value to match, so "1" qualifies but "01" or "1 " do not. A null, empty
     * or any other value goes to AppUtils.openCategory instead.
     */
    @Override
    public final void onCategoryClick(int position) {
        if (!AppUtils.isNullOrEmpty(tasks.get(position).getIsShowDetails())) {
            if (!tasks.get(position).getIsShowDetails().matches("1")) {
                AppUtils.openCategory(this, tasks.get(position));
            } else {
                // The details screen receives only the task id, under the extra key "ID".
                String id = tasks.get(position).getId();
                Intent browserIntent = new Intent(this, TaskDetailsActivity.class);
                browserIntent.putExtra("ID", id);
                startActivity(browserIntent);
            }
        } else {
            AppUtils.openCategory(this, tasks.get(position));
        }
    }


    // The first page also shows the note, the title and the ads; later pages only add items.
    public final void populateList(ResponseModel response, boolean isFirstTime) {
        // A non-empty user token in any page, first or later, replaces the stored one.
        if (!AppUtils.isNullOrEmpty(response.getUserToken())) {
            AppUtils.saveUserToken(this, response.getUserToken());
        }
        if (isFirstTime) {
            if (!AppUtils.isNullOrEmpty(response.getHomeNote())) {
                noteWebView.setVisibility(View.VISIBLE);
                noteWebView.loadDataWithBaseURL(null, response.getHomeNote(), "text/html", "UTF-8", null);
            }
            // The progress bar is hidden and the title set from taskType on the first page only,
            // whether or not offers follow.
            loadingProgress.setVisibility(View.GONE);
            titleView.setText(taskType);
            // Only getTaskOffers is read here. A page whose offers are null or empty shows the
            // empty layout.
            if (response.getTaskOffers() != null && response.getTaskOffers().size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                // Paging strings go through Integer.parseInt, so "2" gives 2, while null or "2.0"
                // throw NumberFormatException before the offers are added.
                totalPages = Integer.parseInt(response.getTotalPage());
                int totalItems = Integer.parseInt(response.getTotalIteam());
                currentPage = Integer.parseInt(response.getCurrentPage());
                tasks.addAll(response.getTaskOffers());
                // A new adapter over the full tasks list replaces the old one each time, with this
                // activity passed as its CategoryClickListener. For example, pages of 15 and 15
                // offers give a 30-item adapter.
                CategoryAdapter2 greatTaskAdapter = new CategoryAdapter2(this, tasks, this);
                taskRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                taskRecyclerView.setAdapter(greatTaskAdapter);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            // Mini ads go to UrlControl.showCategoryDialog whenever they are present.
            if (response.getMiniAds() != null) {
                urlControl.showCategoryDialog(this, response.getMiniAds());
            }
            if (response.getTopAds() != null && response.getTopAds().getType() != null) {
                // a_2.C is tried with "1" and then with "2". The first true result either fills
                // the custom top ad views or shows the frame with a banner. If neither is true,
                // the top slot is left unchanged.
                if (a_2.C(response, "1")) {
                    topAdFrame.setVisibility(View.GONE);
                    appHelper.showCustomAd(this, response.getTopAds(), topAdLayout, topAdAnimation, topAdImage);
                } else if (a_2.C(response, "2")) {
                    topAdFrame.setVisibility(View.VISIBLE);
                    appHelper.loadBannerAd(this, topAdFrame);
                }
            }
            if (response.getButtomeAds() != null && response.getButtomeAds().getType() != null) {
                // The bottom slot is chosen by a_2.A in the same order. Its "2" branch only shows
                // the frame and loads a banner.
                if (a_2.A(response, "1")) {
                    bottomAdFrame.setVisibility(View.GONE);
                    appHelper.showCustomAd(this, response.getButtomeAds(), bottomAdLayout, bottomAdAnimation, bottomAdImage);
                } else if (a_2.A(response, "2")) {
                    bottomAdFrame.setVisibility(View.VISIBLE);
                    appHelper.loadBannerAd(this, bottomAdFrame);
                }
            }
            // The floating ad is shown through showCustomAd whenever it is non-null, with no type
            // check.
            if (response.getFlotingAds() != null)
                appHelper.showCustomAd(this, response.getFlotingAds(), floatingAdLayout, floatingAdAnimation, floatingAdImage);
        } else {
            if (response.getTaskOffers() != null && response.getTaskOffers().size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                // Later pages append offers before parsing the paging strings. A bad string
                // therefore leaves the offers in tasks without a rebuilt adapter.
                tasks.addAll(response.getTaskOffers());
                totalPages = Integer.parseInt(response.getTotalPage());
                int totalItems = Integer.parseInt(response.getTotalIteam());
                currentPage = Integer.parseInt(response.getCurrentPage());
                CategoryAdapter2 greatTaskAdapter = new CategoryAdapter2(this, tasks, this);
                taskRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                taskRecyclerView.setAdapter(greatTaskAdapter);
            } else if (tasks.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_product_list);
        // Read before the ApiCall below, which takes taskType as an argument. A missing extra
        // leaves it null, and the title then shows no text.
        taskType = getIntent().getStringExtra("taskType");
        backButton = findViewById(R.id.backButton);
        loadingProgress = findViewById(R.id.loadingProgress);
        taskRecyclerView = findViewById(R.id.taskRecyclerView);
        titleView = findViewById(R.id.titleTextView);
        emptyLayout = findViewById(R.id.emptyLayout);
        LinearLayout copyrightLayout = findViewById(R.id.copyrightLayout);
        urlControl = new UrlControl(this);
        scrollView = findViewById(R.id.scrollView);
        // Shown before the request is built so it covers the wait until the first populateList
        // call hides it.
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
        // The ApiCall gets "1", the stored user id, the task type and true. Its reference is not
        // kept, so whatever it does starts from its constructor.
        ApiCall call = new ApiCall(this, "1", AppUtils.getUserDetails(this).getUserId(), taskType, true);
        // The scroll listener is given this activity, so it can reach the public paging fields and
        // the tasks list.
        scrollView.setOnScrollChangeListener(new TrendingTaskScrollListener(this));
        backButton.setOnClickListener(new b_2(this, 25));
    }


}
