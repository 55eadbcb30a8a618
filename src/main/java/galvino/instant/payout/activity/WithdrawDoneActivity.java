/*
 * Prepares a withdrawal form for one entry of a withdrawal list and shows the result. onCreate
 * reads the stored home ResponseModel through AppUtils, and the list response and entry index from
 * the "withdrawResponse" and "withdrawPos" extras. It then binds the views, shows the balance and,
 * when the list parsed, runs getWithdrawInitialized to set the hint, fixed amount, input type,
 * terms and ads. showWithdrawResult takes the server reply: it saves the token and next-withdraw
 * amount, updates points on success, logs the outcome and shows an interstitial. withdrawPosition
 * and responseModel, set in onCreate, are reused by both methods.
 */
package galvino.instant.payout.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.text.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.CallbackDispatcher;
import app.handlers.WithdrawClickListener;
import app.handlers.WithdrawResultAdListener;

import adapters.BulletAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;

public class WithdrawDoneActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public CardView resultCard;
    public FrameLayout resultFrame;
    public String withdrawResponseJson;
    public String withdrawPosition;
    public EditText accountEdit, amountEdit;
    public RecyclerView withdrawRv;
    public LinearLayout btnOpenUpiApps, lltxtTermsofUse;
    public UrlControl urlControl;
    public ImageView upBack;
    public ResponseModel homeData, responseModel;
    public TextView txtEarning, edtHint, txtMinPoint;
    public AppUtils adHelper;
    public FrameLayout topCustomStrip, bottomCustomStrip;
    public RelativeLayout topbottomAds, bottombottomAds, floatingbottomAds;
    public LottieAnimationView topLottie, bottomLottie, floatingLottie;
    public ImageView topImage, bottomImage, floatingImage;
    public long numTrack = 0;

    /**
     * withdrawPosition is parsed as an int index into the withdrawal list. A non-numeric value
     * throws NumberFormatException, and an index outside the list throws
     * IndexOutOfBoundsException. The entry comes from resModel, but the rest reads the
     * responseModel field; onCreate passes that same field, so both are one object.
     */
    private void getWithdrawInitialized(ResponseModel resModel) {
        CategoryModel catModel = resModel.getWithdrawList().get(Integer.parseInt(withdrawPosition));
        if (!AppUtils.isNullOrEmpty(catModel.getHintName())) {
            edtHint.setText(catModel.getHintName());
            accountEdit.setHint(catModel.getHintName());
        }
        if (!AppUtils.isNullOrEmpty(catModel.getAmount())) {
            // The first three characters of the amount are dropped, so "ABC100" shows "100", and a
            // value shorter than three characters throws. The field is then disabled and made
            // unfocusable so the fixed amount can't be edited.
            amountEdit.setText(catModel.getAmount().substring(3));
            amountEdit.setEnabled(false);
            amountEdit.setFocusable(false);
        }
        if (!AppUtils.isNullOrEmpty(catModel.getInputType())) {
            // String.matches needs the whole string to match, so only exactly "1" or "2" change
            // the input type; other values keep the layout's type.
            if (catModel.getInputType().matches("1")) {
                accountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (catModel.getInputType().matches("2")) {
                accountEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }

        if (responseModel.getMiniAds() != null) {
            urlControl.showCategoryDialog(WithdrawDoneActivity.this, responseModel.getMiniAds());
        }

        // The minimum becomes a label, so "500" gives "Redeem for 500".
        if (!AppUtils.isNullOrEmpty(catModel.getMinPoint())) {
            String cnrtpoint = "Redeem for " + catModel.getMinPoint();
            txtMinPoint.setText(cnrtpoint);
        }


        // Terms Arraylist
        if (responseModel.getWithdrawTerms() != null && responseModel.getWithdrawTerms().size() > 0) {
            lltxtTermsofUse.setVisibility(View.VISIBLE);
            BulletAdapter termsAdapter = new BulletAdapter(responseModel.getWithdrawTerms());
            withdrawRv.setAdapter(termsAdapter);
            withdrawRv.setLayoutManager(new LinearLayoutManager(WithdrawDoneActivity.this, LinearLayoutManager.VERTICAL, false));
        } else {
            lltxtTermsofUse.setVisibility(View.GONE);
        }

        //*************Top Ad Setup****************//
        if (responseModel.getTopAds() != null) {
            if (responseModel.getTopAds().getType() != null) {
                // The same two cases as the profile screen: the check with "1" shows a custom ad
                // and hides the strip, and the check with "2" shows the banner strip.
                if (a_2.C(responseModel, "1")) {
                    topCustomStrip.setVisibility(View.GONE);
                    adHelper.showCustomAd(WithdrawDoneActivity.this, responseModel.getTopAds(), topbottomAds, topLottie, topImage);

                } else if (a_2.C(responseModel, "2")) {
                    topCustomStrip.setVisibility(View.VISIBLE);
                    adHelper.loadBannerAd(WithdrawDoneActivity.this, topCustomStrip);
                }
            }
        }

        //************* Bottom Ad Setup****************//
        if (responseModel.getButtomeAds() != null) {
            if (responseModel.getButtomeAds().getType() != null) {
                if (a_2.A(responseModel, "1")) {
                    bottomCustomStrip.setVisibility(View.GONE);
                    adHelper.showCustomAd(WithdrawDoneActivity.this, responseModel.getButtomeAds(), bottombottomAds, bottomLottie, bottomImage);

                } else if (a_2.A(responseModel, "2")) {
                    // The banner case also asks for an interstitial, with a CallbackDispatcher
                    // built on action 2 as its callback.
                    bottomCustomStrip.setVisibility(View.VISIBLE);
                    adHelper.loadBannerAd(WithdrawDoneActivity.this, bottomCustomStrip);
                    responseModel.getAdFailUrl();
                    adHelper.showInterstitialAd(WithdrawDoneActivity.this, new CallbackDispatcher(WithdrawDoneActivity.this, 2));
                }
            }
        }

        //*************Floating Ad Setup****************//
        if (responseModel.getFlotingAds() != null) {
            adHelper.showCustomAd(WithdrawDoneActivity.this, responseModel.getFlotingAds(), floatingbottomAds, floatingLottie, floatingImage);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        setContentView(R.layout.withdraw_fill_up_layout);
        // homeData is rebuilt from stored JSON. Gson returns null for null input, and
        // showWithdrawResult writes into homeData, so stored home data must exist before this
        // screen opens.
        String homeDataJson = AppUtils.getResponseModelJson(WithdrawDoneActivity.this);
        Gson gson = new Gson();
        homeData = gson.fromJson(homeDataJson, ResponseModel.class);
        // Any failure while reading the extras is swallowed. responseModel then stays null, and
        // the check at the end of onCreate skips the form setup.
        try {
            if (getIntent().getExtras() != null) {
                withdrawPosition = getIntent().getStringExtra("withdrawPos");
                withdrawResponseJson = getIntent().getStringExtra("withdrawResponse");
                Gson gson2 = new Gson();
                responseModel = gson2.fromJson(withdrawResponseJson, ResponseModel.class);
            }
        } catch (Exception e) {
        }
        urlControl = new UrlControl(WithdrawDoneActivity.this);
        /**********************************Initialize Id's *********************************/

        adHelper = new AppUtils();
        upBack = findViewById(R.id.imgProfileBack);
        withdrawRv = findViewById(R.id.withdrawRv);
        LinearLayout mainLayout = findViewById(R.id.navigate_share);
        btnOpenUpiApps = findViewById(R.id.btnOpenUpiApps);
        lltxtTermsofUse = findViewById(R.id.lltxtTermsofUse);
        accountEdit = findViewById(R.id.accountEdit);
        resultCard = findViewById(R.id.resultCard);
        resultFrame = findViewById(R.id.resultFrame);
        LinearLayout llHistory = findViewById(R.id.navigate_settingsr);
        txtEarning = findViewById(R.id.txtEarning);
        edtHint = findViewById(R.id.edtHint);
        amountEdit = findViewById(R.id.amountEdit);
        txtMinPoint = findViewById(R.id.txtMinPoint);

        /**************************** Ads Related Initialize **********************************/
        topbottomAds = findViewById(R.id.topbottomAds);
        bottombottomAds = findViewById(R.id.bottombottomAds);
        floatingbottomAds = findViewById(R.id.floatingAds);
        topLottie = findViewById(R.id.topLottie);
        bottomLottie = findViewById(R.id.bottomLottie);
        floatingLottie = findViewById(R.id.floatingLottie);
        topImage = findViewById(R.id.topImage);
        bottomImage = findViewById(R.id.bottomImage);
        floatingImage = findViewById(R.id.floatingImage);
        topCustomStrip = findViewById(R.id.topcustomstrip);
        bottomCustomStrip = findViewById(R.id.bottomcustomstrip);

        /****************************Show Balance ********************************/
        if (AppUtils.getUserDetails(WithdrawDoneActivity.this).isLogin()) {
            txtEarning.setText(AppUtils.getEarningPoint(WithdrawDoneActivity.this));
        } else {
            txtEarning.setText(AppUtils.defaultPoints);
        }
        adHelper.loadNativeAd(WithdrawDoneActivity.this, resultFrame, resultCard);
        // WithdrawClickListener action 0 handles back and action 1 handles the submit button.
        upBack.setOnClickListener(new WithdrawClickListener(this, 0));

        btnOpenUpiApps.setOnClickListener(new WithdrawClickListener(this, 1));


        // The form is set up last, after every view it writes to has been bound.
        if (responseModel != null) {
            getWithdrawInitialized(responseModel);
        }
    }

    /**
     * resModel is the server reply to a submission. getStatus() is read without a null check, so
     * the reply must always carry a status.
     */
    public void showWithdrawResult(ResponseModel resModel) {
        if (!AppUtils.isNullOrEmpty(resModel.getUserToken())) {
            AppUtils.saveUserToken(WithdrawDoneActivity.this, resModel.getUserToken());
        }

        // The new next-withdraw amount is merged into homeData, and the whole object is serialized
        // again under the "HomeData" key in the shared preferences file, so the stored copy holds
        // the new amount.
        if (!AppUtils.isNullOrEmpty(resModel.getNextWithdrawAmount())) {
            homeData.setNextWithdrawAmount(resModel.getNextWithdrawAmount());
            Gson gson = new Gson();
            String json = gson.toJson(homeData);
            SharedPreferences pref = getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("HomeData", json);
            editor.apply();
        }
        // Only a status of exactly "1" counts as success; any other value, "0" included, takes the
        // failure branch.
        if (resModel.getStatus().matches("1")) {
            // The event label is the prefix plus the chosen entry's title, found again from
            // responseModel and withdrawPosition.
            AppUtils.logEvent(WithdrawDoneActivity.this, "Withdraw", "Withdraw Success -> " + responseModel.getWithdrawList().get(Integer.parseInt(withdrawPosition)).getTitle());
            if (resModel.getEarningPoint() != null) {
                AppUtils.saveEarningPoint(WithdrawDoneActivity.this, resModel.getEarningPoint());
                txtEarning.setText(AppUtils.getEarningPoint(WithdrawDoneActivity.this));
            }

            // The interstitial's listener gets the reply plus 0 here and 1 on the failure path, so
            // that number carries the outcome to whatever runs after the ad.
            adHelper.showInterstitialAd(WithdrawDoneActivity.this, new WithdrawResultAdListener(WithdrawDoneActivity.this, resModel, 0));

        } else {
            AppUtils.logEvent(WithdrawDoneActivity.this, "Withdraw", "Withdraw Fail -> " + responseModel.getWithdrawList().get(Integer.parseInt(withdrawPosition)).getTitle());
            adHelper.showInterstitialAd(WithdrawDoneActivity.this, new WithdrawResultAdListener(WithdrawDoneActivity.this, resModel, 1));

        }
    }
}
