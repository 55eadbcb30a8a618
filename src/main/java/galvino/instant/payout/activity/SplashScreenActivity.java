package galvino.instant.payout.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import app.handlers.AdIdFetchTask;
import app.handlers.SplashCompleteListener;
import app.ui.AnimationDispatcher;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;

/**
 * Launcher. Reads the advertising id, the push token and the install referrer, then sends the
 * device report (DeviceInfoUploader from SplashCompleteListener); its answer (SyncResponseCallback)
 * stores the server's settings and posts the route (AnimationDispatcher 9) to navigationHandler.
 * Also holds the app-wide flags other screens set.
 */
public class SplashScreenActivity extends AppCompatActivity {
    /** App-open ads may show on the next foreground (off while an offer wall or a picker is open). */
    public static boolean appOpenAllowed = true;
    /** Set by OfferwallInitListener when the offer-wall kit failed to start. */
    public static boolean hasInitError;
    /** Set by the home screen once it has been opened in this process. */
    public static boolean isMainActivityOpened;
    /** Set after an offer wall or a task changed the balance, so the home screen reloads it. */
    public static boolean refreshNeeded;
    /** Cleared when the home screen is left through its exit dialog. */
    public static boolean skipSplash;

    /** Runs the route on the main thread once the settings are stored. */
    public Handler navigationHandler;
    /** Install-referrer client; SplashCompleteListener reads the referrer and ends the connection. */
    public w.c_2 referrerClient;
    public TextView versionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        versionText = findViewById(R.id.splash_version_text);
        versionText.setText("v" + AppUtils.getAppVersion(this));
        navigationHandler = new Handler(Looper.getMainLooper());
        // Opened from a push notification: its data comes as extras; home opens that screen once (NDATA).
        Bundle data = getIntent().getExtras();
        if (data != null && (data.containsKey("screenNo") || data.containsKey("url"))) {
            JsonObject model = new JsonObject();
            for (String key : data.keySet()) {
                model.addProperty(key, String.valueOf(data.get(key)));
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("NDATA", model.toString()).apply();
            AppUtils.setFromNotification(this, true);
        }
        startUp();
    }

    /** The start-up; the retry button of the offline dialog runs it again. */
    public final void startUp() {
        // Offline: the route step shows the retry dialog and goes nowhere.
        if (!AppUtils.isNetworkAvailable(this)) {
            navigationHandler.post(new AnimationDispatcher(this, 9));
            return;
        }
        new AdIdFetchTask(this).execute();
        SplashCompleteListener completeListener = new SplashCompleteListener(this);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(completeListener);
        // The referrer answer (any code) goes on to the device report.
        referrerClient = new w.c_2(this);
        referrerClient.a(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                completeListener.handleInstallReferrer(responseCode);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    /**
     * Called by the route step before it routes: until the consent is accepted, the consent screen
     * comes first (it needs the settings just stored for its terms and privacy pages).
     */
    public final boolean openConsentIfNeeded() {
        if (getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("isUserConsentAccepted", false)) {
            return false;
        }
        Intent intent = new Intent(this, TermsConditionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
        return true;
    }
}
