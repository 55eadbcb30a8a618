/*
 * Runs the login screen. onCreate signs out any current Firebase user and copies the terms and
 * privacy URLs from the cached response model into AppUtils. It also fills a RequestModel with
 * device and app details and builds a Google Sign-In client that asks for an ID token and email.
 * Taps on the Google button and the sign-up text go to LoginClickListener instances.
 * onActivityResult takes results with request code 1001, exchanges the Google ID token for a
 * Firebase credential and shows the progress dialog that onCreate built.
 */
package galvino.instant.payout.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.LegalLinkSpan;
import app.handlers.LoginClickListener;
import app.handlers.PrivacyCheckListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.f;
import com.google.gson.Gson;

import galvino.instant.payout.R;
import galvino.instant.payout.util.model.RequestModel;
import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.AppUtils;

public class Quick_LoginActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public LinearLayout googleSignInLayout;
    public CheckBox privacyCheckBox;
    public RequestModel requestModel;
    public EditText phoneEditText;
    public TextView termsText,signUpText;
    public ProgressDialog progressDialog;

    public FirebaseAuth firebaseAuth;

    public GoogleSignInClient googleSignInClient;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying request code 1001 are handled; any other code gets just the super
        // call.
        if (requestCode == 1001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when the Google sign-in failed or was cancelled,
                // which sends control to the catch below.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                AuthCredential authCredential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                // The completion listener is registered with this activity, so the Tasks API
                // removes it if the activity stops before sign-in finishes.
                firebaseAuth.signInWithCredential(authCredential)
                        .addOnCompleteListener(this, new f(this, 28));
                // The dialog is shown after the sign-in call starts, and it cannot be dismissed by
                // the user because onCreate made it non-cancelable.
                progressDialog.show();
            } catch (Exception e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On any failure, both Firebase and the Google client are signed out so that
                // neither keeps a partial session for the next attempt.
                FirebaseAuth.getInstance().signOut();
                googleSignInClient.signOut();

            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.quick_activity_companylogin);
        Gson gson = new Gson();

        ResponseModel responseModel = gson.fromJson(AppUtils.getResponseModelJson(Quick_LoginActivity.this), ResponseModel.class);
        phoneEditText = findViewById(R.id.edit);
        privacyCheckBox = findViewById(R.id.cb);

        termsText = findViewById(R.id.txt_privacy_desc_text);

        googleSignInLayout = findViewById(R.id.button_google);
        signUpText = findViewById(R.id.text_sign_up);

        firebaseAuth = FirebaseAuth.getInstance();
        // Signing out on every creation means each visit to this screen starts with no Firebase
        // user.
        firebaseAuth.signOut();

        // TERMS_URL and PRIVACY_URL are static fields on AppUtils. They are set here, before the
        // legal-link spans below are created.
        AppUtils.TERMS_URL = gson.fromJson(AppUtils.getResponseModelJson(Quick_LoginActivity.this), ResponseModel.class).getTermsConditionUrl();
        AppUtils.PRIVACY_URL = gson.fromJson(AppUtils.getResponseModelJson(Quick_LoginActivity.this), ResponseModel.class).getPrivacyPolicy();

        requestModel = new RequestModel();
        requestModel.setLoginType("1");
        requestModel.setDeviseId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        requestModel.setAdId(AppUtils.getAdId(Quick_LoginActivity.this));
        requestModel.setDeviceName(Build.MODEL);
        requestModel.setDeviceVersion(android.os.Build.VERSION.RELEASE);
        requestModel.setAppVersion(AppUtils.getAppVersion(Quick_LoginActivity.this));

        requestModel.setToken(AppUtils.getFcmToken(this));

        // Requesting an ID token with the web client id is what makes account.getIdToken() in
        // onActivityResult non-empty for the Firebase credential.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);

        // Progress dialog
        progressDialog = new ProgressDialog(Quick_LoginActivity.this);
        progressDialog.setMessage("Loading...");
        // Non-cancelable, so the back button does not hide the dialog while sign-in is in
        // progress.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Get phone number
        if (AppUtils.getMobileNumber(this).length() > 0) {

            // The phone field is pre-filled only when a stored mobile number is non-empty.
            phoneEditText.setText(AppUtils.getMobileNumber(this));
        }

        // The listener is attached before the saved state is applied, so it fires if restoring
        // "isCheckedPrivacy" changes the box's checked state.
        privacyCheckBox.setOnCheckedChangeListener(new PrivacyCheckListener(this));
        privacyCheckBox.setChecked(getSharedPreferences(AppUtils.PREFERENCES_NAME,0).getBoolean("isCheckedPrivacy",false));

        googleSignInLayout.setOnClickListener(new LoginClickListener(this, 0));
        signUpText.setOnClickListener(new LoginClickListener(this, 1));

        String text = "By signing up you agree to the Terms Of Services and Privacy Policy.";
        SpannableString ss = new SpannableString(text);

        LegalLinkSpan clickableTerms = new LegalLinkSpan(this, 0);
        LegalLinkSpan clickablePrivacy = new LegalLinkSpan(this, 1);

        // The offsets are counted on the sentence above. "Terms" starts at index 31 and runs 17
        // characters to the exclusive end 48; "Privacy" starts at 53 and runs 15 characters to 68.
        // Any change to the wording must recount them.
        ss.setSpan(clickableTerms, 31, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  // "Terms Of Services"
        ss.setSpan(clickablePrivacy, 53, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  // "Privacy Policy."

        termsText.setText(ss);
        // Without a LinkMovementMethod the TextView does not pass taps to clickable spans. The
        // highlight color tints a span while it is pressed.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setHighlightColor(getResources().getColor(R.color.app_back_primary));

    }


}
