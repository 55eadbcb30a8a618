package galvino.instant.payout.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import galvino.instant.payout.TestSupport;
import payout.server.PayoutServer;

/**
 * Steps of the account tests only (the shared ones are in galvino.instant.payout.TestSupport): a new
 * signed-in user, referral rows, taps and dialog buttons.
 */
final class AccountTestSupport {
    private static int nextUser = 8001;

    private AccountTestSupport() {
    }

    /**
     * A new user on the server with a live token, and the session the login answer leaves on the
     * device (TestSupport.logIn).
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
            server.state.users.put(u.userId, u);
        }
        return TestSupport.logIn(server, u, "tok" + u.userId + "x" + System.nanoTime());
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
