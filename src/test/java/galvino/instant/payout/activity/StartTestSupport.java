package galvino.instant.payout.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import galvino.instant.payout.util.ApiClient;
import galvino.instant.payout.util.AppUtils;
import payout.server.PayoutServer;

/** Shared steps of the start tests: the server replacement in this JVM, waiting, the splash run. */
final class StartTestSupport {
    private StartTestSupport() {
    }

    /** Starts the server replacement on a free port and points the app's base URL at it. */
    static PayoutServer server() {
        PayoutServer server = PayoutServer.start(0);
        System.setProperty("payout.base.url", server.baseUrl());
        // Retrofit keeps the base URL it was built with: rebuild it for this server.
        ApiClient.retrofit = null;
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on OkHttp threads). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the given one starts and returns its intent. */
    static Intent nextStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The launcher intent the system sends. */
    static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent != null ? intent : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context, SplashScreenActivity.class);
    }

    /** Runs the splash against the server (settings stored) and returns the intent of the screen it routes to. */
    static Intent runSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcherIntent()).setup().get();
        return nextStarted(splash);
    }

    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppUtils.PREFERENCES_NAME, 0);
    }

    /** The consent accepted and the guide seen, as the consent and guide screens leave them. */
    static void consentAndGuideDone() {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppUtils.PREFERENCES_NAME, 0).edit()
                .putBoolean("isUserConsentAccepted", true).commit();
        prefs().edit().putBoolean("IsGuide", true).commit();
    }
}
