/*
 * Shows the user's point balance and a list of milestones from the server, and plays a sound and
 * opens a reward dialog when a reward response comes in. init binds the views and starts an
 * ApiCall. loadMilestones and handleRewardResponse each take a ResponseModel: the first fills the
 * list and the ad slots, and the second saves the token and points and then calls
 * showRewardDialog. The milestones list is shared state. loadMilestones replaces its contents, and
 * removeSelectedMilestone drops the row at clickIndex after onActivityResult gets RESULT_OK for
 * request code 123. updateEmptyState switches between the list and the empty layout based on the
 * list's size.
 */
package galvino.instant.payout.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCall;

import app.handlers.MilestonesClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.messaging.f;

import adapters.MilestonesAdapter;

import io.privonor.sdk.o0_2;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

public class MilestonesActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    // === Data & Adapter ===
    public final ArrayList<CategoryModel> milestones = new ArrayList<>();
    public MilestonesAdapter milestonesAdapter;
    /**
     * Position of the milestone row to drop when a successful result arrives; -1 marks no
     * selection, and onActivityResult puts it back to -1 after each removal.
     */
    public int clickIndex = -1;

    // === UI Views ===
    public ImageView backButton;
    public TextView pointsText;
    public WebView homeNoteWebView;
    public FrameLayout noDataFrame;
    public CardView noDataCard;

    // === Layouts ===
    public LinearLayout firstTabLayout, secondTabLayout, emptyLayout;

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

    // === List & Loader ===
    public RecyclerView milestoneList;
    public ProgressBar progressBar;
    public RelativeLayout loaderContainer;

    // === Utils ===
    public UrlControl urlControl;
    public AppUtils appUtils;

    // ===================================
    // LIFECYCLE: ON CREATE
    // ===================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because every findViewById there looks up views
        // inside it.
        setContentView(R.layout.activity_milestones);
        init();
    }

    // ===================================
    // INITIALIZATION
    // ===================================
    public final void init() {
        // Header
        backButton = findViewById(R.id.backButton);
        urlControl = new UrlControl(this);
        appUtils = new AppUtils();

        // Tabs
        firstTabLayout = findViewById(R.id.firstTabLayout);
        secondTabLayout = findViewById(R.id.secondTabLayout);

        // Data Views
        LinearLayout headerLayout = findViewById(R.id.header);
        pointsText = findViewById(R.id.pointText);
        milestoneList = findViewById(R.id.milestoneList);

        // Ads
        topAdContainer = findViewById(R.id.topAdContainer);
        bottomAdContainer = findViewById(R.id.bottomAdContainer);
        floatingAdContainer = findViewById(R.id.floatingAdContainer);

        // Loader
        loaderContainer = findViewById(R.id.lv);

        // Ad Animations & Images
        topAdAnimation = findViewById(R.id.topAdAnimation);
        bottomAdAnimation = findViewById(R.id.bottomAdAnimation);
        floatingAdAnimation = findViewById(R.id.floatingAdAnimation);

        // Content & Empty State
        progressBar = findViewById(R.id.progressBar);
        noDataCard = findViewById(R.id.noAdCard);
        noDataFrame = findViewById(R.id.noAdFrame);
        homeNoteWebView = findViewById(R.id.homeNote);
        bottomAdImage = findViewById(R.id.bottomAdImage);
        topAdImage = findViewById(R.id.topAdImage);
        floatingAdImage = findViewById(R.id.floatingAdImage);
        topAdFrame = findViewById(R.id.topAdFrame);
        bottomAdFrame = findViewById(R.id.bottomAdFrame);
        emptyLayout = findViewById(R.id.empLayout);

        // Back Button
        backButton.setOnClickListener(v -> finish());

        // Tab Listeners
        firstTabLayout.setOnClickListener(new MilestonesClickListener(this, 0));
        // Both tabs use the same listener class, and the integer argument, 0 or 1, is the only
        // difference between the two instances.
        secondTabLayout.setOnClickListener(new MilestonesClickListener(this, 1));

        // Initial Point Display
        if (AppUtils.getUserDetails(this).isLogin()) {
            // Logged-in users see their stored earning points and anyone else sees
            // AppUtils.defaultPoints, so both cases replace the layout's own text.
            pointsText.setText(AppUtils.getEarningPoint(this));
        } else {
            pointsText.setText(AppUtils.defaultPoints);
        }

        // Initiate Milestone Fetch
        new ApiCall(this, AppUtils.getUserDetails(this).getUserId(), 2);
    }

    // ===================================
    // API RESPONSE: MILESTONE REWARD
    // ===================================
    public final void handleRewardResponse(ResponseModel responseModel) {
        try {
            // Token and points are saved only when non-empty, so a response that omits them keeps
            // the stored values instead of blanking them.
            if (!AppUtils.isNullOrEmpty(responseModel.getUserToken())) {
                AppUtils.saveUserToken(this, responseModel.getUserToken());
            }
            if (!AppUtils.isNullOrEmpty(responseModel.getEarningPoint())) {
                AppUtils.saveEarningPoint(this, responseModel.getEarningPoint());
            }
            AppUtils.logEvent(this, "Milestones", "Milestones Got Reward");
            // The dialog opens after both saves, so the stored balance is already current when it
            // appears; any exception thrown in this block is swallowed.
            showRewardDialog(responseModel.getWinningPoints());
        } catch (Exception ignored) {}
    }

    // ===================================
    // UI STATE MANAGEMENT
    // ===================================
    public final void updateEmptyState() {
        // An empty list also requests a native ad for the no-data card, so the empty screen is not
        // blank.
        if (milestones.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            appUtils.loadNativeAd(this, noDataFrame, noDataCard);
        }
        // Exactly one of the list and the empty layout ends up visible: with 0 milestones the list
        // is GONE and the empty layout VISIBLE, otherwise the reverse.
        milestoneList.setVisibility(milestones.isEmpty() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(milestones.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // ===================================
    // API RESPONSE: MILESTONE LIST
    // ===================================
    public final void loadMilestones(ResponseModel responseModel) {
        try {
            // A null or zero-size milestone list takes the empty path: the spinner is hidden, the
            // empty layout shown, the response's ad-fail URL stored and a native ad requested.
            if (responseModel.getMilestoneData() == null || responseModel.getMilestoneData().size() <= 0) {
                progressBar.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                appUtils.setAdFailUrl(this, responseModel.getAdFailUrl());
                appUtils.loadNativeAd(this, noDataFrame, noDataCard);
            } else {
                // The non-empty path clears the ad-fail URL and then clears the list before
                // adding, so a repeated response replaces rather than appends; for example, 3
                // items followed by a 2-item response leaves 2.
                appUtils.setAdFailUrl(this, null);
                milestones.clear();
                milestones.addAll(responseModel.getMilestoneData());
                progressBar.setVisibility(View.GONE);

                // A new adapter is built over the same milestones list on every response, so later
                // removals in removeSelectedMilestone notify this latest adapter.
                milestonesAdapter = new MilestonesAdapter(milestones, this, new f(this, 21));
                milestoneList.setLayoutManager(new LinearLayoutManager(this));
                milestoneList.setAdapter(milestonesAdapter);

                if (!AppUtils.isNullOrEmpty(responseModel.getUserToken())) {
                    AppUtils.saveUserToken(this, responseModel.getUserToken());
                }
                if (!AppUtils.isNullOrEmpty(responseModel.getHomeNote())) {
                    // JavaScript is switched on before the note HTML loads; the null base URL
                    // means the HTML is rendered as inline content.
                    homeNoteWebView.getSettings().setJavaScriptEnabled(true);
                    homeNoteWebView.setVisibility(View.VISIBLE);
                    homeNoteWebView.loadDataWithBaseURL(null, responseModel.getHomeNote(), "text/html", "UTF-8", null);
                }

                // --- Top Ad Logic ---
                if (responseModel.getTopAds() != null && responseModel.getTopAds().getType() != null) {
                    // String.matches must match the whole string, so only exactly "1" picks the
                    // custom ad and exactly "2" the banner; a type like "12" or " 1" takes neither
                    // branch and leaves the frame as laid out.
                    if (responseModel.getTopAds().getType().matches("1")) {
                        topAdFrame.setVisibility(View.GONE);
                        appUtils.showCustomAd(this, responseModel.getTopAds(), topAdContainer, topAdAnimation, topAdImage);
                    } else if (responseModel.getTopAds().getType().matches("2")) {
                        topAdFrame.setVisibility(View.VISIBLE);
                        appUtils.loadBannerAd(this, topAdFrame);
                    }
                }

                // --- Bottom Ad Logic ---
                if (responseModel.getButtomeAds() != null && responseModel.getButtomeAds().getType() != null) {
                    // The bottom slot uses the same type choice as the top slot, but its banner
                    // branch also stores the response's ad-fail URL after starting the banner
                    // load.
                    if (responseModel.getButtomeAds().getType().matches("1")) {
                        bottomAdFrame.setVisibility(View.GONE);
                        appUtils.showCustomAd(this, responseModel.getButtomeAds(), bottomAdContainer, bottomAdAnimation, bottomAdImage);
                    } else if (responseModel.getButtomeAds().getType().matches("2")) {
                        bottomAdFrame.setVisibility(View.VISIBLE);
                        appUtils.loadBannerAd(this, bottomAdFrame);
                        appUtils.setAdFailUrl(this, responseModel.getAdFailUrl());
                    }
                }

                // --- Floating Ad Logic ---
                if (responseModel.getFlotingAds() != null) {
                    // The floating slot has no type switch, so any non-null floating ad goes to
                    // showCustomAd.
                    appUtils.showCustomAd(this, responseModel.getFlotingAds(), floatingAdContainer, floatingAdAnimation, floatingAdImage);
                }
            }
            // This runs after either branch, so the visibility of the list and the empty layout
            // matches the final milestone count.
            updateEmptyState();
        } catch (Exception ignored) {}
    }

    // ===================================
    // REWARD DIALOG
    // ===================================
    public final void showRewardDialog(String winningPts) {
        try {
            // MediaPlayer.create returns null when the sound can't be prepared; the next call then
            // throws, and the outer catch skips the whole dialog.
            MediaPlayer player = MediaPlayer.create(this, R.raw.old_mobile_phone);
            // Releases the native player once the sound ends, because no reference to it is kept
            // after this method returns.
            player.setOnCompletionListener(mp -> mp.release());
            player.start();
            final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Neither the back key nor a tap outside closes the dialog; closeLayout is the only
            // view given a click handler here.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.cus_dailog_reward);
            // A dialog can't attach to the window of a finishing activity, so show is skipped in
            // that case while the rest of the setup still runs.
            if (!isFinishing()) {
                dialog.show();
            }

            RelativeLayout closeLayout = dialog.findViewById(R.id.closeLayout);
            TextView winPointsText = dialog.findViewById(R.id.winText);
            CardView cardView = dialog.findViewById(R.id.detailsCard);
            FrameLayout frameLayout = dialog.findViewById(R.id.w_ad_box);

            // The winning points string is shown exactly as the response gave it, with no
            // formatting.
            winPointsText.setText(winningPts);
            appUtils.loadNativeAd(this, frameLayout, cardView);
            closeLayout.setOnClickListener(new o0_2(this, dialog, 2));
        } catch (Exception ignored) {}
    }

    // ===================================
    // LIST CLEANUP
    // ===================================
    public final void removeSelectedMilestone() {
        // Expects clickIndex to name an existing row; List.remove throws IndexOutOfBoundsException
        // for -1 or an out-of-range index, and onActivityResult catches and prints that.
        milestones.remove(clickIndex);
        milestonesAdapter.notifyItemRemoved(clickIndex);
        // Rebinds the rows from clickIndex onward so the shifted items redraw at their new
        // positions; for example, with 5 items and clickIndex 1, rebinding starts at position 1
        // with a count of 4, the new list size.
        milestonesAdapter.notifyItemRangeChanged(clickIndex, milestones.size());
        // A removal that empties the list switches the screen to the empty layout and its native
        // ad.
        updateEmptyState();
    }

    // ===================================
    // RESULT HANDLING
    // ===================================
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 123 counts; any other code, or a cancel, leaves the list
        // and clickIndex untouched.
        if (resultCode == RESULT_OK && requestCode == 123) {
            try {
                if (AppUtils.getUserDetails(this).isLogin()) {
                    if (pointsText != null) {
                        // For logged-in users the header is refreshed from the stored earning
                        // points before the row is removed.
                        pointsText.setText(AppUtils.getEarningPoint(this));
                    }
                }
                removeSelectedMilestone();
                // Resetting after the removal means a later result without a new selection does
                // not remove a second row at the old position.
                clickIndex = -1;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
