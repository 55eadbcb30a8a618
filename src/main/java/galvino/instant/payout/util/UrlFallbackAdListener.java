package galvino.instant.payout.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.safedk.android.utils.Logger;

/**
 * Listener to handle URL fallback specifically for "View More" button
 * If ad loads → show it
 * If ad fails → open URL immediately
 */
public final class UrlFallbackAdListener implements MaxAdViewAdListener {
    
    public final MaxInterstitialAd interstitialAd;
    public final String fallbackUrl;
    public final Activity activity;
    public final AppUtils adManager;

    public UrlFallbackAdListener(AppUtils adManager, MaxInterstitialAd interstitialAd, String fallbackUrl, Activity activity) {
        this.adManager = adManager;
        this.interstitialAd = interstitialAd;
        this.fallbackUrl = fallbackUrl;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Ad loaded successfully → show it
        AppUtils.loadingHelper.hide();
        // If the interstitial is not ready here, nothing is shown and the fallback URL is never
        // opened, since only a load failure opens it.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Ad failed to load → open URL immediately
        AppUtils.loadingHelper.hide();
        // A null URL makes a load failure only hide the indicator; nothing is opened.
        if (fallbackUrl != null) {
            Uri uri = Uri.parse(fallbackUrl);
            try {
                // Try Chrome directly first
                Intent chromeIntent = new Intent(Intent.ACTION_MAIN);
                // The explicit component only resolves when that Chrome activity is installed.
                // Otherwise startActivity throws ActivityNotFoundException, which sends the flow
                // to the system browser path below.
                chromeIntent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                chromeIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                chromeIntent.setData(uri);
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, chromeIntent);
            } catch (ActivityNotFoundException e) {
                // Chrome not available → let the system pick a browser
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the browser out of the back stack. MULTIPLE_TASK with
                // NEW_DOCUMENT opens it as a separate task.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, viewIntent);
                } catch (ActivityNotFoundException e2) {
                    // With no app able to view the URL, the error is only printed and the user
                    // stays on the current screen.
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Ad is displaying
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Ad was hidden (user closed it)
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // Ad was clicked
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        // Ad was collapsed
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        // Ad was expanded
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Ad failed to display
    }

    /**
     * Logs every call, then skips a null intent instead of starting it. p0 must not be null.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }
}
