package galvino.instant.payout.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import galvino.instant.payout.util.ApiClient;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.UserDetails;
import payout.server.PayoutServer;

/**
 * Shared steps of the account tests, as in activity/StartTestSupport (package-private there): the
 * server replacement in this JVM, waiting for answers, and a signed-in user.
 */
final class AccountTestSupport {
    private static int nextUser = 8001;

    private AccountTestSupport() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the server replacement on a free port and points the app's base URL at it. */
    static PayoutServer server() {
        PayoutServer server = PayoutServer.start(0);
        System.setProperty("payout.base.url", server.baseUrl());
        // Retrofit keeps the base URL it was built with: rebuild it for this server.
        ApiClient.retrofit = null;
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp threads). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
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

    /**
     * A user on the server with a live token, and the session the login answer leaves on the
     * device (AppUtils.saveUserDetails, as the login screen stores it).
     */
    static PayoutServer.User signedIn(PayoutServer server, String firstName, String lastName) {
        PayoutServer.User u = new PayoutServer.User();
        synchronized (server.state) {
            while (server.state.users.containsKey(String.valueOf(nextUser))) {
                nextUser++;
            }
            u.userId = String.valueOf(nextUser++);
            u.emailId = firstName.toLowerCase() + "." + u.userId + "@example.test";
            u.firstName = firstName;
            u.lastName = lastName;
            u.referralCode = "GP" + u.userId;
            u.createdDate = "2024-01-01 10:00:00";
            u.points = 250;
            u.token = "tok" + u.userId + "x" + System.nanoTime();
            server.state.users.put(u.userId, u);
            server.state.tokens.put(u.token, u.userId);
        }
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.userId);
        d.addProperty("userToken", u.token);
        d.addProperty("emailId", u.emailId);
        d.addProperty("firstName", u.firstName);
        d.addProperty("lastName", u.lastName);
        d.addProperty("referralCode", u.referralCode);
        d.addProperty("earningPoint", String.valueOf(u.points));
        d.addProperty("isMobileVerified", "0");
        AppUtils.saveUserDetails(app(), new Gson().fromJson(d, UserDetails.class));
        return u;
    }

    /** A referral row in the user's history (type "16"), as the server writes one for a friend who joined. */
    static void referralRow(PayoutServer.User u, int i) {
        PayoutServer.Entry e = new PayoutServer.Entry();
        e.id = "R" + u.userId + "_" + i;
        e.kind = "16";
        e.title = "Friend " + i + " joined";
        e.description = "Referral bonus";
        e.points = "100";
        e.date = "2024-01-02 10:00:00";
        e.credit = true;
        u.history.add(e);
    }

    /** A finger tap (down, up) on the view: unlike performClick, a disabled view ignores it. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view in the dialog showing the text (buttons of dialogs built in code). */
    static View viewWithText(Dialog dialog, String text) {
        View found = find(dialog.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no view with text " + text);
        }
        return found;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
