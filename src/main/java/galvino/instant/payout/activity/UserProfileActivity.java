/*
 * Shows the user's profile screen and keeps local copies of the profile data. onCreate binds every
 * view, attaches numbered click handlers, loads a native ad and starts an ApiRequest with code 10
 * for the stored user id. updateProfile takes a ResponseModel and fills the header, earnings and
 * ads from it, saving its non-empty fields through AppUtils. It reads the view fields directly, so
 * it must only run after onCreate has bound them. A successful return for request 101 repeats the
 * code-10 request, and onRestart refreshes the earnings text from the stored value.
 */
package galvino.instant.payout.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.text.a_2;

import app.api.ApiRequest;
import app.handlers.UserProfileClickListener;
import app.handlers.UserProfileClickListener2;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;

public class UserProfileActivity extends AppCompatActivity {

    /**
     * Static, so every instance and any other class see one value; it starts as "0" and
     * updateProfile replaces it only when the response carries a non-empty flag, so an empty flag
     * keeps the earlier value.
     */
    public static String otpMaintenance = "0";
    public final String defaultValue = "0";

    public ImageView imgBack, imgProfile;
    public TextView txtName, txtEmail, txtEarning;
    public LinearLayout navigateShare, actionLayout;
    public RelativeLayout rlProfileOne, rlReferearn, rlHistory, rlWithdrawHistory, rlSupport, loginViewLayout, logoutLyt;
    public CardView cardMainProfile;
    public UrlControl urlControl;
    public View viewLogindivider;
    public FrameLayout topCustomStrip, bottomCustomStrip;
    public RelativeLayout topbottomAds, bottombottomAds, floatingbottomAds;
    public LottieAnimationView topLottie, bottomLottie, floatingLottie;
    public ImageView topImage, bottomImage, floatingImage;
    /**
     * An AppUtils instance used for the ad calls, while the other AppUtils helpers here are called
     * statically.
     */
    public AppUtils adHelper;

    public FrameLayout loaderLayout;


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Login state comes from the stored user details, not from the response.
     * mainResModel.getUserDetails() is read without a null check, so the response must always
     * carry user details.
     */
    public void updateProfile(ResponseModel mainResModel) {

        // Logged in: the logout row, its divider and the image container are shown, and the name
        // is built as first plus a space plus last, so "X" and "Y" give "X Y".
        if (AppUtils.getUserDetails(UserProfileActivity.this).isLogin()) {
            logoutLyt.setVisibility(View.VISIBLE);
            viewLogindivider.setVisibility(View.VISIBLE);
            loginViewLayout.setVisibility(View.VISIBLE);
            txtName.setText(mainResModel.getUserDetails().getFirstName() + " " + mainResModel.getUserDetails().getLastName());
            txtEmail.setText(mainResModel.getUserDetails().getEmailId());
        } else {
            // Logged out: the email line becomes a sign-in prompt, those three views are removed
            // from layout with GONE, and the app name replaces the user name.
            txtEmail.setText("Login / Signup");
            logoutLyt.setVisibility(View.GONE);
            viewLogindivider.setVisibility(View.GONE);
            loginViewLayout.setVisibility(View.GONE);
            txtName.setText(getString(R.string.app_name));
        }

        // Each stored field is written only when the response value is non-empty, so an empty
        // value leaves the previously saved copy in place.
        if (!AppUtils.isNullOrEmpty(mainResModel.getUserDetails().getUserToken())) {
            AppUtils.saveUserToken(UserProfileActivity.this, mainResModel.getUserDetails().getUserToken());
        }

        // Glide is given the application context, so this image request follows the application
        // lifecycle rather than this activity's.
        if (!AppUtils.isNullOrEmpty(mainResModel.getUserDetails().getProfileImage())) {
            Glide.with(getApplicationContext()).load(mainResModel.getUserDetails().getProfileImage()).into(imgProfile);
            AppUtils.saveProfileImage(UserProfileActivity.this, mainResModel.getUserDetails().getProfileImage());
        }

        if (!AppUtils.isNullOrEmpty(mainResModel.getIsOTPManintance())) {
            otpMaintenance = mainResModel.getIsOTPManintance();
        }

        if (!AppUtils.isNullOrEmpty(mainResModel.getUserDetails().getMobileNumber())) {
            AppUtils.saveMobileNumber(UserProfileActivity.this, mainResModel.getUserDetails().getMobileNumber());
        }

        // The email is written straight into the AppUtils.PREFERENCES_NAME file under the key
        // "emial_id", so any code reading it must use that exact key.
        if (!AppUtils.isNullOrEmpty(mainResModel.getUserDetails().getEmailId())) {
            String emailId = mainResModel.getUserDetails().getEmailId();
            SharedPreferences pref = getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("emial_id", emailId);
            editor.apply();
        } else if (!AppUtils.getUserDetails(UserProfileActivity.this).isLogin()) {
            txtName.setText(getString(R.string.app_name));
        }

        if (!AppUtils.isNullOrEmpty(mainResModel.getUserDetails().getFirstName())) {
            AppUtils.saveFirstName(UserProfileActivity.this, mainResModel.getUserDetails().getFirstName());
        }
        if (!AppUtils.isNullOrEmpty(mainResModel.getUserDetails().getLastName())) {
            AppUtils.saveLastName(UserProfileActivity.this, mainResModel.getUserDetails().getLastName());
        }
        // Unlike the block above, this save runs for any non-null image value, so an empty string
        // is also stored here.
        if (mainResModel.getUserDetails().getProfileImage() != null) {
            AppUtils.saveProfileImage(UserProfileActivity.this, mainResModel.getUserDetails().getProfileImage());
        }

        // Any mini-ads payload is handed to UrlControl, which shows it as a category dialog over
        // this activity.
        if (mainResModel.getMiniAds() != null) {
            urlControl.showCategoryDialog(UserProfileActivity.this, mainResModel.getMiniAds());
        }


        // An empty earning value always shows AppUtils.defaultPoints. A non-empty value is shown
        // only when logged in; otherwise the text keeps whatever it already held.
        if (AppUtils.isNullOrEmpty(mainResModel.getUserDetails().getEarningPoint())) {
            txtEarning.setText(AppUtils.defaultPoints);
        } else {
            if (AppUtils.getUserDetails(UserProfileActivity.this).isLogin()) {
                txtEarning.setText(mainResModel.getUserDetails().getEarningPoint());
            }
        }

        //*************Top Ad Setup****************//
        if (mainResModel.getTopAds() != null) {
            // The top ad is used only when its type is set. The check with "1" puts a custom ad
            // into topbottomAds and hides the banner strip; the check with "2" shows the strip and
            // loads a banner into it. Any other result leaves both untouched.
            if (mainResModel.getTopAds().getType() != null) {


                if (a_2.C(mainResModel, "1")) {
                    topCustomStrip.setVisibility(View.GONE);
                    adHelper.showCustomAd(UserProfileActivity.this, mainResModel.getTopAds(), topbottomAds, topLottie, topImage);

                } else if (a_2.C(mainResModel, "2")) {
                    topCustomStrip.setVisibility(View.VISIBLE);
                    adHelper.loadBannerAd(UserProfileActivity.this, topCustomStrip);
                }
            }
        }

        //*************Bottom Ad Setup****************//
        if (mainResModel.getButtomeAds() != null) {
            if (mainResModel.getButtomeAds().getType() != null) {


                // The bottom slot follows the same two cases as the top. The banner case also
                // hands the response's ad-fail URL to adHelper.
                if (a_2.A(mainResModel, "1")) {

                    bottomCustomStrip.setVisibility(View.GONE);
                    adHelper.showCustomAd(UserProfileActivity.this, mainResModel.getButtomeAds(), bottombottomAds, bottomLottie, bottomImage);

                } else if (a_2.A(mainResModel, "2")) {

                    bottomCustomStrip.setVisibility(View.VISIBLE);
                    adHelper.loadBannerAd(UserProfileActivity.this, bottomCustomStrip);
                    adHelper.setAdFailUrl(UserProfileActivity.this, mainResModel.getAdFailUrl());
                }
            }
        }

        //*************Floating Ad Setup****************//
        if (mainResModel.getFlotingAds() != null) {
            // The floating ad has no type check: any non-null payload is shown as a custom ad.
            adHelper.showCustomAd(UserProfileActivity.this, mainResModel.getFlotingAds(), floatingbottomAds, floatingLottie, floatingImage);
        }

    }

    /**
     * The status bar colour is set and the layout inflated before any findViewById call, since
     * every lookup needs the inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        setContentView(R.layout.activity_user_profile);
        /****************** Initialize Views *******************/
        imgBack = findViewById(R.id.imgProfileBack);
        imgProfile = findViewById(R.id.imgProfile);
        txtName = findViewById(R.id.txtUserName);
        txtEmail = findViewById(R.id.txtDate);
        loginViewLayout = findViewById(R.id.lyimgroundProfile);
        LinearLayout navigateSettingsr = findViewById(R.id.navigate_settingsr);
        loaderLayout = findViewById(R.id.frameLayout);
        viewLogindivider = findViewById(R.id.viewLogindivider);
        txtEarning = findViewById(R.id.txtEarning);
        ImageView invisible = findViewById(R.id.invisible);
        CardView profileCard = findViewById(R.id.profileCard);
        cardMainProfile = findViewById(R.id.cardMainProfile);
        rlProfileOne = findViewById(R.id.rlProfileOne);
        rlReferearn = findViewById(R.id.rlReferearn);
        logoutLyt = findViewById(R.id.logoutLyt);
        rlHistory = findViewById(R.id.rlHistory);
        rlWithdrawHistory = findViewById(R.id.rlWithdrawHistory);
        navigateShare = findViewById(R.id.navigate_share);
        rlSupport = findViewById(R.id.rlSupport);
        RelativeLayout rlLogout = findViewById(R.id.rlLogout);
        actionLayout = findViewById(R.id.profile_action_layout);
        /***************** Ad Code Initialization ************************/

        urlControl = new UrlControl(this);
        topCustomStrip = findViewById(R.id.topcustomstrip);
        bottomCustomStrip = findViewById(R.id.bottomcustomstrip);
        // Created before the request below is started, because updateProfile calls into it for
        // every ad slot.
        adHelper = new AppUtils();
        topbottomAds = findViewById(R.id.topbottomAds);
        bottombottomAds = findViewById(R.id.bottombottomAds);
        floatingbottomAds = findViewById(R.id.floatingAds);
        topLottie = findViewById(R.id.topLottie);
        bottomLottie = findViewById(R.id.bottomLottie);
        floatingLottie = findViewById(R.id.floatingLottie);
        topImage = findViewById(R.id.topImage);
        bottomImage = findViewById(R.id.bottomImage);
        floatingImage = findViewById(R.id.floatingImage);

        // Each listener receives this activity plus an int that selects its action. The numbers
        // are per class: 2 on UserProfileClickListener (share) is not the same action as 2 on
        // UserProfileClickListener2 (withdraw history).
        navigateShare.setOnClickListener(new UserProfileClickListener(this, 2));

        /********************Profile Name Click listener **********************/
        txtName.setOnClickListener(new UserProfileClickListener2(this, 0));
        rlReferearn.setOnClickListener(new UserProfileClickListener2(this, 1));

        rlProfileOne.setOnClickListener(new UserProfileClickListener(this, 3));

        rlSupport.setOnClickListener(new UserProfileClickListener(this, 4));

        rlWithdrawHistory.setOnClickListener(new UserProfileClickListener2(this, 2));

        logoutLyt.setOnClickListener(new UserProfileClickListener2(this, 3));

        rlHistory.setOnClickListener(new UserProfileClickListener(this, 5));

        loginViewLayout.setOnClickListener(new UserProfileClickListener(this, 6));
        // The native ad goes into loaderLayout inside the main profile card. The ApiRequest that
        // follows is created only for its effect and is not kept, so its work starts from the
        // constructor.
        adHelper.loadNativeAd(UserProfileActivity.this, loaderLayout, cardMainProfile);
        /****************************  Update Profile Information *********************************/
        new ApiRequest(UserProfileActivity.this, AppUtils.getUserDetails(UserProfileActivity.this).getUserId(), 10);

        // Back uses UserProfileClickListener action 0 and the action layout uses action 1; neither
        // number is reused by that class above.
        imgBack.setOnClickListener(new UserProfileClickListener(this, 0));
        actionLayout.setOnClickListener(new UserProfileClickListener(this, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request 101 reloads the profile with the same code-10
        // request; every other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    new ApiRequest(UserProfileActivity.this, AppUtils.getUserDetails(UserProfileActivity.this).getUserId(), 10);
                    break;
            }
        }
    }


    /**
     * Restores the earnings text from the stored value when the activity comes back to the front,
     * without a new server request.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (txtEarning != null) {
            txtEarning.setText(AppUtils.getEarningPoint(UserProfileActivity.this));
        }
    }


}
