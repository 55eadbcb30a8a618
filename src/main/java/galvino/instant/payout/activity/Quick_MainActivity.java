/*
 * Builds and runs the app's home screen from a ResponseModel. onCreate binds the header, footer
 * and ad views, then either renders the cached ResponseModel JSON at once or hands a token and
 * user id to GiveAwayHolder. applyHomeData turns the model into UI: it toggles views from "1" flag
 * strings, redraws the balances, builds the dialogs and calls addSectionView for each home list
 * entry, which inflates one layout per type string into main_layout. The static balanceView,
 * cashValueView, secondsOnPage and rewardPending are shared with other classes, and several
 * lifecycle methods rebuild the balance text from points stored through AppUtils. onRewardEarned
 * and onActivityResult remove list items at index fields that must hold a valid position when they
 * run, and carousel timers are kept in a list so onDestroy can cancel them.
 */
package galvino.instant.payout.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiRequest;
import app.handlers.AdSdkInitListener;
import app.handlers.AnimationEndListener2;
import app.handlers.CarouselRunnable;
import app.handlers.CategoryClickListener;
import app.handlers.CategoryClickListener2;
import app.handlers.CategoryDialogClickListener;
import app.handlers.CategoryHolder;
import app.handlers.CountdownTextTimer;
import app.handlers.DialogDismissClickListener;
import app.handlers.HandlerPostTimerTask;
import handlers.ImageViewLoadCallback;
import app.handlers.AlphaResetClickListener;
import app.handlers.QuickMainPageListener;
import handlers.LottieEndListener;
import app.handlers.MainActivityRunnable;
import app.handlers.MainBackgroundListener;
import app.handlers.MainCategoryClickListener;
import app.handlers.MainClickListener;
import app.handlers.MainDialogClickListener;
import app.handlers.MainMenuClickListener;
import app.handlers.ProgressHideListener;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.applovin.impl.adview.activity.b.m_2;
import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.f;
import com.google.gson.Gson;

import adapters.CategoryAdapter4;
import adapters.CategoryAdapter7;
import adapters.CategoryAdapter8;
import adapters.CategoryListAdapter;
import adapters.CouponCardAdapter;
import adapters.FullImageAdapter;
import adapters.GameListAdapter;
import adapters.GroupTaskAdapter;
import adapters.HorizontalTaskAdapter;
import adapters.ImageCategoryAdapter;
import adapters.ImageCategoryAdapter2;
import adapters.OfferAdapter;
import adapters.OfferAdapter2;
import adapters.SliderAdapter;
import adapters.SliderAdapterTest;
import adapters.TaskProgressAdapter;

import app.imaging.ImageCacheDefaults;
import app.imaging.TaskRunnable;

import requests.GiveAwayHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.carouselview.CarouselView;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.RequestModel;
import galvino.instant.payout.util.model.ResponseModel;

import imaging.ImageRequestOptions;

/**
 * Most view fields are found in onCreate, and applyHomeData uses them without null checks. The two
 * static TextViews are bound only inside applyHomeData, so code that reads them before the first
 * render sees null.
 */
public class Quick_MainActivity extends AppCompatActivity {
    /**
     * Static and public; reportSessionTime compares it with the current task's delay. This class
     * only reads it and never writes it.
     */
    public static int secondsOnPage;
    /**
     * Gates the session reward request in reportSessionTime. onRewardEarned clears it, and this
     * class never sets it to true.
     */
    public static boolean rewardPending;
    /**
     * Static, so it outlives this activity instance. It is rebound on every applyHomeData call and
     * shows either "points" or "points + taskBalance".
     */
    public static TextView balanceView;
    /**
     * Shows the stored earning points divided by the conversion rate, with two decimals and a
     * currency sign. It is bound in applyHomeData, so it stays null until the first render.
     */
    public static TextView cashValueView;
    public RelativeLayout profileLayout;
    public ImageView milestone_image;
    public RelativeLayout walletLayout;
    public ImageView profileImage;
    public LinearLayout main_layout;
    public ImageView giftImage;
    /**
     * Holds the end-time string of the last isDoubolePoint section built, expected in the pattern
     * yyyy-MM-dd HH:mm:ss.
     */
    public String endDate;
    public UrlControl urlControl;
    public AppUtils helper;
    public FrameLayout topUserAdFrame;
    public View quickTaskLayout;
    public FrameLayout userAdsBottomFrame;
    public View milestoneLayout;
    public RelativeLayout withdrawProcessLayout;
    /**
     * The home response decoded from the JSON that AppUtils caches. onRestart reloads it, and
     * bindHeaderBalance reads its point value.
     */
    public ResponseModel m_responseModel;
    /**
     * The task whose delay, points and id reportSessionTime reports. This class never assigns it,
     * so while it is null no session reward is sent.
     */
    public CategoryModel currentModel;
    public TextView taskBalanceText;
    /**
     * Cancelled at the start of reportSessionTime when it is set; this class never creates it.
     */
    public CountDownTimer countDownTimer;
    public RelativeLayout footerRewardLayout;
    public RelativeLayout withdrawLayout;
    public LinearLayout giftBoxLayout;
    /**
     * Built again by each applyHomeData call and shown on the first back press. It stays null
     * until home data has been applied, so a back press before that shows no dialog.
     */
    public Dialog exitDialog;
    public WebView contentWebView;
    public TextView mPointTv;
    /**
     * The OfferAdapter of the most recent Quicktask section; onRewardEarned notifies it after
     * removing a task.
     */
    public OfferAdapter adapter;
    /**
     * Adapter over milestoneData. A later live_milestones section replaces it, and
     * onActivityResult notifies it after a removal.
     */
    public TaskProgressAdapter milestoneadapter;
    /**
     * Dot views of the most recent groupTask section. A second groupTask section replaces the
     * array, so the field then refers only to the last section's dots.
     */
    public ImageView[] indicators;
    public LottieAnimationView topAdLottie;
    public LottieAnimationView giftLottieAnimationView;
    public LottieAnimationView scannerLottieAnimationView;
    public LottieAnimationView footerLottieAnimationView;
    public LottieAnimationView userAdsLottieAnimationView;
    public LottieAnimationView floatingAdLottie;
    public ImageView userAdsImage;
    public ProgressBar progressBar;
    public ImageView footerImage;
    public ImageView topAdImage;
    public ImageView floatingAdImage;
    public LinearLayout mLayLevel;
    public LinearLayout mBonanzaLayout;
    public LinearLayout privonorToolbar;
    public LinearLayout taskLayout;
    public LinearLayout contentLayout;
    public LinearLayout reward_layout;
    public RelativeLayout topProgressBarLayout;
    public LinearLayout m_layReferral;
    public RelativeLayout scannerOverview;
    public LinearLayout inviteLayout;
    public RelativeLayout topAdLayout;
    public LinearLayout footerTaskLayout;
    public RelativeLayout userAdsLayout;
    public LinearLayout taskBalanceLayout;
    public RelativeLayout floatingAdLayout;
    public ImageView m_scannerImage;
    /**
     * Set by the first back press; while it is true, a back press goes straight to the default
     * back behaviour.
     */
    public boolean backPressedOnce = false;
    public int pageIndex = 0;
    public int clickCount = 0;
    /**
     * -1 means no removal is pending. It must hold a valid position in quickTasks when
     * onRewardEarned runs, because ArrayList.remove(-1) or an index past the end throws
     * IndexOutOfBoundsException there, and that method does not catch it.
     */
    public int quickRemoveIndex = -1;
    /**
     * Same contract as quickRemoveIndex, but for milestoneData; an invalid value makes
     * onActivityResult log the exception and skip the removal.
     */
    public int milestoneRemoveIndex = -1;
    /**
     * Each Quicktask section creates a fresh list and copies the section data into it, so removing
     * rewarded tasks does not shrink the model's own list.
     */
    public ArrayList<CategoryModel> quickTasks = new ArrayList<>();
    /**
     * Final and only ever appended to. Every live_milestones section adds its entries to this same
     * list, across repeated applyHomeData calls too.
     */
    public final ArrayList<CategoryModel> milestoneData = new ArrayList<>();
    /**
     * Every Timer started by a carousel section is recorded here, so onDestroy can cancel them
     * all.
     */
    private final ArrayList<Timer> carouselTimers = new ArrayList<>();

    /**
     * Records the timer for onDestroy and returns the same object, so creating, tracking and
     * scheduling fit in one expression.
     */
    private Timer trackTimer(Timer timer) {
        this.carouselTimers.add(timer);
        return timer;
    }

    /**
     * Builds the exit dialog but does not show it; onBackPressed shows it. A null activity does
     * nothing. A null model hides the promo block, leaving only the cancel and quit actions.
     */
    public final void showExitDialog(Activity activity, final CategoryModel model) {
        if (activity != null) {

            this.exitDialog = new Dialog(activity);
            // The window feature must be requested before setContentView; Android rejects feature
            // requests once content has been added.
            this.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A ColorDrawable with colour 0 is fully transparent, so only the inflated layout's
            // own background is drawn, not the default dialog frame.
            this.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.exitDialog.setContentView(R.layout.activity_exit);
            // The back key and taps outside cannot dismiss the dialog; only the cancel and quit
            // listeners close it.
            this.exitDialog.setCancelable(false);
            final Button quit = this.exitDialog.findViewById(R.id.btn_quit);

            final LinearLayout actionButton = this.exitDialog.findViewById(R.id.actionButton);
            final TextView actionButtonText = this.exitDialog.findViewById(R.id.actionButtonText);
            final TextView title = this.exitDialog.findViewById(R.id.item_title);
            TextView cancel = this.exitDialog.findViewById(R.id.cancel);
            LinearLayout ll_exit_layout = this.exitDialog.findViewById(R.id.ll_exit_layout);
            LottieAnimationView lottieAnimationView = this.exitDialog.findViewById(R.id.lottieAnimationView2);
            final ProgressBar progressBar = this.exitDialog.findViewById(R.id.progressBar);
            RelativeLayout rlClickEvent = this.exitDialog.findViewById(R.id.rl_click_event);
            ImageView exitDialogImageView = this.exitDialog.findViewById(R.id.exitDialogImageView);
            if (model != null) {
                ll_exit_layout.setVisibility(View.VISIBLE);
                title.setText(model.getTitle());
                ((TextView) this.exitDialog.findViewById(R.id.description)).setText(model.getDescription());
                if (!AppUtils.isNullOrEmpty(model.getBtnName())) {
                    actionButtonText.setText(model.getBtnName());
                }
                if (!AppUtils.isNullOrEmpty(model.getBtnColor())) {
                    // SRC_IN keeps the btn_bg2 shape's alpha and replaces its colour with the
                    // model's colour. Color.parseColor throws IllegalArgumentException on a
                    // malformed string, which is not caught here or in applyHomeData.
                    Drawable btnBg = ContextCompat.getDrawable(this, R.drawable.btn_bg2);
                    btnBg.setColorFilter(new PorterDuffColorFilter(Color.parseColor(model.getBtnColor()), PorterDuff.Mode.SRC_IN));
                    actionButton.setBackground(btnBg);
                }
                if (!AppUtils.isNullOrEmpty(model.getImage())) {
                    // The "json" substring is checked first, so any URL containing it plays in
                    // Lottie, for example ".../promo.json". Otherwise a ".gif" URL loads through
                    // Glide with the shared cache strategy and no spinner. Any other image keeps
                    // the spinner visible until ProgressHideListener runs.
                    if (model.getImage().contains("json")) {
                        progressBar.setVisibility(View.GONE);
                        exitDialogImageView.setVisibility(View.GONE);
                        lottieAnimationView.setVisibility(View.VISIBLE);
                        lottieAnimationView.setAnimationFromUrl(model.getImage());
                        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                    } else if (model.getImage().contains(".gif")) {
                        exitDialogImageView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        lottieAnimationView.setVisibility(View.GONE);
                        Glide.with(activity.getApplicationContext()).load(model.getImage()).apply(ImageRequestOptions.ofCacheStrategy(ImageCacheDefaults.CACHE_STRATEGY)).into(exitDialogImageView);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        exitDialogImageView.setVisibility(View.VISIBLE);
                        lottieAnimationView.setVisibility(View.GONE);
                        Glide.with(activity.getApplicationContext()).load(model.getImage()).listener(new ProgressHideListener(progressBar, 2)).into(exitDialogImageView);
                    }
                } else {
                    exitDialogImageView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
                // The whole click area and the action button each get their own listener bound to
                // the same model.
                rlClickEvent.setOnClickListener(new CategoryClickListener(activity, model, 0));
                actionButton.setOnClickListener(new m_2(this, activity, model, 3));
            } else {
                ll_exit_layout.setVisibility(View.GONE);
            }
            // Cancel and quit share one listener class and are told apart by the index 0 or 1.
            cancel.setOnClickListener(new MainDialogClickListener(this, activity, 0));
            quit.setOnClickListener(new MainDialogClickListener(this, activity, 1));
            // Fills the screen width less 18 pixels; height -1 is MATCH_PARENT. For example, a
            // display 1080 pixels wide gives a 1062-pixel dialog.
            int width = activity.getWindowManager().getDefaultDisplay().getWidth() - 18;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // copyFrom keeps the window's existing attributes, such as gravity and flags, so only
            // the width and height change.
            layoutParams.copyFrom(this.exitDialog.getWindow().getAttributes());
            layoutParams.width = width;
            layoutParams.height = -1;
            this.exitDialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Runs after a quick task pays out. It stores the new token and points, redraws both balance
     * views and removes the rewarded task. balanceView, adapter and a valid quickRemoveIndex are
     * required, and nothing here catches the exceptions that follow when they are missing.
     */
    public final void onRewardEarned(ResponseModel model) {
        rewardPending = false;
        SplashScreenActivity.isMainActivityOpened = true;
        // The token is stored only when it is non-empty. Earning points are stored whenever they
        // are non-null, even as an empty string.
        if (!AppUtils.isNullOrEmpty(model.getUserToken())) {
            AppUtils.saveUserToken(this, model.getUserToken());
        }
        if (model.getEarningPoint() != null) {
            AppUtils.saveEarningPoint(this, model.getEarningPoint());
        }
        // Example: stored points "250" and task balance "30" give "250 + 30", while a task balance
        // of "0" gives just "250". matches is a full regex match, so only exactly "0" counts as
        // zero, and "00" would show "250 + 00". Logged-out users see AppUtils.defaultPoints.
        if (AppUtils.getUserDetails(this).isLogin()) {

            helper.getClass();
            if (!AppUtils.getTaskBalance(this).matches("0")) {
                TextView textView = balanceView;
                String earningPoint = AppUtils.getEarningPoint(this);
                helper.getClass();
                textView.setText(earningPoint + " + " + AppUtils.getTaskBalance(this));
            } else {
                balanceView.setText(AppUtils.getEarningPoint(this));
            }
        } else {
            balanceView.setText(AppUtils.defaultPoints);
        }
        if (AppUtils.getConvertPoint(this) != null) {
            // The float-by-int division stays in floating point: "250" points with a rate of "100"
            // gives 2.5, shown as "2.50" plus the currency sign. A rate of "0" yields Infinity,
            // which String.format prints as "Infinity". A non-numeric value throws
            // NumberFormatException, uncaught here. The default locale may print a comma as the
            // decimal separator.
            double convertpint = Float.parseFloat(AppUtils.getEarningPoint(this)) / Integer.parseInt(AppUtils.getConvertPoint(this));
            if (String.valueOf(convertpint) != null) {
                cashValueView.setText(String.valueOf(String.format("%.2f", Double.valueOf(convertpint)) + " \u20b9"));
            }
        }
        Toast.makeText(this, "Congratulation, You Earn Rewards", Toast.LENGTH_SHORT).show();
        // The item is removed from the list before the adapter is told. notifyItemRangeChanged
        // then rebinds the shifted rows. For example, removing index 1 of 4 tasks leaves 3 and
        // rebinds from position 1 onward.
        this.quickTasks.remove(this.quickRemoveIndex);
        this.adapter.notifyItemRemoved(this.quickRemoveIndex);
        this.adapter.notifyItemRangeChanged(this.quickRemoveIndex, this.quickTasks.size());
        this.adapter.notifyDataSetChanged();
        // When the last quick task goes, the whole Quicktask section is taken off the screen.
        if (this.quickTasks.size() == 0) {
            this.main_layout.removeView(this.quickTaskLayout);
        }
        // Resets the index to -1 so that no removal is pending.
        this.quickRemoveIndex = -1;
    }

    /**
     * Renders the entire home screen from one response. It reveals the content, sets every header,
     * footer and ad area from the model's flags, then rebuilds main_layout section by section.
     * Finally it queues the dialogs, checks the app version and follows a pending notification.
     */
    public final void applyHomeData(ResponseModel model) {
        // The content becomes visible and the progress bar is hidden before any model field is
        // read, so even a later exception leaves the content shown.
        this.contentLayout.setVisibility(View.VISIBLE);
        this.main_layout.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        if (this.main_layout != null) {
            // Sections from an earlier call are dropped first, so applying new data does not stack
            // duplicate sections.
            this.main_layout.removeAllViews();
        }
        if (!AppUtils.isNullOrEmpty(model.getUserToken())) {
            AppUtils.saveUserToken(this, model.getUserToken());
        }
        // The withdraw-in-progress strip appears only for a logged-in user whose response flag is
        // exactly "1"; in every other case it is hidden.
        if (AppUtils.getUserDetails(this).isLogin()) {
            if (!AppUtils.isNullOrEmpty(model.getIsWithdrawProcessShow()) && model.getIsWithdrawProcessShow().matches("1")) {
                this.withdrawProcessLayout.setVisibility(View.VISIBLE);
            } else {
                this.withdrawProcessLayout.setVisibility(View.GONE);
            }
        } else {
            this.withdrawProcessLayout.setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(model.getIsShowFooterTaskIcon()) && model.getIsShowFooterTaskIcon().matches("1")) {
            this.footerTaskLayout.setVisibility(View.VISIBLE);
        } else {
            this.footerTaskLayout.setVisibility(View.GONE);
        }
        // Any exception from the offerwall sheet, such as a missing offerwall object or a
        // non-numeric column count, is logged so that the rest of the screen still builds.
        try {
            if (AppUtils.getUserDetails(this).isLogin() && !AppUtils.isNullOrEmpty(model.getIsShowHomeBottomSheet()) && model.getIsShowHomeBottomSheet().equals("1")) {
                showScannerOfferwall(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!AppUtils.isNullOrEmpty(model.getIsWithdrawEnabled()) && model.getIsWithdrawEnabled().matches("1")) {
            this.withdrawLayout.setVisibility(View.VISIBLE);
        } else {
            this.withdrawLayout.setVisibility(View.GONE);
        }
        // The gift box is only ever made visible here and never hidden, so without the flag it
        // keeps whatever visibility it already had.
        if (!AppUtils.isNullOrEmpty(model.getIsOpenGiftBoxShow()) && model.getIsOpenGiftBoxShow().matches("1")) {
            this.giftBoxLayout.setVisibility(View.VISIBLE);
        }
        // The gift animation is set only for a ".json" URL; any other value leaves the gift Lottie
        // view unchanged.
        if (!AppUtils.isNullOrEmpty(model.getIsOpenGiftUrl()) && model.getIsOpenGiftUrl().contains(".json")) {
            this.giftLottieAnimationView.setAnimationFromUrl(model.getIsOpenGiftUrl());
            this.giftLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        }
        // The scanner entry is shown only for a non-empty URL. A ".json" URL plays in Lottie and
        // any other URL loads through Glide. The click listener set after this block is attached
        // either way.
        if (!AppUtils.isNullOrEmpty(model.getIsScanUrl())) {
            this.scannerOverview.setVisibility(View.VISIBLE);
            if (model.getIsScanUrl().contains(".json")) {
                this.m_scannerImage.setVisibility(View.GONE);
                this.scannerLottieAnimationView.setVisibility(View.VISIBLE);
                this.scannerLottieAnimationView.setAnimationFromUrl(model.getIsScanUrl());
                this.scannerLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                this.scannerLottieAnimationView.playAnimation();
            } else {
                this.m_scannerImage.setVisibility(View.VISIBLE);
                this.scannerLottieAnimationView.setVisibility(View.GONE);
                Glide.with(this).load(model.getIsScanUrl()).listener(new MainBackgroundListener(this, 0)).into(this.m_scannerImage);
            }
        }
        this.scannerOverview.setOnClickListener(new MainCategoryClickListener(this, model, 0));
        // The model's task balance decides only whether the strip is shown. The number displayed
        // comes from the value stored through AppUtils.
        if (model.getTaskBalance() != null) {
            this.taskBalanceLayout.setVisibility(View.VISIBLE);
            TextView textView2 = this.taskBalanceText;
            this.helper.getClass();
            textView2.setText(AppUtils.getTaskBalance(this));
            // Blinking effect on the task balance
            Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
            animation1.setDuration(450L);
            animation1.setStartOffset(10L);
            // Repeat mode 2 is Animation.REVERSE, so the text fades in over 450 ms and out over
            // 450 ms, with no end.
            animation1.setRepeatMode(2);
            animation1.setRepeatCount(LottieDrawable.INFINITE);
            this.taskBalanceText.startAnimation(animation1);
        } else {
            this.taskBalanceLayout.setVisibility(View.GONE);
        }
        this.giftImage.setOnClickListener(new MainCategoryClickListener(this, model, 1));
        this.giftBoxLayout.setOnClickListener(new MainCategoryClickListener(this, model, 2));
        this.withdrawProcessLayout.setOnClickListener(new MainMenuClickListener(this, 1));
        // The milestone icon shows only when the flag is "1". A missing image URL leaves the
        // layout's own image in place, and the click listener is attached only in this branch.
        if (!AppUtils.isNullOrEmpty(model.getIsEnableMilestone()) && model.getIsEnableMilestone().matches("1")) {
            this.milestone_image.setVisibility(View.VISIBLE);
            if (!AppUtils.isNullOrEmpty(model.getIsMilestoneImage())) {
                Glide.with(this).load(model.getIsMilestoneImage()).into(this.milestone_image);
            }
            this.milestone_image.setOnClickListener(new MainMenuClickListener(this, 2));
        } else {
            this.milestone_image.setVisibility(View.GONE);
        }
        if (!AppUtils.isNullOrEmpty(model.getIsShowPrivonorToolBar()) && model.getIsShowPrivonorToolBar().matches("1")) {
            this.privonorToolbar.setVisibility(View.VISIBLE);
            this.privonorToolbar.setOnClickListener(new MainMenuClickListener(this, 3));
        } else {
            this.privonorToolbar.setVisibility(View.GONE);
        }
        // The home note is HTML loaded with a null base URL, so relative links inside it resolve
        // against about:blank.
        if (!AppUtils.isNullOrEmpty(model.getHomeNote())) {
            this.contentWebView.setVisibility(View.VISIBLE);
            this.contentWebView.loadDataWithBaseURL(null, model.getHomeNote(), "text/html", "UTF-8", null);
        } else {
            this.contentWebView.setVisibility(View.GONE);
        }

        // Points are saved before the balances below are drawn, so those balances read this
        // response's value.
        AppUtils.saveEarningPoint(this, model.getEarningPoint());
        if (!AppUtils.isNullOrEmpty(model.getReferralCode())) {
            String code = model.getReferralCode();
            // A non-empty referral code is stored under "referral_code" in the app's private
            // preferences; an empty one leaves the stored value as it was.
            SharedPreferences.Editor editor = getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
            editor.putString("referral_code", code);
            editor.apply();
        }
        LinearLayout rewardButton = findViewById(R.id.reward_button);
        LinearLayout referralButton = findViewById(R.id.referral_button);
        // The static views are rebound on every call, so after this line they point at this
        // activity's views.
        cashValueView = findViewById(R.id.cashValue);
        balanceView = findViewById(R.id.balance);
        if (AppUtils.getUserDetails(this).isLogin()) {
            if (AppUtils.getUserDetails(this).isLogin()) {
                this.helper.getClass();
                if (!AppUtils.getTaskBalance(this).equals("0")) {
                    TextView textView4 = balanceView;
                    String earningPoint = AppUtils.getEarningPoint(this);
                    this.helper.getClass();
                    textView4.setText(earningPoint + " + " + AppUtils.getTaskBalance(this));
                } else {
                    balanceView.setText(AppUtils.getEarningPoint(this));
                }
            } else {
                balanceView.setText(AppUtils.defaultPoints);
            }
            // The rate is stored under "ConvertPoint" and used straight away. For example, points
            // "500" with point value "200" shows "2.50" plus the currency sign. A point value of
            // "0" gives "Infinity", and a non-numeric one throws NumberFormatException, uncaught
            // here.
            if (!AppUtils.isNullOrEmpty(model.getPointValue())) {
                model.getPointValue();
                String convertpint = model.getPointValue();
                SharedPreferences.Editor editor2 = getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
                editor2.putString("ConvertPoint", convertpint);
                editor2.apply();
                double convertpint2 = Float.parseFloat(AppUtils.getEarningPoint(this)) / Integer.parseInt(model.getPointValue());
                if (String.valueOf(convertpint2) != null) {
                    cashValueView.setText(String.valueOf(String.format("%.2f", Double.valueOf(convertpint2)) + " \u20b9"));
                }
            }
        } else {
            balanceView.setText(AppUtils.defaultPoints);
        }
        rewardButton.setOnClickListener(new MainMenuClickListener(this, 4));
        referralButton.setOnClickListener(new MainClickListener(this, 0));
        // An empty footer URL leaves footerRewardLayout with whatever visibility it already had. A
        // ".json" URL plays in Lottie, and anything else loads through Glide.
        if (!AppUtils.isNullOrEmpty(model.getImageRewadfooter())) {
            this.footerRewardLayout.setVisibility(View.VISIBLE);
            if (model.getImageRewadfooter().contains(".json")) {
                this.footerImage.setVisibility(View.GONE);
                this.footerLottieAnimationView.setVisibility(View.VISIBLE);
                this.footerLottieAnimationView.setAnimationFromUrl(model.getImageRewadfooter());
                this.footerLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            } else {
                this.footerImage.setVisibility(View.VISIBLE);
                this.footerLottieAnimationView.setVisibility(View.GONE);
                Glide.with(getApplicationContext()).load(model.getImageRewadfooter()).listener(new MainBackgroundListener(this, 1)).into(this.footerImage);
            }
        }
        // Sections are added in list order. Each entry's own type string picks the layout in
        // addSectionView, and an unknown type adds nothing.
        if (model.getHomeDataList() != null && model.getHomeDataList().size() > 0) {
            for (int i = 0; i < model.getHomeDataList().size(); i++) {
                addSectionView(((CategoryModel) model.getHomeDataList().get(i)).getType(), (CategoryModel) model.getHomeDataList().get(i));
            }
        }
        // The welcome step is queued for 2 s later, only when the flag is "1" and the stored
        // "WelcomeBonus" preference is still false.
        if (!AppUtils.isNullOrEmpty(model.getIsWelcomeDialog()) && model.getIsWelcomeDialog().matches("1") && !getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("WelcomeBonus", false)) {
            new Handler().postDelayed(new TaskRunnable(16, this, model), 2000L);
        }
        if (model.getMiniAds() != null) {
            this.urlControl.showCategoryDialog(this, model.getMiniAds());
        }
        // When top ads exist with a type, the section is shown. Type "1" hides the banner frame
        // and draws a custom ad into the layout, Lottie and image views; the other branch shows
        // the frame and loads a banner ad into it. If top ads exist but have no type,
        // mBonanzaLayout keeps its current visibility.
        if (model.getTopAds() != null) {
            if (model.getTopAds().getType() != null) {
                this.mBonanzaLayout.setVisibility(View.VISIBLE);
                if (model.getTopAds().getType().matches("1")) {
                    this.topUserAdFrame.setVisibility(View.GONE);
                    this.helper.showCustomAd(this, model.getTopAds(), this.topAdLayout, this.topAdLottie, this.topAdImage);
                } else if (androidx.core.text.a_2.C(model, "2")) {
                    this.topUserAdFrame.setVisibility(View.VISIBLE);
                    this.helper.loadBannerAd(this, this.topUserAdFrame);
                }
            }
        } else {
            this.mBonanzaLayout.setVisibility(View.GONE);
        }
        // There is no else branch, so when bottom ads are absent both bottom ad views keep their
        // current state.
        if (model.getButtomeAds() != null && model.getButtomeAds().getType() != null) {
            if (androidx.core.text.a_2.A(model, "1")) {
                this.userAdsBottomFrame.setVisibility(View.GONE);
                this.helper.showCustomAd(this, model.getButtomeAds(), this.userAdsLayout, this.userAdsLottieAnimationView, this.userAdsImage);
            } else if (androidx.core.text.a_2.A(model, "2")) {
                this.userAdsBottomFrame.setVisibility(View.VISIBLE);
                this.helper.loadBannerAd(this, this.userAdsBottomFrame);
            }
        }
        if (model.getFlotingAds() != null) {
            this.helper.showCustomAd(this, model.getFlotingAds(), this.floatingAdLayout, this.floatingAdLottie, this.floatingAdImage);
        }
        // The exit dialog is rebuilt on every call; without exit dialog data it has only cancel
        // and quit.
        if (model.getExitDialoge() != null) {
            showExitDialog(this, model.getExitDialoge());
        } else {
            showExitDialog(this, null);
        }
        // The home dialog is shown at most once a day per dialog id
        if (model.getHomeDiloage() != null && !AppUtils.isNullOrEmpty(model.getHomeDiloage().getId())) {
            String idModel = model.getHomeDiloage().getId();
            SharedPreferences prefs = getSharedPreferences("dialogIDArray", Context.MODE_PRIVATE);
            // Example: id "7" reads the key "homeDialogShownDate7", which holds the last day shown
            // as yyyy-MM-dd. The dialog is built when that value is empty or differs from today in
            // the device's time zone. The date is saved before the show is attempted, so a skipped
            // show still counts for that day.
            if (prefs.getString("homeDialogShownDate" + idModel, "").length() == 0 || !prefs.getString("homeDialogShownDate" + idModel, "").equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
                String idModel2 = model.getHomeDiloage().getId();
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                SharedPreferences.Editor prefsEditor = getSharedPreferences("dialogIDArray", Context.MODE_PRIVATE).edit();
                prefsEditor.putString("homeDialogShownDate" + idModel2, dateStr);
                prefsEditor.apply();
                final CategoryModel model2 = model.getHomeDiloage();
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setContentView(R.layout.actviity_banner_dialog);
                // The dialog cannot be cancelled by back or by an outside tap. When isForce is
                // "1", the close label is hidden too, leaving only the action button and the click
                // area.
                dialog.setCancelable(false);
                final Button action = dialog.findViewById(R.id.btn_action);
                TextView titleView = dialog.findViewById(R.id.item_title);
                final TextView close = dialog.findViewById(R.id.close);
                LottieAnimationView lottie = dialog.findViewById(R.id.lottieAnimationView2);
                final ProgressBar progress = dialog.findViewById(R.id.progressBar);
                RelativeLayout clickArea = dialog.findViewById(R.id.rl_click_event);
                ImageView imageView = dialog.findViewById(R.id.exitDialogImageView);
                if (model2 != null) {
                    titleView.setText(model2.getTitle());
                    ((TextView) dialog.findViewById(R.id.description)).setText(model2.getDescription());
                    if (!AppUtils.isNullOrEmpty(model2.getIsForce()) && model2.getIsForce().equals("1")) {
                        close.setVisibility(View.GONE);
                    } else {
                        close.setVisibility(View.VISIBLE);
                    }
                    if (!AppUtils.isNullOrEmpty(model2.getBtnName())) {
                        action.setText(model2.getBtnName());
                    }
                    if (!AppUtils.isNullOrEmpty(model2.getImage())) {
                        // Uses the same media rule as the exit dialog: a "json" substring goes to
                        // Lottie, ".gif" goes to Glide with the cache strategy, and anything else
                        // goes to Glide with a spinner.
                        if (model2.getImage().contains("json")) {
                            progress.setVisibility(View.GONE);
                            imageView.setVisibility(View.GONE);
                            lottie.setVisibility(View.VISIBLE);
                            lottie.setAnimationFromUrl(model2.getImage());
                            lottie.setRepeatCount(LottieDrawable.INFINITE);
                        } else if (model2.getImage().contains(".gif")) {
                            imageView.setVisibility(View.VISIBLE);
                            progress.setVisibility(View.GONE);
                            lottie.setVisibility(View.GONE);
                            Glide.with(getApplicationContext()).load(model2.getImage()).apply(ImageRequestOptions.ofCacheStrategy(ImageCacheDefaults.CACHE_STRATEGY)).into(imageView);
                        } else {
                            progress.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.VISIBLE);
                            lottie.setVisibility(View.GONE);
                            Glide.with(getApplicationContext()).load(model2.getImage()).listener(new ProgressHideListener(progress, 1)).into(imageView);
                        }
                    } else {
                        imageView.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                    }
                }
                close.setOnClickListener(new m_2(this, this, dialog, 4));
                clickArea.setOnClickListener(new CategoryDialogClickListener(this, dialog, model2));
                action.setOnClickListener(new m_2(this, dialog, model2));
                // The dialog spans the full display width, and height -1 is MATCH_PARENT.
                int dialogWidth = getWindowManager().getDefaultDisplay().getWidth();
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = dialogWidth;
                lp.height = -1;
                dialog.getWindow().setAttributes(lp);
                // Showing a dialog for a finishing activity fails with a bad window token, so the
                // show is skipped then. The date saved above still records the day.
                if (!isFinishing() && !dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                // The next dialog step is queued only when no home dialog was built in this call.
                showNextDialog();
            }
        } else {
            showNextDialog();
        }
        // The version strings are compared with equals, so any difference, including a lower
        // server version, opens the update dialog. For example, "2.1" against "2.0" opens it.
        if (model.getAppVersion() != null) {
            try {
                String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                if (!model.getAppVersion().equals(version)) {
                    AppUtils.showUpdateDialog(this, model.getIsForupdate(), model.getAppUrl(), model.getUpdateMessage());
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Queues a further step 3 s after the screen is built.
        new Handler().postDelayed(new MainActivityRunnable(this, 2), 3000L);
        try {
            SharedPreferences pref = getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
            // A missing preferences object counts as "not from a notification".
            boolean isFromNotification = pref != null && pref.getBoolean("IsFromnotification", false);
            if (isFromNotification) {
                // The flag is cleared before the category opens, so a later applyHomeData call
                // does not open it again.
                AppUtils.setFromNotification(this, false);
                CategoryModel cmodel = null;
                try {
                    SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(this);
                    String json = prefs2.getString("NDATA", "");
                    Gson gson = new Gson();
                    // Gson returns null for the empty default string, and a malformed string is
                    // caught and logged, so openCategory may receive null.
                    cmodel = gson.fromJson(json, CategoryModel.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                AppUtils.openCategory(this, cmodel);
                // AppLovin's mediation provider is set before initializeSdk, and this happens only
                // on the notification path.
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(this, new AdSdkInitListener(this));
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    /**
     * Maps one home entry to one inflated section appended to main_layout. Switching on a null
     * type throws NullPointerException, and unknown types fall to default and add nothing. Each
     * layout is inflated with a null parent, so the root's layout_* attributes are ignored and
     * main_layout's defaults apply.
     */
    public final void addSectionView(String type, final CategoryModel categoryModel) {
        switch (type) {
            case "singleslider1": {
                View inflate = getLayoutInflater().inflate(R.layout.categoy_simplecarousle, null);
                RecyclerView recyclerView = inflate.findViewById(R.id.categoryRv);
                TextView title = inflate.findViewById(R.id.title);
                // Used by most sections: a non-null, non-empty title is shown, and otherwise the
                // title view is removed from layout with GONE.
                if (categoryModel.getTitle() != null && !categoryModel.getTitle().isEmpty()) {
                    title.setVisibility(View.VISIBLE);
                    title.setText(categoryModel.getTitle());
                } else {
                    title.setVisibility(View.GONE);
                }
                ArrayList<CategoryModel> data = categoryModel.getData();
                // Slider items are stacked vertically, not paged.
                SliderAdapterTest sliderAdapterTest = new SliderAdapterTest(this, data);
                Context applicationContext = getApplicationContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(sliderAdapterTest);
                this.main_layout.addView(inflate);
                break;
            }
            case "smallTask": {
                View inflate19 = getLayoutInflater().inflate(R.layout.categoy_singlehorizantalview1, null);
                RecyclerView recyclerView = inflate19.findViewById(R.id.categoryRv);
                TextView title10 = inflate19.findViewById(R.id.title);
                if (categoryModel.getTitle() != null && !categoryModel.getTitle().isEmpty()) {
                    title10.setVisibility(View.VISIBLE);
                    title10.setText(categoryModel.getTitle());
                } else {
                    title10.setVisibility(View.GONE);
                }
                ArrayList<CategoryModel> data3 = categoryModel.getData();
                // smallTask, singlerow and singleTask all use CategoryAdapter7 in a vertical list,
                // told apart only by the mode string passed in.
                CategoryAdapter7 adapter5 = new CategoryAdapter7(this, data3, "smallTask");
                Context context20 = getApplicationContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context20, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter5);
                this.main_layout.addView(inflate19);
                break;
            }
            case "singleslider": {
                View inflate20 = getLayoutInflater().inflate(R.layout.categoy_simplecarousle1, null);
                RelativeLayout imageview1 = inflate20.findViewById(R.id.imageview);
                TextView title11 = inflate20.findViewById(R.id.section_title);
                ProgressBar progressbar2 = inflate20.findViewById(R.id.progressbar);
                LottieAnimationView lottieanimation = inflate20.findViewById(R.id.lottieanimation1);
                ImageView img_action = inflate20.findViewById(R.id.img_action);
                // One image or animation is shown; if the URL is empty neither view is touched,
                // and the spinner keeps its layout state. Lottie hides the spinner at once, while
                // Glide hides it through ProgressHideListener.
                if (!AppUtils.isNullOrEmpty(categoryModel.getImage())) {
                    if (categoryModel.getImage().contains(".json")) {
                        img_action.setVisibility(View.GONE);
                        lottieanimation.setVisibility(View.VISIBLE);
                        lottieanimation.setAnimationFromUrl(categoryModel.getImage());
                        lottieanimation.setRepeatCount(LottieDrawable.INFINITE);
                        progressbar2.setVisibility(View.GONE);
                    } else {
                        img_action.setVisibility(View.VISIBLE);
                        lottieanimation.setVisibility(View.GONE);
                        Glide.with(this).load(categoryModel.getImage()).listener(new ProgressHideListener(progressbar2, 0)).into(img_action);
                    }
                }
                // The whole section is clickable through one listener bound to this model.
                imageview1.setOnClickListener(new CategoryClickListener2(this, categoryModel, 1));
                this.main_layout.addView(inflate20);
                break;
            }
            case "threeGrid": {
                View inflate14 = getLayoutInflater().inflate(R.layout.category_fullimagegrid_3, null);
                RecyclerView recyclerView6 = inflate14.findViewById(R.id.categoryRv);
                // Reads getGridData rather than getData and lays the items out in three columns.
                ArrayList<CategoryModel> arrayList7 = categoryModel.getGridData();
                FullImageAdapter adapter4 = new FullImageAdapter(this, arrayList7, false);
                Context applicationContext7 = getApplicationContext();
                recyclerView6.setLayoutManager(new GridLayoutManager(applicationContext7, 3));
                recyclerView6.setAdapter(adapter4);
                this.main_layout.addView(inflate14);
                break;
            }
            case "singlerow": {
                View inflate2 = getLayoutInflater().inflate(R.layout.layout_single_row, null);
                RecyclerView recyclerView2 = inflate2.findViewById(R.id.categoryRv);
                TextView textView4 = inflate2.findViewById(R.id.title);
                if (categoryModel.getTitle() != null && !categoryModel.getTitle().isEmpty()) {
                    textView4.setVisibility(View.VISIBLE);
                    textView4.setText(categoryModel.getTitle());
                } else {
                    textView4.setVisibility(View.GONE);
                }
                ArrayList<CategoryModel> data4 = categoryModel.getData();
                CategoryAdapter7 categoryAdapter7 = new CategoryAdapter7(this, data4, "singlerow");
                Context applicationContext = getApplicationContext();
                recyclerView2.setLayoutManager(new LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false));
                recyclerView2.setAdapter(categoryAdapter7);
                this.main_layout.addView(inflate2);
                break;
            }
            case "groupTask": {
                View inflate = getLayoutInflater().inflate(R.layout.layout_group_task, null);
                TextView titleText = inflate.findViewById(R.id.onboard_title);
                TextView descriptionText = inflate.findViewById(R.id.onboard_description);
                TextView pointsText = inflate.findViewById(R.id.onboard_points);
                LinearLayout indicatorLayout = inflate.findViewById(R.id.indicator_layout);
                ImageView bgImage = inflate.findViewById(R.id.imageView);
                LottieAnimationView bgLottie = inflate.findViewById(R.id.animation_view);
                if (!AppUtils.isNullOrEmpty(categoryModel.getTitle())) {
                    titleText.setVisibility(View.VISIBLE);
                    titleText.setText(categoryModel.getTitle());
                } else {
                    titleText.setVisibility(View.GONE);
                }
                if (!AppUtils.isNullOrEmpty(categoryModel.getPoints())) {
                    pointsText.setText(categoryModel.getPoints());
                }
                // The title colour is applied to both the title and the description. A malformed
                // colour string throws IllegalArgumentException from Color.parseColor.
                if (!AppUtils.isNullOrEmpty(categoryModel.getTitleColor())) {
                    titleText.setTextColor(Color.parseColor(categoryModel.getTitleColor()));
                }
                if (!AppUtils.isNullOrEmpty(categoryModel.getDescription())) {
                    descriptionText.setVisibility(View.VISIBLE);
                    descriptionText.setText(categoryModel.getDescription());
                } else {
                    descriptionText.setVisibility(View.GONE);
                }
                if (!AppUtils.isNullOrEmpty(categoryModel.getTitleColor())) {
                    descriptionText.setTextColor(Color.parseColor(categoryModel.getTitleColor()));
                }
                if (!AppUtils.isNullOrEmpty(categoryModel.getBgImage())) {
                    // A ".json" background plays in Lottie with LottieEndListener attached;
                    // anything else loads through Glide with ImageViewLoadCallback. An empty URL
                    // leaves both views as inflated.
                    if (categoryModel.getBgImage().contains(".json")) {
                        bgImage.setVisibility(View.GONE);
                        bgLottie.setVisibility(View.VISIBLE);
                        bgLottie.setAnimationFromUrl(categoryModel.getBgImage());
                        bgLottie.setRepeatCount(LottieDrawable.INFINITE);
                        bgLottie.addAnimatorListener(new LottieEndListener(this, 1));
                    } else {
                        bgImage.setVisibility(View.VISIBLE);
                        bgLottie.setVisibility(View.GONE);
                        Glide.with(getApplicationContext()).load(categoryModel.getBgImage()).listener(new ImageViewLoadCallback(this, bgImage, 1)).into(bgImage);
                    }
                }
                CarouselView carouselView = inflate.findViewById(R.id.carouselView);
                ArrayList<CategoryModel> data = categoryModel.getData();
                // Preview offset 0 means no neighbouring pages peek in.
                carouselView.setPreviewOffset(0);
                carouselView.setAdapter(new GroupTaskAdapter(this, data));
                this.main_layout.addView(inflate);
                // The Handler is created on the calling thread and tied to that thread's looper.
                // The Timer's own thread gets both the handler and the runnable through
                // HandlerPostTimerTask.
                final Handler handler = new Handler();
                final CarouselRunnable carouselRunnable = new CarouselRunnable(this, data, carouselView, 0);
                // Posts the carousel runnable after 500 ms, then every 6 s
                trackTimer(new Timer()).schedule(new HandlerPostTimerTask(handler, carouselRunnable, 0), 500L, 6000L);
                carouselView.viewPager.registerOnPageChangeCallback(new QuickMainPageListener(this));
                // One dot indicator per carousel page
                this.indicators = new ImageView[data.size()];
                for (int i = 0; i < this.indicators.length; i++) {
                    this.indicators[i] = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    // Each dot gets 15-pixel left and right margins, so neighbouring dots sit 30
                    // pixels apart.
                    params.setMargins(15, 0, 15, 0);
                    this.indicators[i].setLayoutParams(params);
                    this.indicators[i].setImageResource(R.drawable.dot_unselected);
                    this.indicators[i].setOnClickListener(new AlphaResetClickListener());
                    indicatorLayout.addView(this.indicators[i]);
                    indicatorLayout.bringToFront();
                }
                if (this.indicators.length > 0) {
                    // The first dot starts selected to match the carousel's starting page.
                    this.indicators[0].setImageResource(R.drawable.dot_selected);
                }
                break;
            }
            case "hotizontalTaskList": {
                View inflate = getLayoutInflater().inflate(R.layout.categoy_singlehorizantalview1, null);
                RecyclerView recyclerView = inflate.findViewById(R.id.categoryRv);
                TextView title = inflate.findViewById(R.id.title);
                if (categoryModel.getTitle() != null && !categoryModel.getTitle().isEmpty()) {
                    title.setVisibility(View.VISIBLE);
                    title.setText(categoryModel.getTitle());
                } else {
                    title.setVisibility(View.GONE);
                }
                ArrayList<CategoryModel> data = categoryModel.getData();
                HorizontalTaskAdapter horizontalTaskAdapter = new HorizontalTaskAdapter(this, data);
                Context applicationContext = getApplicationContext();
                // Tasks scroll sideways in a single horizontal row.
                recyclerView.setLayoutManager(new LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(horizontalTaskAdapter);
                this.main_layout.addView(inflate);
                break;
            }
            case "Quicktask": {
                // The section view is kept in a field so onRewardEarned can remove it once its
                // list is empty.
                this.quickTaskLayout = getLayoutInflater().inflate(R.layout.category_offer_layout, null);
                RecyclerView quickTaskRecyclerView = this.quickTaskLayout.findViewById(R.id.categoryRv);
                TextView title8 = this.quickTaskLayout.findViewById(R.id.title);
                this.quickTasks = new ArrayList<>();
                this.quickTasks.addAll(categoryModel.getData());
                ArrayList<CategoryModel> arrayList10 = this.quickTasks;
                f callback = new f(this, 29);
                this.adapter = new OfferAdapter(this, arrayList10, callback);
                Context applicationContext10 = getApplicationContext();
                quickTaskRecyclerView.setLayoutManager(new LinearLayoutManager(applicationContext10, LinearLayoutManager.VERTICAL, false));
                quickTaskRecyclerView.setAdapter(this.adapter);
                this.main_layout.addView(this.quickTaskLayout);
                break;
            }
            case "twogrid": {
                View inflate5 = getLayoutInflater().inflate(R.layout.categoy_morghorizantalview_1, null);
                RecyclerView varRecyclerView = inflate5.findViewById(R.id.categoryRv);
                TextView title1 = inflate5.findViewById(R.id.title);
                if (categoryModel.getTitle() != null && !categoryModel.getTitle().isEmpty()) {
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(categoryModel.getTitle());
                } else {
                    title1.setVisibility(View.GONE);
                }
                ArrayList<CategoryModel> datas = categoryModel.getData();
                CategoryAdapter8 adapter = new CategoryAdapter8(this, datas);
                Context context10 = getApplicationContext();
                // Two-column grid over getData.
                varRecyclerView.setLayoutManager(new GridLayoutManager(context10, 2));
                varRecyclerView.setAdapter(adapter);
                this.main_layout.addView(inflate5);
                break;
            }
            case "earnGrid": {
                View inflate15 = getLayoutInflater().inflate(R.layout.categoy_singlehorizantalview1, null);
                RecyclerView recyclerView7 = inflate15.findViewById(R.id.categoryRv);
                TextView title6 = inflate15.findViewById(R.id.title);
                if (categoryModel.getTitle() != null && !categoryModel.getTitle().isEmpty()) {
                    title6.setVisibility(View.VISIBLE);
                    title6.setText(categoryModel.getTitle());
                } else {
                    title6.setVisibility(View.GONE);
                }
                ArrayList<CategoryModel> arrayList8 = categoryModel.getData();
                // Two-column grid over getData with ImageCategoryAdapter2.
                ImageCategoryAdapter2 adapter5 = new ImageCategoryAdapter2(this, arrayList8);
                Context applicationContext8 = getApplicationContext();
                recyclerView7.setLayoutManager(new GridLayoutManager(applicationContext8, 2));
                recyclerView7.setAdapter(adapter5);
                this.main_layout.addView(inflate15);
                break;
            }
            case "iconlist": {
                View inflate16 = getLayoutInflater().inflate(R.layout.categoy_singlehorizantalview1, null);
                RecyclerView categoryRv4 = inflate16.findViewById(R.id.categoryRv);
                TextView title7 = inflate16.findViewById(R.id.title);
                if (categoryModel.getTitle() != null && !categoryModel.getTitle().isEmpty()) {
                    title7.setVisibility(View.VISIBLE);
                    title7.setText(categoryModel.getTitle());
                } else {
                    title7.setVisibility(View.GONE);
                }
                ArrayList<CategoryModel> arrayList9 = categoryModel.getData();
                categoryModel.getIsBorder();
                GameListAdapter gameListAdapter = new GameListAdapter(this, arrayList9);
                Context applicationContext9 = getApplicationContext();
                // Icons scroll in a horizontal row through GameListAdapter.
                categoryRv4.setLayoutManager(new LinearLayoutManager(applicationContext9, LinearLayoutManager.HORIZONTAL, false));
                categoryRv4.setAdapter(gameListAdapter);
                this.main_layout.addView(inflate16);
                break;
            }
            case "isDoubolePoint": {
                View m_layBanner = getLayoutInflater().inflate(R.layout.category_banner_2, null);
                TextView textMsg = m_layBanner.findViewById(R.id.textMsg);
                TextView m_tvWinnerTime = m_layBanner.findViewById(R.id.tv_winner_time);
                RecyclerView m_recyclerView = m_layBanner.findViewById(R.id.recyclerView);
                RelativeLayout m_layTimer2 = m_layBanner.findViewById(R.id.layTimer);
                ImageView imageView2 = m_layBanner.findViewById(R.id.imageView);
                LottieAnimationView lottieAnimationView2 = m_layBanner.findViewById(R.id.animation_view);
                if (!AppUtils.isNullOrEmpty(categoryModel.getTitle())) {
                    textMsg.setVisibility(View.VISIBLE);
                    textMsg.setText(categoryModel.getTitle());
                } else {
                    textMsg.setVisibility(View.GONE);
                }
                // Example: an end time 2 hours ahead gives a 7,200,000 ms countdown. An unparsable
                // date leaves endTime at 0, and a past end time also gives a negative duration.
                // Either way a negative value reaches CountdownTextTimer. Parsing uses the
                // device's default time zone.
                if (!AppUtils.isNullOrEmpty(categoryModel.getEndDate())) {
                    this.endDate = categoryModel.getEndDate();
                    long startTime = System.currentTimeMillis();
                    String pattern = "yyyy-MM-dd HH:mm:ss";
                    long endTime = 0;
                    try {
                        DateFormat sdf = new SimpleDateFormat(pattern);
                        endTime = sdf.parse(this.endDate).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    new CountdownTextTimer(endTime - startTime, m_tvWinnerTime, m_layTimer2).start();
                }
                // A title colour is applied only when present; a malformed value throws from
                // Color.parseColor.
                if (!AppUtils.isNullOrEmpty(categoryModel.getTitleColor())) {
                    textMsg.setTextColor(Color.parseColor(categoryModel.getTitleColor()));
                }
                if (!AppUtils.isNullOrEmpty(categoryModel.getBgImage())) {
                    if (categoryModel.getBgImage().contains(".json")) {
                        imageView2.setVisibility(View.GONE);
                        lottieAnimationView2.setVisibility(View.VISIBLE);
                        lottieAnimationView2.setAnimationFromUrl(categoryModel.getBgImage());
                        lottieAnimationView2.setRepeatCount(LottieDrawable.INFINITE);
                        lottieAnimationView2.addAnimatorListener(new LottieEndListener(this, 0));
                    } else {
                        imageView2.setVisibility(View.VISIBLE);
                        lottieAnimationView2.setVisibility(View.GONE);
                        Glide.with(getApplicationContext()).load(categoryModel.getBgImage()).listener(new ImageViewLoadCallback(this, imageView2, 0)).into(imageView2);
                    }
                }
                ArrayList<CategoryModel> arrayList2 = categoryModel.getData();
                CategoryListAdapter categoryListAdapter = new CategoryListAdapter(this, arrayList2);
                Context applicationContext3 = getApplicationContext();
                // The entries are listed vertically below the banner.
                m_recyclerView.setLayoutManager(new LinearLayoutManager(applicationContext3, LinearLayoutManager.VERTICAL, false));
                m_recyclerView.setAdapter(categoryListAdapter);
                this.main_layout.addView(m_layBanner);
                break;
            }
            case "grid": {
                View inflate9 = getLayoutInflater().inflate(R.layout.category_fullimagegrid2, null);
                RecyclerView recyclerView4 = inflate9.findViewById(R.id.home_recycler_view);
                // Reads getGridData and shows coupon cards in two columns; CategoryHolder carries
                // the parent model to the adapter.
                ArrayList<CategoryModel> data5 = categoryModel.getGridData();
                CategoryHolder categoryHolder = new CategoryHolder(this, categoryModel);
                CouponCardAdapter couponCardAdapter = new CouponCardAdapter(this, data5, categoryHolder);
                Context applicationContext5 = getApplicationContext();
                recyclerView4.setLayoutManager(new GridLayoutManager(applicationContext5, 2));
                recyclerView4.setAdapter(couponCardAdapter);
                this.main_layout.addView(inflate9);
                break;
            }
            case "referandearn": {
                View inflate17 = getLayoutInflater().inflate(R.layout.categoy_invitelink_section, null);
                TextView linkCode2 = inflate17.findViewById(R.id.linkCode);
                TextView textMsg3 = inflate17.findViewById(R.id.item_title);
                CardView invateLayout2 = inflate17.findViewById(R.id.invateLayout);
                RelativeLayout referLayout2 = inflate17.findViewById(R.id.lay_refer_code);
                ImageView imageRefer = inflate17.findViewById(R.id.img_refer_animation);
                LottieAnimationView lottieAnimationView4 = inflate17.findViewById(R.id.lottie_refer_animation);
                // Only null is checked here, so an empty image string still reaches Glide.
                if (categoryModel.getReferImage() != null) {
                    if (categoryModel.getReferImage().contains(".json")) {
                        imageRefer.setVisibility(View.GONE);
                        lottieAnimationView4.setVisibility(View.VISIBLE);
                        lottieAnimationView4.setVisibility(View.VISIBLE);
                        lottieAnimationView4.setAnimationFromUrl(categoryModel.getReferImage());
                        lottieAnimationView4.setRepeatCount(LottieDrawable.INFINITE);
                    } else {
                        imageRefer.setVisibility(View.VISIBLE);
                        lottieAnimationView4.setVisibility(View.GONE);
                        Glide.with(getApplicationContext()).load(categoryModel.getReferImage()).into(imageRefer);
                    }
                }
                if (!AppUtils.isNullOrEmpty(categoryModel.getTitleColor())) {
                    textMsg3.setTextColor(Color.parseColor(categoryModel.getTitleColor()));
                }
                if (!AppUtils.isNullOrEmpty(categoryModel.getBgColor())) {
                    invateLayout2.setCardBackgroundColor(Color.parseColor(categoryModel.getBgColor()));
                }
                // The whole invite card is clickable.
                invateLayout2.setOnClickListener(new MainClickListener(this, 1));
                // Only logged-in users see the referral code row, but its text is set from the
                // stored user details either way.
                if (AppUtils.getUserDetails(this).isLogin()) {
                    referLayout2.setVisibility(View.VISIBLE);
                } else {
                    referLayout2.setVisibility(View.GONE);
                }
                linkCode2.setText(AppUtils.getUserDetails(this).getReferralCode());
                this.main_layout.addView(inflate17);
                break;
            }
            case "live_milestones":
                // With no milestone data, nothing is inflated and milestoneLayout keeps any
                // earlier value.
                if (categoryModel.getMilestoneData() != null && categoryModel.getMilestoneData().size() > 0) {
                    this.milestoneLayout = getLayoutInflater().inflate(R.layout.category_milestones, null);
                    RecyclerView categoryRv3 = this.milestoneLayout.findViewById(R.id.categoryRv);
                    TextView title5 = this.milestoneLayout.findViewById(R.id.title);
                    TextView label = this.milestoneLayout.findViewById(R.id.label);
                    View viewBg = this.milestoneLayout.findViewById(R.id.viewBg);
                    RelativeLayout ltInnerLayout = this.milestoneLayout.findViewById(R.id.ltInnerLayout);
                    LinearLayout ltLayout = this.milestoneLayout.findViewById(R.id.ltLayout);
                    LottieAnimationView lottieBgImage = this.milestoneLayout.findViewById(R.id.lottieBgImage);
                    if (categoryModel.getBgColor() != null && categoryModel.getBgColor().length() > 0) {
                        // mutate gives this background its own state, so the stroke does not
                        // change other views that use the same drawable resource.
                        GradientDrawable bgShape = (GradientDrawable) ltLayout.getBackground();
                        bgShape.mutate();
                        bgShape.setStroke(4, Color.parseColor(categoryModel.getBgColor()));
                        Drawable flowerDrawable = ContextCompat.getDrawable(this, R.drawable.round_5);
                        // Putting "12" after "#" adds an alpha byte to a six-digit colour. For
                        // example, "#FF5722" becomes "#12FF5722", alpha 0x12, about 7% opaque. An
                        // eight-digit input would become ten digits, and Color.parseColor would
                        // throw.
                        flowerDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(categoryModel.getBgColor().replace("#", "#12")), PorterDuff.Mode.SRC_IN));
                        ltInnerLayout.setBackground(flowerDrawable);
                    }
                    // The zoom animation starts on viewBg even when a Lottie background then hides
                    // that view.
                    Animation animationZoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
                    animationZoomIn.setAnimationListener(new AnimationEndListener2(viewBg, animationZoomIn, 1));
                    viewBg.startAnimation(animationZoomIn);
                    if (!AppUtils.isNullOrEmpty(categoryModel.getLottieBgUrl()) && categoryModel.getLottieBgUrl().contains(".json")) {
                        viewBg.setVisibility(View.GONE);
                        lottieBgImage.setVisibility(View.VISIBLE);
                        lottieBgImage.setAnimationFromUrl(categoryModel.getLottieBgUrl());
                        lottieBgImage.setRepeatCount(LottieDrawable.INFINITE);
                        lottieBgImage.playAnimation();
                    }
                    if (categoryModel.getTitle() != null && !categoryModel.getTitle().isEmpty()) {
                        title5.setVisibility(View.VISIBLE);
                        title5.setText(categoryModel.getTitle());
                    } else {
                        title5.setVisibility(View.GONE);
                    }
                    // Without a label, the label view keeps its layout default visibility.
                    if (!AppUtils.isNullOrEmpty(categoryModel.getLabel())) {
                        label.setVisibility(View.VISIBLE);
                        label.setText(categoryModel.getLabel());
                    }
                    ArrayList<CategoryModel> arrayList6 = this.milestoneData;
                    // Entries are appended to the shared milestoneData, and a fresh adapter is
                    // built over that whole list.
                    arrayList6.addAll(categoryModel.getMilestoneData());
                    String bgColor = categoryModel.getBgColor();
                    CategoryHolder categoryHolder = new CategoryHolder(this, categoryModel);
                    this.milestoneadapter = new TaskProgressAdapter(this, arrayList6, bgColor, categoryHolder);
                    Context applicationContext6 = getApplicationContext();
                    categoryRv3.setLayoutManager(new LinearLayoutManager(applicationContext6, LinearLayoutManager.HORIZONTAL, false));
                    categoryRv3.setAdapter(this.milestoneadapter);
                    this.main_layout.addView(this.milestoneLayout);
                }
                break;
            case "fourgrid": {
                View inflate4 = getLayoutInflater().inflate(R.layout.category_fullimagegrid, null);
                RecyclerView categoryRv = inflate4.findViewById(R.id.categoryRv);
                // Despite the "fourgrid" type, the grid uses getData in two columns, with the
                // full-image flag passed as true.
                ArrayList<CategoryModel> categoryGridData = categoryModel.getData();
                FullImageAdapter categoryAdapter = new FullImageAdapter(this, categoryGridData, true);
                Context categoryContext = getApplicationContext();
                categoryRv.setLayoutManager(new GridLayoutManager(categoryContext, 2));
                categoryRv.setAdapter(categoryAdapter);
                this.main_layout.addView(inflate4);
                break;
            }
            case "multislider": {
                final View inflate11 = getLayoutInflater().inflate(R.layout.categoy_caraousle, null);
                CarouselView carouselView4 = inflate11.findViewById(R.id.carouselView);
                ArrayList<CategoryModel> data6 = categoryModel.getData();
                carouselView4.setAdapter(new SliderAdapter(this, data6));
                this.main_layout.addView(inflate11);
                final Handler handler = new Handler();
                // Runs the same timed carousel as groupTask, in mode 1: first after 500 ms, then
                // every 6 s.
                final CarouselRunnable carouselRunnable = new CarouselRunnable(this, data6, carouselView4, 1);
                trackTimer(new Timer()).schedule(new HandlerPostTimerTask(handler, carouselRunnable, 1), 500L, 6000L);
                break;
            }
            case "live_contest": {
                View m_layBanner2 = getLayoutInflater().inflate(R.layout.category_live_contest, null);
                TextView m_tvLeaderBoardRank = m_layBanner2.findViewById(R.id.tv_leaderboard_rank);
                TextView textMsg2 = m_layBanner2.findViewById(R.id.title);
                TextView m_tvLblLiveContest = m_layBanner2.findViewById(R.id.lbl_live_contest);
                TextView tv_winning_text = m_layBanner2.findViewById(R.id.tv_winning_text);
                TextView fomo_text = m_layBanner2.findViewById(R.id.fomo_text);
                RelativeLayout lay_category = m_layBanner2.findViewById(R.id.lay_category);
                RelativeLayout lay_developer = m_layBanner2.findViewById(R.id.lay_developer);
                LinearLayout ltLayout2 = m_layBanner2.findViewById(R.id.lt_layout2);
                LottieAnimationView lottieBgImage2 = m_layBanner2.findViewById(R.id.lottie_bg_image2);
                // Uses the same tinting as live_milestones: a 4-pixel stroke, a faint inner
                // background, plus the full colour on the developer badge.
                if (categoryModel.getBgColor() != null && categoryModel.getBgColor().length() > 0) {
                    GradientDrawable bgShape3 = (GradientDrawable) ltLayout2.getBackground();
                    bgShape3.mutate();
                    bgShape3.setStroke(4, Color.parseColor(categoryModel.getBgColor()));
                    Drawable flowerDrawable3 = ContextCompat.getDrawable(this, R.drawable.round_5);
                    flowerDrawable3.setColorFilter(new PorterDuffColorFilter(Color.parseColor(categoryModel.getBgColor().replace("#", "#12")), PorterDuff.Mode.SRC_IN));
                    lay_category.setBackground(flowerDrawable3);
                    Drawable flowerDrawable4 = ContextCompat.getDrawable(this, R.drawable.round_17);
                    flowerDrawable4.setColorFilter(new PorterDuffColorFilter(Color.parseColor(categoryModel.getBgColor()), PorterDuff.Mode.SRC_IN));
                    lay_developer.setBackground(flowerDrawable4);
                }
                View lLayout_bg = m_layBanner2.findViewById(R.id.viewBg);
                Animation animationZoomIn2 = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
                animationZoomIn2.setAnimationListener(new AnimationEndListener2(lLayout_bg, animationZoomIn2, 0));
                lLayout_bg.startAnimation(animationZoomIn2);
                if (!AppUtils.isNullOrEmpty(categoryModel.getLottieBgUrl()) && categoryModel.getLottieBgUrl().contains(".json")) {
                    lLayout_bg.setVisibility(View.GONE);
                    lottieBgImage2.setVisibility(View.VISIBLE);
                    lottieBgImage2.setAnimationFromUrl(categoryModel.getLottieBgUrl());
                    lottieBgImage2.setRepeatCount(LottieDrawable.INFINITE);
                    lottieBgImage2.playAnimation();
                }
                if (categoryModel.getTitle() != null && !categoryModel.getTitle().isEmpty()) {
                    textMsg2.setVisibility(View.VISIBLE);
                    textMsg2.setText(categoryModel.getTitle());
                } else {
                    textMsg2.setVisibility(View.GONE);
                }
                if (!AppUtils.isNullOrEmpty(categoryModel.getLabel())) {
                    m_tvLblLiveContest.setVisibility(View.VISIBLE);
                    m_tvLblLiveContest.setText(categoryModel.getLabel());
                }
                if (!AppUtils.isNullOrEmpty(categoryModel.getLeaderboardRank())) {
                    m_tvLeaderBoardRank.setText(categoryModel.getLeaderboardRank());
                }
                if (!AppUtils.isNullOrEmpty(categoryModel.getWinningPoints())) {
                    tv_winning_text.setText(categoryModel.getWinningPoints());
                }
                // Example: rank "5" shows "Chance to Win", while ranks "1" to "3" keep the
                // layout's text. A null or non-numeric rank throws NumberFormatException, which is
                // caught and also shows "Chance to Win".
                try {
                    if (Integer.parseInt(categoryModel.getLeaderboardRank()) > 3) {
                        fomo_text.setText("Chance to Win");
                    }
                } catch (NumberFormatException e2) {
                    fomo_text.setText("Chance to Win");
                }
                lay_category.setOnClickListener(new CategoryClickListener2(this, categoryModel, 0));
                this.main_layout.addView(m_layBanner2);
                break;
            }
            case "singleTask": {
                View inflate6 = getLayoutInflater().inflate(R.layout.categoy_singlehorizantalview1, null);
                RecyclerView categoryRecycler = inflate6.findViewById(R.id.categoryRv);
                TextView title2 = inflate6.findViewById(R.id.title);
                if (categoryModel.getTitle() != null && !categoryModel.getTitle().isEmpty()) {
                    title2.setVisibility(View.VISIBLE);
                    title2.setText(categoryModel.getTitle());
                } else {
                    title2.setVisibility(View.GONE);
                }
                ArrayList<CategoryModel> catData = categoryModel.getData();
                CategoryAdapter7 categoryAdapter12 = new CategoryAdapter7(this, catData, "singleTask");
                Context catContext = getApplicationContext();
                categoryRecycler.setLayoutManager(new LinearLayoutManager(catContext, LinearLayoutManager.VERTICAL, false));
                categoryRecycler.setAdapter(categoryAdapter12);
                this.main_layout.addView(inflate6);
                break;
            }
            case "ImageGrid": {
                View inflate3 = getLayoutInflater().inflate(R.layout.category_fullimagegrid_3, null);
                RecyclerView imageRecyclerView = inflate3.findViewById(R.id.categoryRv);
                ArrayList<CategoryModel> gridData2 = categoryModel.getData();
                FullImageAdapter imageAdapter2 = new FullImageAdapter(this, gridData2, false);
                Context applicationContext2 = getApplicationContext();
                // Column count comes from the model. A non-numeric value throws
                // NumberFormatException, and a value below 1 makes GridLayoutManager throw
                // IllegalArgumentException; neither is caught, so applyHomeData stops there.
                imageRecyclerView.setLayoutManager(new GridLayoutManager(applicationContext2, Integer.parseInt(categoryModel.getColumnCount())));
                imageRecyclerView.setAdapter(imageAdapter2);
                this.main_layout.addView(inflate3);
                break;
            }
            case "rewardGrid": {
                View inflate7 = getLayoutInflater().inflate(R.layout.categoy_rewared_2, null);
                TextView title3 = inflate7.findViewById(R.id.title);
                RecyclerView recyclerView3 = inflate7.findViewById(R.id.categoryRv);
                if (categoryModel.getTitle() != null && !categoryModel.getTitle().isEmpty()) {
                    title3.setVisibility(View.VISIBLE);
                    title3.setText(categoryModel.getTitle());
                } else {
                    title3.setVisibility(View.GONE);
                }
                ArrayList<CategoryModel> arrayList4 = categoryModel.getData();
                CategoryAdapter4 categoryAdapter3 = new CategoryAdapter4(this, arrayList4);
                Context applicationContext4 = getApplicationContext();
                // Rewards scroll in a horizontal row through CategoryAdapter4.
                recyclerView3.setLayoutManager(new LinearLayoutManager(applicationContext4, LinearLayoutManager.HORIZONTAL, false));
                recyclerView3.setAdapter(categoryAdapter3);
                this.main_layout.addView(inflate7);
                break;
            }
            case "singleBigTask": {
                View inflate18 = getLayoutInflater().inflate(R.layout.categoy_singlehorizantalview1, null);
                RecyclerView recyclerView8 = inflate18.findViewById(R.id.categoryRv);
                TextView title9 = inflate18.findViewById(R.id.title);
                if (categoryModel.getTitle() != null && !categoryModel.getTitle().isEmpty()) {
                    title9.setVisibility(View.VISIBLE);
                    title9.setText(categoryModel.getTitle());
                } else {
                    title9.setVisibility(View.GONE);
                }
                ArrayList<CategoryModel> arrayList11 = categoryModel.getData();
                OfferAdapter2 adapter4 = new OfferAdapter2(this, arrayList11);
                Context applicationContext11 = getApplicationContext();
                recyclerView8.setLayoutManager(new LinearLayoutManager(applicationContext11, LinearLayoutManager.VERTICAL, false));
                recyclerView8.setAdapter(adapter4);
                this.main_layout.addView(inflate18);
                break;
            }
            case "nativeAd":
                // The ad card is added only when native ads are enabled; otherwise this entry adds
                // nothing.
                if (AppUtils.isNativeAdEnabled(this)) {
                    View inflate10 = getLayoutInflater().inflate(R.layout.category_adview, null);
                    CardView adCard = inflate10.findViewById(R.id.ad_card);
                    FrameLayout frameLayout2 = inflate10.findViewById(R.id.fl_adplaceholder);
                    this.helper.loadNativeAd(this, frameLayout2, adCard);
                    this.main_layout.addView(inflate10);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebinds the header points, then stores and redraws the main balance only when the response
     * carries non-empty earning points. balanceView must already be bound by applyHomeData.
     */
    public final void refreshBalance(ResponseModel model) {
        bindHeaderBalance();
        if (!AppUtils.isNullOrEmpty(model.getEarningPoint())) {
            AppUtils.saveEarningPoint(this, model.getEarningPoint());
            this.helper.getClass();
            if (!AppUtils.getTaskBalance(this).matches("0")) {
                TextView textView = balanceView;
                String earningPoint = AppUtils.getEarningPoint(this);
                this.helper.getClass();
                textView.setText(earningPoint + " + " + AppUtils.getTaskBalance(this));
            } else {
                balanceView.setText(AppUtils.getEarningPoint(this));
            }
        }
    }

    /**
     * Opens a bottom sheet with up to two image grids from the response's scanner offerwall, each
     * with its own column count. A null offerwall throws NullPointerException, which applyHomeData
     * catches. The sheet ignores back and outside taps, so only the cross icon dismisses it.
     */
    public final void showScannerOfferwall(final ResponseModel m_responseModel) {
        final Dialog scannerDialog = new Dialog(this, R.style.DialogSlideAnim);
        scannerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        scannerDialog.setCancelable(false);
        scannerDialog.setCanceledOnTouchOutside(false);
        scannerDialog.setContentView(R.layout.activity_bottom_scanner_overview);
        TextView appTitle = scannerDialog.findViewById(R.id.app_title);
        ImageView crossOverview = scannerDialog.findViewById(R.id.cross_overview);
        RecyclerView bottomRecyclerView = scannerDialog.findViewById(R.id.bottom_recyclerview1);
        RecyclerView bottonGrid1 = scannerDialog.findViewById(R.id.bottom_recyclerview2);
        // A non-empty title is framed by a filled-circle character on each side; otherwise the
        // title keeps its layout visibility.
        if (!AppUtils.isNullOrEmpty(m_responseModel.getScannerOfferwall().getBottomGridTitle())) {
            appTitle.setVisibility(View.VISIBLE);
            appTitle.setText("\u25cf " + m_responseModel.getScannerOfferwall().getBottomGridTitle() + " \u25cf");
        }
        // Each grid appears only when it has items, and its column count string must parse to at
        // least 1.
        if (m_responseModel.getScannerOfferwall().getBottomGrid1() != null && m_responseModel.getScannerOfferwall().getBottomGrid1().size() > 0) {
            bottomRecyclerView.setVisibility(View.VISIBLE);
            ImageCategoryAdapter grid1Adapter = new ImageCategoryAdapter(this, m_responseModel.getScannerOfferwall().getBottomGrid1());
            bottomRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), Integer.parseInt(m_responseModel.getScannerOfferwall().getColumnCountGrid1())));
            bottomRecyclerView.setAdapter(grid1Adapter);
        }
        if (m_responseModel.getScannerOfferwall().getBottomGrid2() != null && m_responseModel.getScannerOfferwall().getBottomGrid2().size() > 0) {
            bottonGrid1.setVisibility(View.VISIBLE);
            ImageCategoryAdapter grid2Adapter = new ImageCategoryAdapter(this, m_responseModel.getScannerOfferwall().getBottomGrid2());
            bottonGrid1.setLayoutManager(new GridLayoutManager(getApplicationContext(), Integer.parseInt(m_responseModel.getScannerOfferwall().getColumnCountGrid2())));
            bottonGrid1.setAdapter(grid2Adapter);
        }
        crossOverview.setOnClickListener(new DialogDismissClickListener(scannerDialog, 1));
        scannerDialog.show();
    }

    /**
     * Handles only RESULT_OK (-1) with request code 123. For a logged-in user it redraws both
     * balances, and for any user it removes the milestone at milestoneRemoveIndex. Any exception,
     * including an invalid index or an unbound view, is logged and the rest of the block is
     * skipped.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 123) {
            try {
                if (AppUtils.getUserDetails(this).isLogin()) {
                    if (AppUtils.getUserDetails(this).isLogin()) {
                        this.helper.getClass();
                        if (!AppUtils.getTaskBalance(this).matches("0")) {
                            TextView textView = balanceView;
                            String earningPoint = AppUtils.getEarningPoint(this);
                            this.helper.getClass();
                            textView.setText(earningPoint + " + " + AppUtils.getTaskBalance(this));
                        } else {
                            balanceView.setText(AppUtils.getEarningPoint(this));
                        }
                    } else {
                        balanceView.setText(AppUtils.defaultPoints);
                    }
                    if (AppUtils.getConvertPoint(this) != null) {
                        double convertpint = Float.parseFloat(AppUtils.getEarningPoint(this)) / Integer.parseInt(AppUtils.getConvertPoint(this));
                        if (String.valueOf(convertpint) != null) {
                            cashValueView.setText(String.valueOf(String.format("%.2f", Double.valueOf(convertpint)) + " \u20b9"));
                        }
                    }
                }
                // Removal happens whether or not the user is logged in, and the now-empty section
                // is dropped from main_layout.
                this.milestoneData.remove(this.milestoneRemoveIndex);
                this.milestoneadapter.notifyItemRemoved(this.milestoneRemoveIndex);
                this.milestoneadapter.notifyItemRangeChanged(this.milestoneRemoveIndex, this.milestoneData.size());
                if (this.milestoneData.size() == 0) {
                    this.main_layout.removeView(this.milestoneLayout);
                }
                this.milestoneRemoveIndex = -1;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The first press shows the exit dialog, if one has been built, and queues a runnable for 2 s
     * later. This method only sets the flag, so while it stays true a press falls through to the
     * default back behaviour.
     */
    @Override
    public final void onBackPressed() {
        if (!this.backPressedOnce) {
            this.backPressedOnce = true;
            if (this.exitDialog != null && !this.exitDialog.isShowing()) {
                this.exitDialog.show();
            }
            new Handler().postDelayed(new MainActivityRunnable(this, 1), 2000L);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Binds all views and menu listeners, shows the progress bar, then renders from the cache or
     * asks for fresh data. The AppLovin user identifier is set from the stored user id before
     * anything is drawn.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        setContentView(R.layout.activity_new_main);
        SplashScreenActivity.isMainActivityOpened = true;
        AppLovinSdk.getInstance(getApplicationContext()).setUserIdentifier(AppUtils.getUserDetails(this).getUserId());
        this.helper = new AppUtils();
        this.footerRewardLayout = findViewById(R.id.footer_reward_layout);
        this.giftBoxLayout = findViewById(R.id.gift_box_layout);
        this.taskBalanceText = findViewById(R.id.lay_task_balance_text);
        this.withdrawProcessLayout = findViewById(R.id.lay_withdraw_process);
        this.withdrawLayout = findViewById(R.id.lay_withdraw_lay);
        this.footerLottieAnimationView = findViewById(R.id.footer_lottie_view);
        this.urlControl = new UrlControl(this);
        TextView criditdesc = findViewById(R.id.criditdesc);
        this.progressBar = findViewById(R.id.main_progress);
        this.topProgressBarLayout = findViewById(R.id.lay_top_progress_bar);
        this.scannerOverview = findViewById(R.id.scanner_overview);
        ImageView headerImage = findViewById(R.id.header_image);
        this.contentLayout = findViewById(R.id.layContent);
        this.topAdLottie = findViewById(R.id.top_ad_lottie);
        this.giftLottieAnimationView = findViewById(R.id.lottie_spin_image);
        this.scannerLottieAnimationView = findViewById(R.id.lottie_scanner_offerwall);
        this.userAdsImage = findViewById(R.id.msau_ads_image);
        this.footerImage = findViewById(R.id.footer_image);
        this.topAdImage = findViewById(R.id.top_ads_image);
        this.userAdsLottieAnimationView = findViewById(R.id.msau_ads_lottie);
        this.floatingAdLottie = findViewById(R.id.lottie_ads_floating_lottle);
        LottieAnimationView scanOverviewHomeGif = findViewById(R.id.lottie_scanner_offerwall_home_gif);
        this.floatingAdImage = findViewById(R.id.msau_ads_floating_image);
        ImageView scanOverviewCross = findViewById(R.id.img_scanner_offerwall_cross);
        this.topAdLayout = findViewById(R.id.lay_top_ads);
        this.topUserAdFrame = findViewById(R.id.top_user_ad_frame);
        this.userAdsBottomFrame = findViewById(R.id.user_ads_bottom_frame);
        this.userAdsLayout = findViewById(R.id.lay_ads);
        this.floatingAdLayout = findViewById(R.id.lay_floating_ads);
        this.profileLayout = findViewById(R.id.lay_profile);
        this.walletLayout = findViewById(R.id.lay_wallet);
        this.main_layout = findViewById(R.id.main_layout);
        LinearLayout bannerLayout = findViewById(R.id.lay_banner);
        LinearLayout pointLayout = findViewById(R.id.lay_task);
        this.mLayLevel = findViewById(R.id.lay_rank);
        this.taskLayout = findViewById(R.id.lay_shortcut);
        LinearLayout menuLayout = findViewById(R.id.menu_layout);
        this.reward_layout = findViewById(R.id.reward_layout);
        this.m_layReferral = findViewById(R.id.m_layReferral);
        this.footerTaskLayout = findViewById(R.id.footer_task_layout);
        this.taskBalanceLayout = findViewById(R.id.lay_task_balance);
        this.inviteLayout = findViewById(R.id.lay_invite);
        this.profileImage = findViewById(R.id.imageProfile);
        this.giftImage = findViewById(R.id.top_gift_image);
        this.contentWebView = findViewById(R.id.content_webview);
        this.mPointTv = findViewById(R.id.home_txtPoints);
        TextView appTitle = findViewById(R.id.app_title_text);
        TextView profile_name = findViewById(R.id.profile_name);
        this.mBonanzaLayout = findViewById(R.id.lay_top_bonanza);
        this.privonorToolbar = findViewById(R.id.privonorToolbar);
        ImageView topImage = findViewById(R.id.header_top_image);
        this.m_scannerImage = findViewById(R.id.m_scannerImage);
        this.milestone_image = findViewById(R.id.milestone_image);
        // The content stays hidden behind the progress bar until applyHomeData reveals it.
        this.main_layout.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        // Each menu area shares MainMenuClickListener and is told apart by its index.
        this.reward_layout.setOnClickListener(new MainMenuClickListener(this, 6));
        this.profileImage.setOnClickListener(new MainMenuClickListener(this, 7));
        this.footerTaskLayout.setOnClickListener(new MainMenuClickListener(this, 8));
        this.inviteLayout.setOnClickListener(new MainMenuClickListener(this, 9));
        this.m_layReferral.setOnClickListener(new MainMenuClickListener(this, 10));
        this.taskLayout.setOnClickListener(new MainMenuClickListener(this, 11));
        this.topProgressBarLayout.setOnClickListener(new MainMenuClickListener(this, 12));
        this.walletLayout.setOnClickListener(new MainMenuClickListener(this, 13));
        this.profileLayout.setOnClickListener(new MainMenuClickListener(this, 0));
        // Gson yields null when the cached JSON string is empty or null, which sends the method
        // down the request path below.
        this.m_responseModel = (ResponseModel) new Gson().fromJson(AppUtils.getResponseModelJson(this), ResponseModel.class);
        // Use the cached home data unless coming straight from login
        if (this.m_responseModel != null && (getIntent().getExtras() == null || !getIntent().getExtras().containsKey("isFromLogin"))) {
            applyHomeData(this.m_responseModel);
            return;
        }
        // This path is reached when there is no cached response or when the intent carries
        // "isFromLogin". The token and user id are handed to GiveAwayHolder, and the screen keeps
        // showing the progress bar.
        RequestModel requestModel = new RequestModel();
        requestModel.setToken(AppUtils.getLoginToken(this));
        requestModel.setUserId(AppUtils.getUserDetails(this).getUserId());
        new GiveAwayHolder(this, requestModel);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        try {
            // Reloads the cached response so bindHeaderBalance and later reads see the latest
            // stored values.
            this.m_responseModel = (ResponseModel) new Gson().fromJson(AppUtils.getResponseModelJson(this), ResponseModel.class);
            if (balanceView != null) {
                if (AppUtils.getUserDetails(this).isLogin()) {
                    this.helper.getClass();
                    if (!AppUtils.getTaskBalance(this).matches("0")) {
                        TextView textView = balanceView;
                        String earningPoint = AppUtils.getEarningPoint(this);
                        this.helper.getClass();
                        textView.setText(earningPoint + " + " + AppUtils.getTaskBalance(this));
                    } else {
                        balanceView.setText(AppUtils.getEarningPoint(this));
                    }
                } else {
                    balanceView.setText(AppUtils.defaultPoints);
                }
            }
            // cashValueView is not null-checked here. Before the first render, the resulting
            // exception, like a bad rate, is caught and logged.
            if (AppUtils.getConvertPoint(this) != null) {
                double convertpint = Float.parseFloat(AppUtils.getEarningPoint(this)) / Integer.parseInt(AppUtils.getConvertPoint(this));
                if (String.valueOf(convertpint) != null) {
                    cashValueView.setText(String.valueOf(String.format("%.2f", Double.valueOf(convertpint)) + " \u20b9"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On each resume it refreshes the header, reports the time spent on the last task and clears
     * the resume flag. For logged-in users it also starts an ApiRequest with mode 6 and redraws
     * the balance. Everything is in one try, so the first exception skips the remaining steps.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            bindHeaderBalance();
            reportSessionTime();
            AppUtils.setResumeFlag(this, false);
            if (AppUtils.getUserDetails(this).isLogin()) {
                new ApiRequest(this, AppUtils.getUserDetails(this).getUserId(), 6);
                TextView textView = balanceView;
                if (textView != null) {
                    if (this.helper != null) {
                        if (!AppUtils.getTaskBalance(this).equals("0")) {
                            TextView textView2 = balanceView;
                            String earningPoint = AppUtils.getEarningPoint(this);
                            this.helper.getClass();
                            textView2.setText(earningPoint + " + " + AppUtils.getTaskBalance(this));
                        } else {
                            balanceView.setText(AppUtils.getEarningPoint(this));
                        }
                    } else {
                        textView.setText(AppUtils.getEarningPoint(this));
                    }
                }
            }
            if (AppUtils.getConvertPoint(this) != null) {
                double convertpint = Float.parseFloat(AppUtils.getEarningPoint(this)) / Integer.parseInt(AppUtils.getConvertPoint(this));
                if (String.valueOf(convertpint) != null && cashValueView != null) {
                    cashValueView.setText(String.valueOf(String.format("%.2f", Double.valueOf(convertpint)) + " \u20b9"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Queues MainActivityRunnable in mode 0 to run 500 ms later on the calling thread's looper.
     */
    public final void showNextDialog() {
        new Handler().postDelayed(new MainActivityRunnable(this, 0), 500L);
    }

    /**
     * Example: with a task delay of "30", 31 seconds on the page sends the reward request and 30
     * does not, since the check is strict. A non-numeric delay throws NumberFormatException, which
     * the catch rethrows unchanged to the caller. rewardPending is not cleared here, only in
     * onRewardEarned.
     */
    public final void reportSessionTime() {
        try {
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            // Reward the visit only if the user stayed longer than the task's delay
            if (this.currentModel != null && secondsOnPage > Integer.parseInt(this.currentModel.getDelay()) && rewardPending) {
                new ApiRequest(this, AppUtils.getUserDetails(this).getUserId(), this.currentModel.getPoints(), this.currentModel.getId(), 19);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Attaches the rank listener and shows the stored earning points. Exceptions in the block,
     * such as a null m_responseModel, are logged, and the listener and text set before the failure
     * stay in place.
     */
    public final void bindHeaderBalance() {
        try {
            this.mLayLevel.setOnClickListener(new MainMenuClickListener(this, 5));
            this.mPointTv.setText(AppUtils.getEarningPoint(this));
            Float.parseFloat(AppUtils.getEarningPoint(this));
            Integer.parseInt(this.m_responseModel.getPointValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Timer.cancel drops each timer's scheduled tasks. This runs before super.onDestroy so no more
     * carousel ticks are posted after the views are torn down, and the list is cleared afterwards.
     */
    @Override
    public final void onDestroy() {
        for (Timer timer : this.carouselTimers) {
            timer.cancel();
        }
        this.carouselTimers.clear();
        super.onDestroy();
    }
}
