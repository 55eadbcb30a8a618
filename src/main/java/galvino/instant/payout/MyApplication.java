/*
 * Sets up MultiDex, push messaging and app-open ads for the process. attachBaseContext installs
 * MultiDex. onCreate runs a DexBridge hook, then performOnCreate, which calls
 * Application.onCreate, stores appContext and initialises OneSignal outside the Privonor process.
 * ExampleAppOpenManager watches the process lifecycle and shows a MAX app-open ad on a foreground
 * start when one is ready; the static appOpenShowing flag keeps two from overlapping. registerUser
 * and initValmeNex derive a user id from login state and read appContext, so onCreate must have
 * run first.
 */
package galvino.instant.payout;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.messaging.f;
import com.onesignal.OneSignal;
import com.valmenex.ValmeNex;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import io.privonor.sdk.Privonor;

import requests.GiveAwayHolder;

import galvino.instant.payout.activity.SplashScreenActivity;
import galvino.instant.payout.util.AppUtils;

import melrafen.AdvertisingIdTask;
import melrafen.AdvertisingState;

public class MyApplication extends Application {
    /**
     * Null until performOnCreate sets it.
     */
    public static Context appContext;
    /**
     * Set true just before showAd; set back to false when the ad is hidden or fails to load or
     * display.
     */
    public static boolean appOpenShowing = false;
    public AdvertisingState registrationTask;

    public static class ExampleAppOpenManager implements LifecycleObserver, MaxAdListener {
        public final MaxAppOpenAd appOpenAd;
        public final Context context;

        public ExampleAppOpenManager(Context context) {
            // Registers with the process-wide lifecycle so onStart runs each time the app comes to
            // the foreground, then requests the first ad right away.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            this.context = context;
            this.appOpenAd = new MaxAppOpenAd((String) AppUtils.getAdUnitIds(context).get(AppUtils.getAdUnitKey(context)), context);
            this.appOpenAd.setListener(this);
            this.appOpenAd.loadAd();
        }

        @Override
        public final void onAdLoaded(MaxAd maxAd) {
        }

        @Override
        public final void onAdLoadFailed(String str, MaxError maxError) {
            // Only clears the flag; no new load is requested until the next onStart.
            appOpenShowing = false;
        }

        @Override
        public final void onAdDisplayed(MaxAd maxAd) {
        }

        @Override
        public final void onAdHidden(MaxAd maxAd) {
            // Requests the next ad as soon as this one closes, so a later foreground start can
            // find one ready.
            this.appOpenAd.loadAd();
            appOpenShowing = false;
        }

        @Override
        public final void onAdClicked(MaxAd maxAd) {
        }

        @Override
        public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            this.appOpenAd.loadAd();
            appOpenShowing = false;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            // An ad shows only when none is already showing, the AppLovin SDK is initialised and
            // SplashScreenActivity.appOpenAllowed is true. If the ad is not ready yet, a load is
            // requested and nothing shows this time.
            if (!appOpenShowing) {
                if (this.appOpenAd != null) {
                    Context context = this.context;
                    if (AppLovinSdk.getInstance(context).isInitialized() && SplashScreenActivity.appOpenAllowed) {
                        MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
                        if (maxAppOpenAd.isReady()) {
                            // Set before showAd so a repeated start while the ad is up does not
                            // show another.
                            appOpenShowing = true;
                            maxAppOpenAd.showAd((String) AppUtils.getAdUnitIds(context).get(AppUtils.getAdUnitKey(context)));
                            return;
                        }
                        maxAppOpenAd.loadAd();
                    }
                }
            }
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed after super.attachBaseContext because MultiDex needs the attached base
        // context.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lquickpe/instant/payout/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        performOnCreate(this);
    }

    public static void performOnCreate(MyApplication application) {
        // Goes through callSuperOnCreate because this static method cannot call super directly.
        application.callSuperOnCreate();
        appContext = application.getApplicationContext();
        // Push setup runs only outside the Privonor process, so that process never initialises it.
        if (!Privonor.isPrivonorProcess()) {
            // Logcat gets verbose output, and no log messages appear as on-screen alerts.
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
            OneSignal.initWithContext(application);
            OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        }
    }

    public final void registerUser() {
        String str;
        // Example: a guest whose guest id is 42 is registered as GU_42; a logged-in user's id is
        // used as is.
        if (AppUtils.getUserDetails(appContext).isLogin()) {
            str = AppUtils.getUserDetails(appContext).getUserId();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("GU_");
            sb.append(AppUtils.getGuestId());
            str = sb.toString();
        }
        this.registrationTask = new AdvertisingState(appContext, str);
        f listener = new f(this, 14);
        new AdvertisingIdTask(this.registrationTask, listener).execute(new Void[0]);
    }

    public final void initValmeNex() {
        // A guest is passed "0" as the user id. The empty-string append leaves the logged text
        // equal to userId.
        String userId = AppUtils.getUserDetails(appContext).isLogin() ? AppUtils.getUserDetails(appContext).getUserId() : "0";
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(userId);
        Log.e("userID--)", sb.toString());
        // The shared instance is destroyed before each init, which gets the same app id and user
        // id as the GiveAwayHolder.
        ValmeNex.getInstance().destroy();
        ValmeNex.getInstance().init(appContext, "YOUR_PLAYTIME_APP_ID", userId, new GiveAwayHolder(this, "YOUR_PLAYTIME_APP_ID", userId, 17, 0));
        StringBuilder sb2 = new StringBuilder();
        sb2.append("initPlaytimeSDK: ========");
        sb2.append(userId);
        Log.e("TAG====", sb2.toString());
    }

    private void callSuperOnCreate() {
        super.onCreate();
    }
}
