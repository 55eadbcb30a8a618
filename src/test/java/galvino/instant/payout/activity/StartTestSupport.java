package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.launcherIntent;
import static galvino.instant.payout.TestSupport.nextStarted;
import static galvino.instant.payout.TestSupport.prefs;

import android.content.Intent;

import org.robolectric.Robolectric;

/** Steps of the start tests only (the shared ones are in galvino.instant.payout.TestSupport): the splash run. */
final class StartTestSupport {
    private StartTestSupport() {
    }

    /** Runs the splash against the server (settings stored) and returns the intent of the screen it routes to. */
    static Intent runSplash() {
        return runSplash(launcherIntent());
    }

    /** As runSplash, started with this intent (the launcher intent with a notification's extras). */
    static Intent runSplash(Intent launch) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        return nextStarted(splash);
    }

    /** The consent accepted and the guide seen, as the consent and guide screens leave them. */
    static void consentAndGuideDone() {
        prefs().edit().putBoolean("isUserConsentAccepted", true).commit();
        prefs().edit().putBoolean("IsGuide", true).commit();
    }
}
