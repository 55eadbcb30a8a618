/*
 * Shows the user's profile form and keeps locally stored profile values in step with each
 * ResponseModel it receives. onCreate fills the form from SharedPreferences, loads the stored
 * profile image and sets the mobile-verification state from the "isVerify" extra. It then hands
 * clicks to ProfileEditClickListener instances that differ only by an integer code.
 * populateProfile refreshes the same views from a response, writes the returned values back to
 * preferences and places the ads. onActivityResult sends the current form values through a new
 * ApiRequest when request code 22 returns RESULT_OK, and back always reports RESULT_OK to the
 * caller.
 */
package galvino.instant.payout.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.handlers.ProfileEditClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import app.api.ApiRequest;

import galvino.instant.payout.R;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.AppUtils;

public class UpdateProfileActivity extends AppCompatActivity {
    public long lastActionTime = 0;
    public ImageView backButton, verifyIcon, profileImageView;
    public EditText firstNameEditText, lastNameEditText, emailEditText, mobileEditText;
    public LinearLayout mobileContainer;
    public RadioButton maleRadio, femaleRadio;
    public UrlControl urlControl;
    /**
     * Copied from the "isVerify" intent extra. onCreate calls matches on it, so the extra must be
     * present.
     */
    public String isVerify;
    public AppUtils appHelper;
    public TextView fullNameView, emailView, verifyMobileView;
    public RelativeLayout topAdLayout, bottomAdLayout, floatingAdLayout;
    public LottieAnimationView topAdAnimation, bottomAdAnimation, floatingAdAnimation;
    public ImageView topAdImage, bottomAdImage, floatingAdImage;
    public FrameLayout topAdFrame, bottomAdFrame, mainCard;
    public CardView profileCard;
    public static final int DEFAULT_VALUE = 0;


    /**
     * The whole body runs inside a try that swallows every Exception. A failure at any step, such
     * as a NullPointerException, silently skips all later steps, including the preference writes
     * and the ads.
     */
    public final void populateProfile(ResponseModel response) {
        try {

            // Fields are filled only if the stored login flag is set and the response has user
            // details. The saving below does not depend on the flag.
            if (AppUtils.getUserDetails(this).isLogin() && response.getUserDetails() != null) {
                emailView.setText(response.getUserDetails().getEmailId());
                fullNameView.setText(response.getUserDetails().getFirstName() + " " + response.getUserDetails().getLastName());
                emailEditText.setText(response.getUserDetails().getEmailId());
                firstNameEditText.setText(response.getUserDetails().getFirstName());
                lastNameEditText.setText(response.getUserDetails().getLastName());
                mobileEditText.setText(response.getUserDetails().getMobileNumber());
            }

            // The toast appears on every call that reaches this point, even when the response has
            // no user details and nothing was written.
            Toast.makeText(this, "Data Updated Successfully", Toast.LENGTH_SHORT).show();
            // The token is saved only when user details exist and the token is non-empty,
            // regardless of the login flag.
            if (response.getUserDetails() != null && !AppUtils.isNullOrEmpty(response.getUserDetails().getUserToken())) {
                AppUtils.saveUserToken(this, response.getUserDetails().getUserToken());
            }

            if (response.getUserDetails() != null) {
                // Any non-null image value, even an empty string, is handed to Glide, while the
                // saved copy further down needs a non-empty one.
                if (response.getUserDetails().getProfileImage() != null) {
                    Glide.with(getApplicationContext())
                            .load(response.getUserDetails().getProfileImage())
                            .into(profileImageView);
                }

                // Comparing from the literal side means a null flag does not throw. A null flag
                // counts as not verified, which shows the verify link and re-enables editing the
                // mobile number.
                if ("1".equals(response.getUserDetails().getIsMobileVerified())) {
                    verifyMobileView.setVisibility(View.GONE);
                    verifyIcon.setVisibility(View.VISIBLE);
                    mobileEditText.setEnabled(false);
                } else {
                    verifyMobileView.setVisibility(View.VISIBLE);
                    verifyIcon.setVisibility(View.GONE);
                    mobileEditText.setEnabled(true);
                }
                // Each value below is written only when non-empty, so an empty or null value from
                // the response leaves the stored one as it was.
                if (!AppUtils.isNullOrEmpty(response.getUserDetails().getMobileNumber())) {
                    AppUtils.saveMobileNumber(this, response.getUserDetails().getMobileNumber());
                }
                if (!AppUtils.isNullOrEmpty(response.getUserDetails().getEmailId())) {
                    String emialid = response.getUserDetails().getEmailId();
                    // The email is written directly under the key "emial_id", the same key
                    // onCreate reads back, so both spellings must stay identical.
                    SharedPreferences sharedPreferences = getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("emial_id", emialid);
                    editor.apply();
                }
                if (!AppUtils.isNullOrEmpty(response.getUserDetails().getFirstName())) {
                    AppUtils.saveFirstName(this, response.getUserDetails().getFirstName());
                }
                if (!AppUtils.isNullOrEmpty(response.getUserDetails().getLastName())) {
                    AppUtils.saveLastName(this, response.getUserDetails().getLastName());
                }
                if (!AppUtils.isNullOrEmpty(response.getUserDetails().getProfileImage())) {
                    AppUtils.saveProfileImage(this, response.getUserDetails().getProfileImage());
                }
            }

            if (response.getMiniAds() != null) {
                urlControl.showCategoryDialog(this, response.getMiniAds());
            }

            // Ad types here are tested with String.matches on the type string itself. "1" picks
            // the custom ad views, "2" the banner frame, and any other value leaves that slot
            // unchanged.
            if (response.getTopAds() != null && response.getTopAds().getType() != null) {
                if (response.getTopAds().getType().matches("1")) {
                    topAdFrame.setVisibility(View.GONE);
                    appHelper.showCustomAd(this, response.getTopAds(), topAdLayout, topAdAnimation, topAdImage);
                } else if (response.getTopAds().getType().matches("2")) {
                    topAdFrame.setVisibility(View.VISIBLE);
                    appHelper.loadBannerAd(this, topAdFrame);
                }
            }
            if (response.getButtomeAds() != null && response.getButtomeAds().getType() != null) {
                if (response.getButtomeAds().getType().matches("1")) {
                    bottomAdFrame.setVisibility(View.GONE);
                    appHelper.showCustomAd(this, response.getButtomeAds(), bottomAdLayout, bottomAdAnimation, bottomAdImage);
                } else if (response.getButtomeAds().getType().matches("2")) {
                    bottomAdFrame.setVisibility(View.VISIBLE);
                    // For a "2" bottom ad, the ad-fail URL is set before the banner load call.
                    appHelper.setAdFailUrl(this,response.getAdFailUrl());
                    appHelper.loadBannerAd(this, bottomAdFrame);
                }
            }
            // The floating ad is shown whenever it is non-null, with no type check.
            if (response.getFlotingAds() != null)
                appHelper.showCustomAd(this, response.getFlotingAds(), floatingAdLayout, floatingAdAnimation, floatingAdImage);

        } catch (Exception ignored) {
        }
    }

    /**
     * Only request code 22 with RESULT_OK triggers a request, and every other result just passes
     * through super. The ApiRequest gets the mobile number and first name as typed and the last
     * name trimmed, so " Smith " becomes "Smith". Its reference is not kept, so any work it does
     * starts from its constructor.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 22) {
            ApiRequest apiRequest = new ApiRequest(this,
                    mobileEditText.getText().toString(),
                    firstNameEditText.getText().toString(),
                    lastNameEditText.getText().toString().trim());
        }
    }

    /**
     * Back skips the inherited handler and finishes with RESULT_OK, so the caller sees OK even
     * when nothing was changed.
     */
    @Override
    public final void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);

        // getStringExtra returns null when "isVerify" is absent, and the matches call further down
        // would then throw NullPointerException.
        isVerify = getIntent().getStringExtra("isVerify");

        appHelper = new AppUtils();
        urlControl = new UrlControl(this);


        backButton = findViewById(R.id.backButton);
        verifyIcon = findViewById(R.id.verifyIcon);
        fullNameView = findViewById(R.id.fullNameTextView);
        emailView = findViewById(R.id.emailTextView);
        verifyMobileView = findViewById(R.id.verifyMobileTextView);
        firstNameEditText = findViewById(R.id.firstNameEditText);
        profileCard = findViewById(R.id.itemCard);
        mainCard = findViewById(R.id.mainCard);
        profileImageView = findViewById(R.id.itemImage);
        lastNameEditText = findViewById(R.id.lastNameEditText);
        emailEditText = findViewById(R.id.emailEditText);
        EditText genderEditText = findViewById(R.id.genderEditText);
        mobileEditText = findViewById(R.id.mobileEditText);
        mobileContainer = findViewById(R.id.mobileContainer);
        LinearLayout copyrightLayout = findViewById(R.id.copyrightLayout);
        maleRadio = findViewById(R.id.maleRadio);
        femaleRadio = findViewById(R.id.femaleRadio);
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

        // The native ad is given mainCard and profileCard, after both have been bound above.
        appHelper.loadNativeAd(this, mainCard, profileCard);
        verifyMobileView.setOnClickListener(new ProfileEditClickListener(this,4));

        // Fields are prefilled from preferences only when the stored login flag is set. Otherwise
        // they keep their layout values.
        if (AppUtils.getUserDetails(this).isLogin()) {
            emailView.setText(getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("emial_id", ""));
            fullNameView.setText(getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("first_name", "") + " " + getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("last_name", ""));
            emailEditText.setText(getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("emial_id", ""));
            firstNameEditText.setText(getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("first_name", ""));
            lastNameEditText.setText(getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("last_name", ""));
            // A stored number of exactly ten zeros counts as no number, so the field is cleared
            // and given a hint. A missing key reads as "" and is shown as empty.
            if (getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("mobile_number", "").matches("0000000000")) {
                mobileEditText.setText("");
                mobileEditText.setHint("Enter Mobile Number");
            } else {
                mobileEditText.setText(getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("mobile_number", ""));
            }

        }

        // A missing key reads as "", and that value is still handed to Glide.
        if (getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("profile_image", "") != null) {
            Glide.with(getApplicationContext())
                    .load(getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getString("profile_image", ""))
                    .into(profileImageView);
        }

        // The state set here from the extra is overwritten by populateProfile whenever a later
        // response carries user details.
        if (isVerify.matches("1")) {
            verifyMobileView.setVisibility(View.GONE);
            verifyIcon.setVisibility(View.VISIBLE);
            mobileEditText.setEnabled(false);
        } else {
            verifyMobileView.setVisibility(View.VISIBLE);
            verifyIcon.setVisibility(View.GONE);
            mobileEditText.setEnabled(true);
        }

        // Each listener gets this activity and its own integer code, and the code is the only
        // thing that differs between them.
        backButton.setOnClickListener(new ProfileEditClickListener(this,0));
        maleRadio.setOnClickListener(new ProfileEditClickListener(this,1));
        femaleRadio.setOnClickListener(new ProfileEditClickListener(this,2));
        mobileContainer.setOnClickListener(new ProfileEditClickListener(this,3));
    }
}
