/*
 * Runs once the AppLovin SDK reports that it has finished initializing. When AppUtils reports that
 * app-open ads are enabled for the main activity, it creates MyApplication.ExampleAppOpenManager
 * with the application context.
 */
package app.handlers;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import galvino.instant.payout.MyApplication;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.AppUtils;

public final class AdSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Quick_MainActivity activity;

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
        if (AppUtils.isAppOpenAdEnabled(activity)) {
            // The new manager is not stored, so anything it does must come from its constructor.
            new MyApplication.ExampleAppOpenManager(MyApplication.appContext);
        }
    }

    public AdSdkInitListener(final Quick_MainActivity activity) {
        this.activity = activity;
    }
}
