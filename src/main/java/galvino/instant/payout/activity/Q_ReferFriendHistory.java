/*
 * Lists the user's referred friends for type code "16". onCreate binds the views inside a try
 * block that rethrows any throwable unchanged. For a logged-in user it starts an ApiRequest with
 * request code 26; otherwise it shows urlControl's ad dialog. It also hands the scroll view to a
 * ReferHistoryScrollListener. showHistory takes each answer, resets or extends walletList, and
 * shows either a PersonAdapter list or the empty state with a native ad. Back presses go through
 * an interstitial ad rather than closing the screen at once.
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

import handlers.ReferHistoryScrollListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.messaging.f;

import app.api.ApiRequest;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;

public class Q_ReferFriendHistory extends AppCompatActivity {
    public ImageView backButton;

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public View firstPlaceholder,secondPlaceholder;
    /**
     * Package-private, unlike the other fields. showHistory clears it only for a first page, so
     * later pages accumulate.
     */
    ArrayList<CategoryModel> walletList = new ArrayList<>();
    public AppUtils appUtils;
    public NestedScrollView scrollView;
    public UrlControl urlControl;
    public FrameLayout topAdContainer,bottomAdContainer;
    public WebView webView;
    /**
     * Final, so unlike the redeem history screen no intent extra can change the type.
     */
    public final String type="16";
    public static final int INITIAL_PAGE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any throwable from setup, checked or not, is passed to rethrow and leaves onCreate as
        // the same object.
        try {
            super.onCreate(savedInstanceState);
            getWindow().setStatusBarColor(
                    ContextCompat.getColor(
                            getApplicationContext(),
                            R.color.red));
            setContentView(R.layout.q_activity_refer_friend_history);
            backButton = findViewById(R.id.backButton);
            progressBar = findViewById(R.id.progressBar);
            RecyclerView recyclerView = findViewById(R.id.recyclerViewFriends);
            TextView tvTitle = findViewById(R.id.tv_title);
            urlControl = new UrlControl(this);
            LinearLayout emptyLayout = findViewById(R.id.emptyLayout);
            scrollView = findViewById(R.id.scroll_view);
            progressBar.setVisibility(View.VISIBLE);
            webView = findViewById(R.id.webView);
            firstPlaceholder = findViewById(R.id.shimmerView);
            CardView emptyCard = findViewById(R.id.emptyCard);
            emptyContainer = findViewById(R.id.emptyContainer);
            secondPlaceholder = findViewById(R.id.shimmerView2);
            LinearLayout refersLay = findViewById(R.id.refersLay);
            LinearLayout earningsLay = findViewById(R.id.earningsLay);
            LinearLayout parentLay = findViewById(R.id.parentLay);
            topAdContainer = findViewById(R.id.topAdContainer);
            bottomAdContainer = findViewById(R.id.bottomAdContainer);
            appUtils = new AppUtils();
            RelativeLayout topAdLayout = findViewById(R.id.topAdLayout);
            RelativeLayout bottomAdLayout = findViewById(R.id.buttomAdLayout);
            RelativeLayout floatingAdLayout = findViewById(R.id.floatingAdLayout);
            LottieAnimationView topAdAnimation = findViewById(R.id.topAdAnimation);
            LottieAnimationView bottomAdAnimation = findViewById(R.id.buttomAdAnimation);
            LottieAnimationView floatingAdAnimation = findViewById(R.id.floatingAdAnimation);
            ImageView bottomAdImage = findViewById(R.id.buttomAdImage);
            ImageView topAdImage = findViewById(R.id.topAdImage);
            ImageView floatingAdImage = findViewById(R.id.floatingAdImage);
            // Without a login no request starts, so the progress bar made visible above stays on
            // until showHistory runs.
            if (!AppUtils.getUserDetails(this).isLogin()) {
                urlControl.showAdDialog();
            } else {
                new ApiRequest(
                        Q_ReferFriendHistory.this,
                        AppUtils.getUserDetails(this).getUserId(),
                        "1",type,true,26);
            }
            scrollView.setOnScrollChangeListener(new ReferHistoryScrollListener(this));
            backButton.setOnClickListener(new androidx.navigation.b_2(this, 19));
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only tells Java that this path ends here.
            throw rethrow(th);
        }
}

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased at run time, so th itself is thrown whatever its
        // actual type.
        throw (T) th;
    }

    /**
     * Answer of request 26 sent from this screen (ApiRequest routes it here instead of to the refer
     * tabs): the referral rows, appended for a next page, or the empty state.
     */
    public final void showHistory(galvino.instant.payout.util.model.ResponseModel model, boolean firstPage) {
        progressBar.setVisibility(View.GONE);
        if (!AppUtils.isNullOrEmpty(model.getUserToken())) {
            AppUtils.saveUserToken(this, model.getUserToken());
        }
        if (!AppUtils.isNullOrEmpty(model.getHomeNote())) {
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, model.getHomeNote(), "text/html", "UTF-8", null);
        }
        // For example, a first page of 10 rows leaves 10, and a following page of 10 makes 20. A
        // later page with null data keeps the current rows.
        if (firstPage) {
            walletList.clear();
        }
        if (model.getData() != null) {
            walletList.addAll(model.getData());
        }
        // Looked up again because onCreate keeps these views only in local variables.
        RecyclerView recyclerView = findViewById(R.id.recyclerViewFriends);
        LinearLayout emptyLayout = findViewById(R.id.emptyLayout);
        // The empty state depends on the whole list, not this page, so an empty later page after
        // full ones still shows the earlier rows.
        if (walletList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            appUtils.loadNativeAd(this, emptyContainer, (CardView) findViewById(R.id.emptyCard));
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and PersonAdapter over the whole list are set on every call, so
            // all rows are rebound, not just the new ones.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new adapters.PersonAdapter(this, walletList));
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so closing the screen is left to showInterstitialAd
        // and the callback passed to it.
        appUtils.showInterstitialAd(this,new f(this,25));
    }
}
