/*
 * Shows the leaderboard: the user's balance, a countdown to the contest end, a three-place podium,
 * the remaining ranks in a list, an HTML note and ad slots. init binds the views, shows a
 * please-wait dialog and constructs an ApiCall with the user id and code 0.
 * handleLeaderboardResponse is where the reply comes back in. It dismisses the wait dialog,
 * reveals the content and replaces the countdown timer. It then either fills the podium and list
 * from the reply data or, when there is no data, shows myrankLay with a native ad. dataCurren is a
 * working copy of the reply data: the first three entries are removed for the podium and whatever
 * remains goes to the list adapter. The timer is cancelled before each replacement, in onStop when
 * the activity is finishing, and in onDestroy.
 */
package galvino.instant.payout.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import androidx.navigation.b_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCall;
import app.background.DispatchTimer;
import app.handlers.AnimationEndListener;
import app.handlers.ImageLoadListener3;
import app.handlers.LeaderboardClickListener;

import adapters.LeaderboardAdapter2;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

public class Q_LeaderboardActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ImageView set;
    public UrlControl urlControl;

    public AppUtils utilsApp;

    public android.widget.Button buttomeBtn;
    public android.widget.LinearLayout myrankLay;


    public RecyclerView rvCategory;


    public TextView countPoint, dayRemaing;

    /**
     * Background views that each run their own copy of leader_bg_anim, started by
     * startBackgroundAnimations.
     */
    public View ltBgImage,ltBgImage3,ltBgImage2;


    public LinearLayout hintLay;
    public LinearLayout rankInfoLay;
    public RelativeLayout leader_board_main;
    public RelativeLayout topRankLay;
    /**
     * Custom-ad containers. adTop is paired with animationView1t and imageAd2, adButton with
     * animationView2t and imageAd1, and adFloating with animationView3t and imageAd3.
     */
    public RelativeLayout adTop, adButton, adFloating;

    public LottieAnimationView animationView1t, animationView2t, animationView3t;

    public ImageView imageAd1, imageAd2, imageAd3;

    public FrameLayout TopAds_home, ButtomAds_home;

    public CardView ad2Lay;
    public FrameLayout add2ImgLay;
    /**
     * Renders the reply's home note as HTML with JavaScript enabled. It is made visible only when
     * the note is non-empty.
     */
    public WebView noteHome;
    /**
     * Both dates are kept across replies. A reply that lacks one keeps the earlier value, and the
     * two are passed to getRemainingMinutes to size the countdown.
     */
    public String endDate;
    public String todayDate;
    /**
     * Holds minutes, not days: it is multiplied by 60000 to get the timer length in milliseconds.
     */
    public int totalDayRemening = 0;

    public LinearLayout todayGiveawayLay;
    /**
     * At most one timer runs at a time, because the old one is cancelled before a new one is
     * assigned.
     */
    public CountDownTimer yourCountDownTimer;
    public NestedScrollView nestedScrollView;

    /**
     * Must run after setContentView so that findViewById finds the leaderboard layout's views.
     */
    public final void init() {

        set = findViewById(R.id.set);
        urlControl = new UrlControl(this);
        utilsApp = new AppUtils();
        todayGiveawayLay = findViewById(R.id.todayGiveawayLay);

        ltBgImage = findViewById(R.id.ltBgImage);
        ltBgImage3 = findViewById(R.id.ltBgImage3);
        ltBgImage2 = findViewById(R.id.ltBgImage2);

        buttomeBtn = findViewById(R.id.buttomeBtn);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        hintLay = findViewById(R.id.hintLay);
        rankInfoLay = findViewById(R.id.rankInfoLay);
        leader_board_main = findViewById(R.id.leader_board_main);
        LinearLayout shareImageLay = findViewById(R.id.shareImageLay);
        countPoint = findViewById(R.id.countPoint);
        dayRemaing = findViewById(R.id.dayRemaing);

        rvCategory = findViewById(R.id.rvCategory);
        // The layout manager is set once here, while a new adapter is attached on each reply.
        rvCategory.setLayoutManager(new LinearLayoutManager(this));

        adTop = findViewById(R.id.ad2Lay);

        topRankLay = findViewById(R.id.topRankLay);

        adButton = findViewById(R.id.adLay);

        adFloating = findViewById(R.id.ad3Lay);

        RelativeLayout adTop2 = findViewById(R.id.ad2Lay_2);

        animationView1t = findViewById(R.id.homeotmGtp);

        animationView2t = findViewById(R.id.homes2GTP);

        animationView3t = findViewById(R.id.homegftpGtp);

        ad2Lay = findViewById(R.id.ad2Card);
        add2ImgLay = findViewById(R.id.add2ImgLay);

        noteHome = findViewById(R.id.noteHome);

        imageAd1 = findViewById(R.id.ad2LAdIma_2);

        imageAd2 = findViewById(R.id.ad2LAdIma);

        imageAd3 = findViewById(R.id.ad3LAdIma);


        TopAds_home = findViewById(R.id.TopAds);

        ButtomAds_home = findViewById(R.id.ButtomAds);

        myrankLay = findViewById(R.id.myrankLay);

        buttomeBtn.setOnClickListener(new LeaderboardClickListener(this, 2));


        // The wait dialog stays up until handleLeaderboardResponse dismisses it as its first step.
        urlControl.showPleaseWait();

        set.setOnClickListener(new b_2(this, 15));

        // buttomeBtn, todayGiveawayLay and hintLay each get a LeaderboardClickListener with this
        // activity and a different code: 2, 0 and 1.
        todayGiveawayLay.setOnClickListener(new LeaderboardClickListener(this, 0));

        hintLay.setOnClickListener(new LeaderboardClickListener(this,1));

        // Same balance rule as the giveaway screen. Earning "500" with task balance "20" shows
        // "500 + 20", and a balance of exactly "0" shows "500".
        if (AppUtils.getUserDetails(this).isLogin()) {
            if (!AppUtils.getTaskBalance(this).matches("0")) {
                countPoint.setText(AppUtils.getEarningPoint(this) + " + " + AppUtils.getTaskBalance(this));
            } else {
                countPoint.setText(AppUtils.getEarningPoint(this));
            }
        } else {
            countPoint.setText(AppUtils.defaultPoints);
        }

        // The ApiCall instance is not kept, so any request work has to begin in its constructor.
        new ApiCall(this, AppUtils.getUserDetails(this).getUserId(), 0);

    }





    /**
     * Final and reused across replies. It is cleared before each refill so that entries from an
     * earlier reply never mix into the podium or the list.
     */
    public final ArrayList<CategoryModel> dataCurren = new ArrayList<>();




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.rich_blue));
        setContentView(R.layout.activity_leader_board);


        ResponseModel jsonData = new Gson().fromJson(AppUtils.getResponseModelJson(this), ResponseModel.class);


        init();


    }

    /**
     * Loads a separate Animation for each view so that each view can run on its own. Each
     * AnimationEndListener receives its own animation and an index from 0 to 2, one per background
     * view.
     */
    public final void startBackgroundAnimations() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.leader_bg_anim);
        animation.setAnimationListener(new AnimationEndListener(this, animation, 0));
        ltBgImage.startAnimation(animation);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.leader_bg_anim);
        animation1.setAnimationListener(new AnimationEndListener(this, animation1, 1));
        ltBgImage2.startAnimation(animation1);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.leader_bg_anim);
        animation2.setAnimationListener(new AnimationEndListener(this, animation2, 2));
        ltBgImage3.startAnimation(animation2);
    }

    /**
     * Reveals the content before checking the reply. A bad button colour throws from parseColor
     * into the outer catch and skips everything after it. A bad text colour is caught locally. A
     * failure in the inner block returns without starting the background animations.
     */
    public final void handleLeaderboardResponse(ResponseModel dataModal) {
        try {
                urlControl.dismissDialog();
                nestedScrollView.setVisibility(View.VISIBLE);
                topRankLay.setVisibility(View.VISIBLE);
                leader_board_main.setVisibility(View.VISIBLE);
                rankInfoLay.setVisibility(View.VISIBLE);

                // Example: "#FF5722" tints the button shape with SRC_IN, which keeps the shape's
                // alpha and replaces its colour. The text colour is tried only when a button
                // colour was sent.
                if (dataModal.getBtnColor() != null && dataModal.getBtnColor().length()>0) {
                    Drawable unwrappedDrawable = ContextCompat.getDrawable(this, R.drawable.shap_twotext_btn_page10);

                    unwrappedDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(dataModal.getBtnColor()),
                            PorterDuff.Mode.SRC_IN));
                    buttomeBtn.setBackground(unwrappedDrawable);
                    try {
                        buttomeBtn.setTextColor(Color.parseColor(dataModal.getBtnTextColor()));
                    } catch (Exception tc) {
                        tc.printStackTrace();
                    }
                }

                if (dataModal.getBtnName() != null) {
                    buttomeBtn.setText(dataModal.getBtnName());
                }

                if (dataModal.getTodayDate() != null) {
                    todayDate = dataModal.getTodayDate();
                }

                if (dataModal.getEndDate() != null) {
                    endDate = dataModal.getEndDate();
                }

                // The old timer is cancelled first. The new length then comes from the dates: 90
                // remaining minutes gives 5,400,000 ms, ticking every 1000 ms, handled by
                // DispatchTimer with code 3. If the date calculation throws, the old timer stays
                // cancelled and no new one starts.
                try {
                    if (yourCountDownTimer != null)
                        yourCountDownTimer.cancel();


                    totalDayRemening = AppUtils.getRemainingMinutes(endDate, todayDate);

                    yourCountDownTimer = new DispatchTimer(this, 60000L * totalDayRemening, 1000L, 3).start();


                } catch (Exception g) {
                    g.printStackTrace();
                }


                // With no entries, the podium and list are hidden, myrankLay is shown with a
                // native ad and the reply's ad fail URL, and the method returns early. That early
                // return skips the note, the ad slots and the mini-ad dialog.
                if (dataModal.getData() != null && dataModal.getData().size() > 0) {
                    myrankLay.setVisibility(View.GONE);
                    leader_board_main.setVisibility(View.VISIBLE);
                } else {
                    myrankLay.setVisibility(View.VISIBLE);
                    leader_board_main.setVisibility(View.GONE);
                    utilsApp.setAdFailUrl(this, dataModal.getAdFailUrl());
                    utilsApp.loadNativeAd(this, add2ImgLay, ad2Lay);
                    // no leaderboard entries: only the background animations remain to start
                    startBackgroundAnimations();
                    return;
                }


                // The position stays 0 because each remove(0) moves the next entry to the head.
                // For example, entries A to E put A, B and C on the podium and leave D and E for
                // the list. Two entries fill two places, hide the third and leave the list empty.
                int clearListPosition = 0;
                try {
                    dataCurren.clear();
                    ArrayList<CategoryModel> categoryModels = dataModal.getData();
                    dataCurren.addAll(categoryModels);


                    // the first three entries fill the podium, the rest go to the list
                    ImageView imageViewOne = findViewById(R.id.user_one_image);
                    ProgressBar user_one_loader = findViewById(R.id.user_one_loader);
                    TextView user_one_name = findViewById(R.id.user_one_name);
                    TextView user_one_point = findViewById(R.id.user_one_point);
                    TextView tvSpeedOne = findViewById(R.id.tvSpeed1);
                    // The prize text for first place comes from the reply, not from the entry
                    // itself.
                    tvSpeedOne.setText(dataModal.getWinPoint1());

                    setView(dataCurren.get(clearListPosition), imageViewOne, user_one_loader, user_one_name, user_one_point);

                    dataCurren.remove(clearListPosition);


                    // INVISIBLE rather than GONE keeps the empty podium place's space, so the
                    // other places do not shift.
                    if (dataCurren.size() >= 1) {
                        ImageView imageViewTwo = findViewById(R.id.user_two_image);
                        ProgressBar user_tow_loader = findViewById(R.id.user_tow_loader);
                        TextView user_two_name = findViewById(R.id.user_two_name);
                        TextView user_two_point = findViewById(R.id.user_two_point);
                        TextView tvSpeedtwo = findViewById(R.id.tvSpeed2);
                        tvSpeedtwo.setText(dataModal.getWinPoint2());

                        setView(dataCurren.get(clearListPosition), imageViewTwo, user_tow_loader, user_two_name, user_two_point);
                        dataCurren.remove(clearListPosition);
                    } else {
                        RelativeLayout user_two_limit_layout = findViewById(R.id.user_two_limit_layout);
                        user_two_limit_layout.setVisibility(View.INVISIBLE);
                    }

                    if (dataCurren.size() >= 1) {
                        ImageView imageViewThree = findViewById(R.id.user_three_image);
                        ProgressBar user_three_loader = findViewById(R.id.user_three_loader);
                        TextView user_three_name = findViewById(R.id.user_three_name);
                        TextView user_three_point = findViewById(R.id.user_three_point);
                        TextView tvSpeedthree = findViewById(R.id.tvSpeed3);
                        tvSpeedthree.setText(dataModal.getWinPoint3());
                        setView(dataCurren.get(clearListPosition), imageViewThree, user_three_loader, user_three_name, user_three_point);
                        dataCurren.remove(clearListPosition);
                    } else {
                        RelativeLayout user_three_limit_layout = findViewById(R.id.user_three_limit_layout);
                        user_three_limit_layout.setVisibility(View.INVISIBLE);
                    }

                    // The adapter receives dataCurren after the podium removals, so the list
                    // starts at fourth place.
                    LeaderboardAdapter2 userAdapter = new LeaderboardAdapter2(this, dataCurren);
                    rvCategory.setAdapter(userAdapter);

                    try {
                        if (!AppUtils.isNullOrEmpty(dataModal.getHomeNote())) {
                            noteHome.getSettings().setJavaScriptEnabled(true);
                            noteHome.setVisibility(View.VISIBLE);
                            noteHome.loadDataWithBaseURL(null, dataModal.getHomeNote(), "text/html", "UTF-8", null);
                        }
                    } catch (Exception vs) {
                        vs.printStackTrace();
                    }


                    // Type "1" hides the banner frame and draws a custom ad. Type "2" shows the
                    // frame and loads a banner. Other or null types leave the slot untouched.
                    if(dataModal.getTopAds()!=null && dataModal.getTopAds().getType()!=null){
                        if (dataModal.getTopAds().getType().matches("1")){
                            TopAds_home.setVisibility(View.GONE);
                            utilsApp.showCustomAd(this, dataModal.getTopAds(), adTop,animationView1t,imageAd2);
                        }
                        else if (dataModal.getTopAds().getType().matches("2")){
                            TopAds_home.setVisibility(View.VISIBLE);
                            utilsApp.loadBannerAd(this, TopAds_home);
                        }
                    }

                    if(dataModal.getButtomeAds()!=null && dataModal.getButtomeAds().getType()!=null){
                        if (dataModal.getButtomeAds().getType().matches("1")){
                            ButtomAds_home.setVisibility(View.GONE);
                            utilsApp.showCustomAd(this, dataModal.getButtomeAds(), adButton,animationView2t,imageAd1);
                        }
                        else if (dataModal.getButtomeAds().getType().matches("2")){
                            ButtomAds_home.setVisibility(View.VISIBLE);
                            utilsApp.loadBannerAd(this, ButtomAds_home);

                            // On this path the ad fail URL is updated only when the bottom slot is
                            // a banner.
                            utilsApp.setAdFailUrl(this,dataModal.getAdFailUrl());
                        }
                    }

                    if (dataModal.getFlotingAds() != null) {

                        utilsApp.showCustomAd(this, dataModal.getFlotingAds(), adFloating, animationView3t,imageAd3);
                    }


                    // When the reply carries mini ads, UrlControl shows its category dialog with
                    // them.
                    if (dataModal.getMiniAds() != null) {
                     urlControl.showCategoryDialog(this,dataModal.getMiniAds());
                    }
                }catch (Exception v){
                    return;
                }


            // Reached only after the podium and list have been filled. The empty-data branch
            // starts the animations itself before returning.
            startBackgroundAnimations();



        } catch (Exception p) {
            p.printStackTrace();
        }
    }


    /**
     * Loads the profile image with Glide and hands the progress bar to ImageLoadListener3. An
     * empty image URL shows the default user drawable and hides the loader at once. The name joins
     * the first and last name with a space, so a null part prints as "null". Errors are printed
     * and the remaining fields stay unset.
     */
    public final void setView(CategoryModel dataModel, ImageView imageView, ProgressBar progressBar, TextView tvUserName, TextView tvPoint) {
        try {
            if (!AppUtils.isNullOrEmpty(dataModel.getProfileImage()))
                Glide.with(this)
                        .load(dataModel.getProfileImage())
                        .listener(new ImageLoadListener3(this, progressBar, imageView, 0)).into(imageView);
            else {
                imageView.setImageResource(R.drawable.user);
                progressBar.setVisibility(View.GONE);
            }
            tvPoint.setText(dataModel.getPoints());
            String userName = dataModel.getFirstName() + " " + dataModel.getLastName();
            tvUserName.setText(userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

      /**
       * The timer is cancelled here only when the activity is finishing, so moving to the
       * background leaves the countdown running.
       */
      @Override
    public final void onStop() {


        super.onStop();
          if (isFinishing()) {

              try {
                  if (yourCountDownTimer != null)
                      yourCountDownTimer.cancel();
              }catch (Exception v){
                  v.printStackTrace();
              }
          }
    }

    /**
     * The timer is cancelled before super.onDestroy so that it cannot tick into a destroyed
     * activity. Cancelling a timer that onStop already stopped is harmless.
     */
    @Override
    public final void onDestroy() {
        if (yourCountDownTimer != null)
            yourCountDownTimer.cancel();
        super.onDestroy();
    }
}
