package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.count;
import static galvino.instant.payout.TestSupport.nextStarted;
import static galvino.instant.payout.TestSupport.row;
import static galvino.instant.payout.TestSupport.waitUntil;
import static galvino.instant.payout.activity.EarningTestSupport.USER_ID;
import static galvino.instant.payout.activity.EarningTestSupport.loggedIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galvino.instant.payout.R;
import payout.server.PayoutServer;

/** The leaderboard and its history, reward history by type. */
@RunWith(RobolectricTestRunner.class)
public class EarningBoardsTest {
    private PayoutServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    // The leaderboard (podium and countdown) and its history, opened from the leaderboard.
    @Test
    public void leaderboardAndHistory() {
        server = loggedIn();
        Q_LeaderboardActivity board = Robolectric.buildActivity(Q_LeaderboardActivity.class, new Intent()).setup().get();
        TextView first = board.findViewById(R.id.user_one_name);
        waitUntil(() -> first.getText().length() > 0);
        board.findViewById(R.id.hintLay).performClick();
        Intent next = nextStarted(board);
        assertEquals(Q_LeaderboardHistoryActivity.class.getName(), next.getComponent().getClassName());
        Q_LeaderboardHistoryActivity history = Robolectric.buildActivity(Q_LeaderboardHistoryActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.historyList2);
        waitUntil(() -> count(list) == 2);
        // Each row is one period: its date and its winners.
        View week = row(list, 0);
        assertEquals("Asha K", ((TextView) week.findViewById(R.id.progress_primary_text)).getText().toString());
        assertEquals("07 Jan, 2024", ((TextView) week.findViewById(R.id.progress_caption)).getText().toString());
    }

    // Reward history by type and title (the giveaway's history link sends "19"); scrolled to its
    // end, it loads its second page.
    @Test
    public void rewardHistoryByType() {
        server = loggedIn();
        for (int i = 0; i < 12; i++) {
            PayoutServer.Entry entry = new PayoutServer.Entry();
            entry.id = "E" + i; entry.kind = "19"; entry.title = "Giveaway code WELCOME50"; entry.points = "50";
            entry.date = "2024-01-01 10:00:00"; entry.description = "Code redeemed"; entry.credit = true;
            server.state.user(USER_ID).history.add(entry);
        }
        Q_RewardHistoryActivity history = Robolectric.buildActivity(Q_RewardHistoryActivity.class,
                new Intent().putExtra("Type", "19").putExtra("title", "GiveAway History")).setup().get();
        RecyclerView list = history.findViewById(R.id.payoutList);
        waitUntil(() -> count(list) == 10);
        assertEquals("GiveAway History", ((TextView) history.findViewById(R.id.pageTitle)).getText().toString());
        RedeemTestSupport.scrollToBottom(history.scrollView);
        waitUntil(() -> count(list) == 12);
    }
}
