/*
 * Shows the user's leaderboard history as a list, with optional server-driven ads around it.
 * onCreate binds the views and shows the logged-in user's name or a default one. It also sets the
 * listeners and creates an ApiCall for page "1" with the user id. populateScreen takes a parsed
 * ResponseModel and applies it in a fixed order: note, token, ad fail URL, list or empty state,
 * then the three ad slots. historyItems collects rows across calls. totalPages and currentPage
 * hold the paging values from the latest response that had data.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActivityClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.vungle.ads.internal.platform.a_2;

import adapters.LeaderboardAdapter;

import app.api.ApiCall;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;

public class Q_LeaderboardHistoryActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ImageView backButton;
    /**
     * Parsed from the response's total page string in populateScreen, and only when that response
     * carries history rows; otherwise it keeps its last value (0 at start).
     */
    public int totalPages;
    public RecyclerView historyList;
    public FrameLayout emptyFrame;
    public FrameLayout bottomAdFrame;
    /**
     * Set together with totalPages from the same response, so both describe the same page set.
     */
    public int currentPage;
    public NestedScrollView scrollView;
    public WebView noteWebView;
    public LinearLayout emptyLayout;
    public CardView emptyCardView;
    /**
     * Each populateScreen call with data appends to this list, and the shown code never clears it,
     * so the adapter built afterwards covers every page received so far.
     */
    public final ArrayList historyItems = new ArrayList<>();
    public TextView nameText;
    public AppUtils appUtils;
    public LinearLayout infoLayout;
    public RelativeLayout topAdContainer;
    public RelativeLayout bottomAdContainer;
    public RelativeLayout floatingAdContainer;
    public LottieAnimationView topAdAnimation;
    public LottieAnimationView bottomAdAnimation;
    public LottieAnimationView floatingAdAnimation;
    public ImageView topAdImage;
    public ImageView bottomAdImage;
    public ImageView floatingAdImage;
    public FrameLayout topAdFrame;

    /**
     * Binds the views, shows the user name, sets the listeners
     * and requests the first history page.
     *
     * @param bundle saved instance state
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.q_leaderboard_history_layout);
        backButton = findViewById(R.id.backButton);
        historyList = findViewById(R.id.historyList2);
        TextView headerText = findViewById(R.id.header_text);
        UrlControl urlControl = new UrlControl(this);
        TextView titleText = findViewById(R.id.textView2);
        scrollView = findViewById(R.id.scrollView110);
        noteWebView = findViewById(R.id.homeNoteWebview7);
        emptyLayout = findViewById(R.id.emptyLL5);
        LinearLayout leaderboardLayout = findViewById(R.id.leaderboardLayout11);
        emptyCardView = findViewById(R.id.cardView5);
        emptyFrame = findViewById(R.id.emptyFrame);
        topAdFrame = findViewById(R.id.topAdFrame2);
        bottomAdFrame = findViewById(R.id.bottomAdFrame2);
        appUtils = new AppUtils();
        infoLayout = findViewById(R.id.infoLayout4);
        nameText = findViewById(R.id.nameText5);
        topAdContainer = findViewById(R.id.topAdContainer2);
        bottomAdContainer = findViewById(R.id.bottomAdContainer2);
        floatingAdContainer = findViewById(R.id.floatingAdContainer2);
        topAdAnimation = findViewById(R.id.topAdAnimation2);
        bottomAdAnimation = findViewById(R.id.bottomAdAnimation2);
        floatingAdAnimation = findViewById(R.id.floatingAdAnimation2);
        bottomAdImage = findViewById(R.id.bottomAdImage2);
        topAdImage = findViewById(R.id.topAdImage2);
        floatingAdImage = findViewById(R.id.floatingAdImage2);

        // The login flag from the saved user details decides the header: a logged-in user sees
        // their stored name, anyone else sees AppUtils.DEFAULT_NAME.
        if (AppUtils.getUserDetails(this).isLogin()) {
            nameText.setText(AppUtils.getUserName(this));
        } else {
            nameText.setText(AppUtils.DEFAULT_NAME);
        }

        // The info row and the back button share the listener class and differ only by the index
        // passed (1 here, 0 for back).
        infoLayout.setOnClickListener(new ActivityClickListener(this, 1));
        new ApiCall(this, "1", AppUtils.getUserDetails(this).getUserId(), true, 1);
        scrollView.setOnScrollChangeListener(new a_2(this, 4));
        backButton.setOnClickListener(new ActivityClickListener(this, 0));
    }

    /**
     * Fills the history screen with server data
     *
     * @param responseModel - Server Data As ResponseModel Class
     * @param firstTime     - true opens the ad fail url as well
     */
    public final void populateScreen(ResponseModel responseModel, boolean firstTime) {
        try {

            // The WebView stays in its layout visibility unless the note is non-empty; the HTML is
            // loaded with a null base URL, so relative links inside it have no base to resolve
            // against.
            if (!AppUtils.isNullOrEmpty(responseModel.getHomeNote())) {
                noteWebView.setVisibility(View.VISIBLE);
                noteWebView.loadDataWithBaseURL(null, responseModel.getHomeNote(), "text/html", "UTF-8", null);
            }

            // An empty or null token leaves the previously saved token untouched rather than
            // overwriting it.
            if (!AppUtils.isNullOrEmpty(responseModel.getUserToken())) {
                AppUtils.saveUserToken(this, responseModel.getUserToken());
            }

            // The ad fail URL is stored only when the caller flags the first load, so later pages
            // do not replace it.
            if (firstTime) {
                appUtils.setAdFailUrl(this, responseModel.getAdFailUrl());
            }

            // A null or empty list shows the empty layout with a native ad and leaves totalPages,
            // currentPage and historyItems unchanged.
            if (responseModel.getHistoryData() == null || responseModel.getHistoryData().size() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                appUtils.loadNativeAd(this, emptyFrame, emptyCardView);
            } else {
                emptyLayout.setVisibility(View.GONE);
                // Integer.parseInt throws on null or non-numeric text; for example a total page of
                // "abc" jumps to the outer catch, skipping the list and every ad slot.
                totalPages = Integer.parseInt(responseModel.getTotalPage());
                Integer.parseInt(responseModel.getTotalIteam());
                currentPage = Integer.parseInt(responseModel.getCurrentPage());
                // Rows are appended, then a fresh adapter is set over the whole list: a 10-row
                // page 1 followed by a 10-row page 2 leaves an adapter over 20 rows.
                historyItems.addAll(responseModel.getHistoryData());
                LeaderboardAdapter leaderboardAdapter = new LeaderboardAdapter(this, historyItems);
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps normal
                // top-to-bottom order.
                historyList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 1, false));
                historyList.setAdapter(leaderboardAdapter);
            }

            // The ads sit in their own try, so a failing ad cannot undo the list or empty state
            // already applied above.
            try {
                if (responseModel.getTopAds() != null && responseModel.getTopAds().getType() != null) {
                    // String.matches is a full regex match, so only exactly "1" selects the custom
                    // ad and exactly "2" the banner. Any other type leaves that slot as it was.
                    // The frame is hidden for custom ads because they draw into the container, not
                    // the frame.
                    if (responseModel.getTopAds().getType().matches("1")) {
                        topAdFrame.setVisibility(View.GONE);
                        appUtils.showCustomAd(this, responseModel.getTopAds(), topAdContainer, topAdAnimation, topAdImage);
                    } else {
                        if (responseModel.getTopAds().getType().matches("2")) {
                            topAdFrame.setVisibility(View.VISIBLE);
                            appUtils.loadBannerAd(this, topAdFrame);
                        }
                    }
                }

                // Same type rules as the top slot, applied to the bottom container, animation,
                // image and frame.
                if (responseModel.getButtomeAds() != null && responseModel.getButtomeAds().getType() != null) {
                    if (responseModel.getButtomeAds().getType().matches("1")) {
                        bottomAdFrame.setVisibility(View.GONE);
                        appUtils.showCustomAd(this, responseModel.getButtomeAds(), bottomAdContainer, bottomAdAnimation, bottomAdImage);
                    } else {
                        if (responseModel.getButtomeAds().getType().matches("2")) {
                            bottomAdFrame.setVisibility(View.VISIBLE);
                            appUtils.loadBannerAd(this, bottomAdFrame);
                        }
                    }
                }

                // The floating slot has no type check; any non-null value goes straight to
                // showCustomAd.
                if (responseModel.getFlotingAds() != null) {
                    appUtils.showCustomAd(this, responseModel.getFlotingAds(), floatingAdContainer, floatingAdAnimation, floatingAdImage);
                }
            } catch (Exception exp) {
                // ads are optional, failures are ignored
            }

        } catch (Exception e) {
            // bad server data leaves the screen as it is and skips the ads
        }
    }

}
