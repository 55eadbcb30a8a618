package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.count;
import static galvino.instant.payout.TestSupport.waitUntilTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import payout.server.PayoutServer;

/** The point history (request 4), its next page at the bottom, and the filter. */
@RunWith(RobolectricTestRunner.class)
public class RedeemPointHistoryTest {

    @Test
    public void historyPagesAndFilter() throws Exception {
        PayoutServer server = RedeemTestSupport.loggedIn(700);
        PayoutServer.User user = server.state.user(RedeemTestSupport.USER_ID);
        while (user.history.size() < 15) {
            PayoutServer.Entry e = new PayoutServer.Entry();
            e.id = "P" + user.history.size();
            e.kind = "11";
            e.title = "Task reward";
            e.description = "Approved proof";
            e.points = "20";
            e.date = "2024-05-01 10:00:00";
            e.credit = true;
            user.history.add(e);
        }
        int total = user.history.size();
        // As the wallet's "history" link starts it: no extras.
        PointHistoryActivity history = Robolectric.buildActivity(PointHistoryActivity.class, new Intent()).setup().get();
        RecyclerView list = history.findViewById(R.id.historyList);
        waitUntilTicking(() -> history.walletList.size() > 0);
        assertEquals(10, history.walletList.size());
        assertEquals(1, history.currentPage);

        RedeemTestSupport.scrollToBottom((NestedScrollView) history.findViewById(R.id.scrollView));
        waitUntilTicking(() -> history.currentPage == 2);
        assertEquals(Math.min(total, 20), history.walletList.size());
        assertEquals(history.walletList.size(), count(list));

        history.findViewById(R.id.filterLayout).performClick();
        assertEquals(TaskListActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    /** With TopOn ads on, an empty history asks for three native ads (no-data card, top and bottom banners): each slot shows one. */
    @Test
    public void eachOfThreeTopOnSlotsShowsAnAd() {
        RedeemTestSupport.loggedIn(700);
        app().getSharedPreferences(AppUtils.PREF_ADS, 0).edit().putString(AppUtils.KEY_TOPON_NATIVE, "topon-native").commit();
        PointHistoryActivity history = Robolectric.buildActivity(PointHistoryActivity.class, new Intent()).setup().get();
        FrameLayout[] slots = {history.noDataFrame, history.topAdFrame, history.bottomAdFrame};
        // The bottom banner is asked for last.
        waitUntilTicking(() -> history.bottomAdFrame.getChildCount() > 0);
        for (FrameLayout slot : slots) {
            assertEquals(View.VISIBLE, slot.getVisibility());
            ATNativeView ad = slot.findViewById(R.id.nativeAdView);
            assertNotNull(ad);
            assertEquals(1, ad.getChildCount());
        }
    }
}
