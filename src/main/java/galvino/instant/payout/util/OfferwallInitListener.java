/*
 * Reacts to the result of Privonor SDK initialisation. Both callbacks hide AppUtils.loadingHelper,
 * and an error also sets SplashScreenActivity.hasInitError. On success, only when showOfferwall is
 * set, a logged-in user gets the offerwall activity started and hasInitError cleared; user event
 * 14 is also sent if canShowOfferwall allows. A logged-out user gets the loading helper shown
 * again. SDK exceptions become short toasts chosen by their message text.
 */
package galvino.instant.payout.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import io.privonor.sdk.Privonor;
import io.privonor.sdk.PrivonorException;
import io.privonor.sdk.PrivonorInitialisationListener;
import io.privonor.sdk.PrivonorNotInitializedException;

import galvino.instant.payout.activity.SplashScreenActivity;

public final class OfferwallInitListener implements PrivonorInitialisationListener {

    public final boolean showOfferwall;

    public final Activity activity;

    public OfferwallInitListener(Activity context, boolean shouldShowOfferwall) {
        showOfferwall = shouldShowOfferwall;
        activity = context;
    }

    @Override
    public void onInitialisationError(Exception e) {
        AppUtils.loadingHelper.hide();
        // The field is static, so the value is visible to any code that reads
        // SplashScreenActivity.hasInitError.
        SplashScreenActivity.hasInitError = true;
    }

    @Override
    public void onInitialisationFinished() {
        final Activity context = activity;
        // Hidden first in every case; the logged-out branch below shows it again.
        AppUtils.loadingHelper.hide();
        if (showOfferwall) {
            try {
                if (AppUtils.getUserDetails(context).isLogin()) {
                    SplashScreenActivity.hasInitError = false;
                    // If getOfferwallIntent throws, the catch blocks below choose a toast. A null
                    // intent starts nothing.
                    safeStartActivity(context, Privonor.getOfferwallIntent(context));
                    // Checked after the start call, so the event is sent only when the SDK still
                    // reports the offerwall as showable.
                    if (Privonor.canShowOfferwall(context)) {
                        Privonor.sendUserEvent(context, 14, null, null);
                    }
                } else {
                    AppUtils.loadingHelper.show();
                }
            } catch (PrivonorNotInitializedException e) {
                Toast.makeText(context, "Games are not ready yet", Toast.LENGTH_SHORT).show();
            } catch (PrivonorException e) {
                // Handle exceptions
                if (e.getMessage() != null) {
                    if (e.getMessage().equals("no content available")) {
                        Toast.makeText(context, "No games are available, try after some time", Toast.LENGTH_SHORT).show();
                    } else if (e.getMessage().equals("cannot display the offerwall without a network connection")) {
                        Toast.makeText(context, "Games are not ready yet", Toast.LENGTH_SHORT).show();
                    } else if (e.getMessage().equals("not available for this user")) {
                        Toast.makeText(context, "Your access is restricted due to fraud behaviour", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Games are not ready yet", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void safeStartActivity(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when no intent is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
