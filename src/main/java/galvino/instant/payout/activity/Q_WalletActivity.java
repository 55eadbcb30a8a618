/*
 * Shows the wallet screen from the response JSON cached by AppUtils. onCreate parses that JSON
 * into a ResponseModel, binds the views, fills the optional task-balance card, and shows the
 * user's earning points with their rupee value. It also attaches click handlers that each receive
 * this activity plus an integer, then asks AppUtils to load a native ad into the banner card.
 * onRestart repeats the points and rupee calculations when the user comes back to the screen. It
 * relies on the view fields and responseModel that onCreate assigned.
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
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import app.handlers.ImageLoadListener2;
import app.handlers.WalletActionClickListener;
import app.handlers.WalletHistoryClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.AppUtils;

/**
 * The public view fields are assigned only in onCreate and stay null before it, so onRestart
 * depends on onCreate having run first.
 */
public class Q_WalletActivity extends AppCompatActivity {

    public TextView pointsText,balanceText,valueText,expiryText,descriptionText,titleText,amountText,helpText,integerValueText;
    public ImageView backButton,iconImage;
    public LottieAnimationView iconAnimation;
    public ResponseModel responseModel;
    public CardView bannerCard,taskCard;
    public FrameLayout adFrame,adFrameTop,adFrameBottom;
    public LinearLayout balanceLayout;
    public RelativeLayout historyLayout,rewardsLayout;
    public UrlControl urlControl;
    public WebView webView;
    public AppUtils appUtils;

    public static final int DEFAULT_VALUE = 0;

    public Q_WalletActivity() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(),R.color.app_back_primary));
        setContentView(R.layout.q_activity_wallet);

        Gson gson = new Gson();
        // The parsed model is kept in a field because onRestart reads getTaskBalance() from it
        // again instead of re-parsing.
        responseModel = gson.fromJson(AppUtils.getResponseModelJson(this), ResponseModel.class);
        LinearLayout Linear = findViewById(R.id.Linear);
        LinearLayout linearmain = findViewById(R.id.linearmain);

        balanceLayout = findViewById(R.id.task_balance_layout);
        helpText = findViewById(R.id.help_text);
        backButton = findViewById(R.id.img_back);
        iconAnimation = findViewById(R.id.anim_view);
        iconImage = findViewById(R.id.img_icon);
        LinearLayout iconLayout = findViewById(R.id.icon_layout);
        bannerCard = findViewById(R.id.banner_layout);
        taskCard = findViewById(R.id.task_card);
        adFrame = findViewById(R.id.adFrame2);
        balanceText = findViewById(R.id.txt_balance);
        pointsText = findViewById(R.id.txt_points);
        valueText = findViewById(R.id.tv_value);
        expiryText = findViewById(R.id.expiry_text);
        descriptionText = findViewById(R.id.txt_task_description);
        amountText = findViewById(R.id.txt_amount);
        titleText = findViewById(R.id.txt_task_title);
        integerValueText = findViewById(R.id.verified_integer_value);
        RelativeLayout verifiedRewardsLayout = findViewById(R.id.verified_rewards_layout);
        rewardsLayout = findViewById(R.id.rewards_layout);
        historyLayout = findViewById(R.id.history_layout);
        urlControl = new UrlControl(Q_WalletActivity.this);
        NestedScrollView scrollView = findViewById(R.id.framelayout2);
        webView = findViewById(R.id.web);
        adFrameTop = findViewById(R.id.adFrame_top);
        adFrameBottom = findViewById(R.id.adFrame_bottom);
        appUtils = new AppUtils();

        RelativeLayout layoutVerified = findViewById(R.id.layout_verified_task_card);
        RelativeLayout layoutSocial = findViewById(R.id.layout_social_task_card);
        RelativeLayout layoutSurvey = findViewById(R.id.layout_survey_task_card);

        LottieAnimationView animationVerified = findViewById(R.id.animation_task_verified);
        LottieAnimationView animationSocial = findViewById(R.id.animation_task_social);
        LottieAnimationView animationSurvey = findViewById(R.id.animation_task_survey);

        ImageView gifVerified = findViewById(R.id.gif_task_verified);
        ImageView gifSocial = findViewById(R.id.gif_task_social);
        ImageView gifSurvey = findViewById(R.id.gif_task_survey);


        // A null task balance hides both the balance layout and the task card. Otherwise both are
        // shown, and each text is filled only when its field is non-empty, so an empty field keeps
        // the text set in the layout.
        if (responseModel.getTaskBalance() != null) {
            balanceLayout.setVisibility(View.VISIBLE);
            taskCard.setVisibility(View.VISIBLE);

            if (!AppUtils.isNullOrEmpty(responseModel.getTaskBalance().getPoints())) {
                pointsText.setText(responseModel.getTaskBalance().getPoints());
            }

            // Points divided by point value gives rupees, shown to two decimals. For example, 500
            // points at a point value of 100 shows "₹ 5.00". If getPoints() or pointValue is not
            // a numeric string, the amount is left unset.
            try {
                String pointValue = new Gson().fromJson(AppUtils.getResponseModelJson(Q_WalletActivity.this), ResponseModel.class).getPointValue();
                // The float quotient is widened to double. A point value of "0" throws nothing
                // here: float division gives Infinity (or NaN for 0 points), and that is what gets
                // formatted. The decimal separator from "%.2f" follows the device's default
                // locale.
                double value = Float.parseFloat(responseModel.getTaskBalance().getPoints()) / Integer.parseInt(pointValue);

                if (String.valueOf(value) != null){
                    amountText.setText(String.valueOf("₹ "+String.format("%.2f", value)));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            if (!AppUtils.isNullOrEmpty(responseModel.getTaskBalance().getTitle())) {
                titleText.setText(responseModel.getTaskBalance().getTitle());
            }
            if (!AppUtils.isNullOrEmpty(responseModel.getTaskBalance().getDescription())) {
                descriptionText.setText(responseModel.getTaskBalance().getDescription());
            }
            if (!AppUtils.isNullOrEmpty(responseModel.getTaskBalance().getDescription())) {
                descriptionText.setText(responseModel.getTaskBalance().getDescription());
            }
            if (!AppUtils.isNullOrEmpty(responseModel.getTaskBalance().getEndDate())) {
                // The shown text is "Expires in " followed by whatever AppUtils.getRemainingTime
                // returns for the end date.
                expiryText.setText("Expires in ".concat(AppUtils.getRemainingTime(responseModel.getTaskBalance().getEndDate())));
            }

            if (!AppUtils.isNullOrEmpty(responseModel.getTaskBalance().getIcon())) {
                // Lottie JSON icons are animated, anything else is loaded as an image
                if (responseModel.getTaskBalance().getIcon().contains(".json")) {
                    // Exactly one of iconImage and iconAnimation is made visible in each branch,
                    // so the two never overlap.
                    iconImage.setVisibility(View.GONE);
                    iconAnimation.setVisibility(View.VISIBLE);
                    iconAnimation.setAnimationFromUrl(responseModel.getTaskBalance().getIcon());
                    // The animation is fetched from the URL and looped forever while the icon is
                    // shown.
                    iconAnimation.setRepeatCount(LottieDrawable.INFINITE);
                } else {
                    iconImage.setVisibility(View.VISIBLE);
                    iconAnimation.setVisibility(View.GONE);

                    // Glide.with(activity) ties the request to this activity's lifecycle, so the
                    // load is dropped if the activity is destroyed first.
                    Glide.with(Q_WalletActivity.this)
                            .load(responseModel.getTaskBalance().getIcon())
                            .listener(new ImageLoadListener2(this, 0))
                            .into(iconImage);
                }
            }

            // The task card gets a click handler only when a task balance exists. Each
            // WalletActionClickListener gets a different integer: 0 here, 1 for help and 2 for
            // back below.
            taskCard.setOnClickListener(new WalletActionClickListener(this, 0));
        } else {
            balanceLayout.setVisibility(View.GONE);
            taskCard.setVisibility(View.GONE);
        }

        // Rewards and history use the same listener class with 0 and 1, and are wired whether or
        // not a task balance exists.
        rewardsLayout.setOnClickListener(new WalletHistoryClickListener(this, 0));
        historyLayout.setOnClickListener(new WalletHistoryClickListener(this, 1));
        helpText.setOnClickListener(new WalletActionClickListener(this, 1));
        backButton.setOnClickListener(new WalletActionClickListener(this, 2));

        // For a logged-in user, pointsText is overwritten with the earning points, replacing the
        // task points written earlier in this method. For a logged-out user, both texts show
        // AppUtils.defaultPoints.
        if (AppUtils.getUserDetails(Q_WalletActivity.this).isLogin()) {
            balanceText.setText(AppUtils.getEarningPoint(this));
            pointsText.setText(AppUtils.getEarningPoint(this));
            try {
                String pointValue = new Gson().fromJson(AppUtils.getResponseModelJson(Q_WalletActivity.this), ResponseModel.class).getPointValue();
                if (pointValue != null){
                    // The earning points are divided by the point value. For example, 250 points
                    // at a point value of 100 shows "₹ 2.50". A null point value skips both rupee
                    // texts.
                    double value = Float.parseFloat(AppUtils.getEarningPoint(this)) / Integer.parseInt(pointValue);
                    if (String.valueOf(value) != null){
                        valueText.setText(String.valueOf("₹ "+String.format("%.2f", value)));
                    }
                    if (responseModel.getTaskBalance() != null) {
                        // If the task balance has no numeric points, parseFloat throws and the
                        // catch skips only this part, because valueText was already set above.
                        double d = Float.parseFloat(responseModel.getTaskBalance().getPoints()) / Integer.parseInt(pointValue);
                        // The cast truncates toward zero, so 550 points at a point value of 100
                        // gives 5.5 and shows "₹ 5", unlike the two-decimal amount on the task
                        // card.
                        int value1 = (int) d;
                        integerValueText.setText(String.valueOf("₹ "+value1));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            balanceText.setText(AppUtils.defaultPoints);
            pointsText.setText(AppUtils.defaultPoints);
        }

        // The ad is requested last, after all texts and listeners are in place, and fills adFrame
        // inside bannerCard.
        appUtils.loadNativeAd(Q_WalletActivity.this, adFrame, bannerCard);
    }

    /**
     * Runs when the activity comes back after being stopped, not on first creation. The earning
     * points are re-read, but responseModel is not re-parsed, so the integer task value still uses
     * the model from onCreate. The logged-out branch resets only balanceText.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        if (AppUtils.getUserDetails(Q_WalletActivity.this).isLogin()) {
            balanceText.setText(AppUtils.getEarningPoint(this));
            pointsText.setText(AppUtils.getEarningPoint(this));
            try {
                String pointValue = new Gson().fromJson(AppUtils.getResponseModelJson(Q_WalletActivity.this), ResponseModel.class).getPointValue();
                if (pointValue != null){
                    double value = Float.parseFloat(AppUtils.getEarningPoint(this)) / Integer.parseInt(pointValue);
                    if (String.valueOf(value) != null){
                        valueText.setText(String.valueOf("₹ "+String.format("%.2f", value)));
                    }
                    if (responseModel.getTaskBalance() != null) {
                        double d = Float.parseFloat(responseModel.getTaskBalance().getPoints()) / Integer.parseInt(pointValue);
                        int value1 = (int) d;
                        integerValueText.setText(String.valueOf("₹ "+value1));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            balanceText.setText(AppUtils.defaultPoints);
        }
    }
}
