package galvino.instant.payout.activity;

import static galvino.instant.payout.activity.HomeTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.UserDetails;
import payout.server.PayoutServer;

/** Shared steps of the earning-screen tests: a logged-in seed user and row clicks. */
final class EarningTestSupport {
    static final String USER_ID = "1001";
    static final String TOKEN = "earning-test-token";

    private EarningTestSupport() {
    }

    /** The server replacement in this JVM with seed user 1001 logged in on both sides (as a login leaves them). */
    static PayoutServer loggedIn() {
        PayoutServer server = HomeTestSupport.server();
        PayoutServer.User user = server.state.user(USER_ID);
        user.token = TOKEN;
        server.state.tokens.put(TOKEN, USER_ID);
        UserDetails details = new Gson().fromJson("{\"userId\":\"" + USER_ID + "\",\"userToken\":\"" + TOKEN
                + "\",\"firstName\":\"Seed\",\"earningPoint\":\"" + user.points + "\"}", UserDetails.class);
        AppUtils.saveUserDetails(RuntimeEnvironment.getApplication(), details);
        return server;
    }

    /** Lays the list out and clicks the first clickable view of the row, as a tap on the row does. */
    static void clickRow(RecyclerView list, int position) {
        View target = firstClickable(row(list, position));
        if (target == null) throw new AssertionError("row " + position + " has no click listener");
        target.performClick();
    }

    /** Lays the list out (it may sit in a scroll view that gives it no size) and returns the row's view. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " is not laid out");
        return holder.itemView;
    }

    /** The next activity the screen started (waiting for it while answers arrive). */
    static Intent started(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstClickable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
