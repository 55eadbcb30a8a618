package galvino.instant.payout.activity;

import static galvino.instant.payout.activity.EarningTestSupport.USER_ID;
import static galvino.instant.payout.activity.EarningTestSupport.clickRow;
import static galvino.instant.payout.activity.EarningTestSupport.count;
import static galvino.instant.payout.activity.EarningTestSupport.loggedIn;
import static galvino.instant.payout.activity.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.api.ApiRequest;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import payout.server.PayoutServer;

/** Issue 9, jobs 1-11: the earning screens against the server replacement, each from the intent its caller sends. */
@RunWith(RobolectricTestRunner.class)
public class EarningScreensTest {
    private PayoutServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private PayoutServer.User user() {
        return server.state.user(USER_ID);
    }

    private static Intent started(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    // Job 1: the task list (menu: no extras) loads request 22; a row with details opens TaskDetailsActivity "ID".
    @Test
    public void taskListRowOpensTaskDetails() {
        server = loggedIn();
        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class, new Intent()).setup().get();
        waitUntil(() -> list.tasks.size() == 3);
        clickRow(list.taskRecyclerView, 0);
        Intent next = started(list);
        assertEquals(TaskDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("ID"));
    }

    // Job 2: task details ("ID") shows the task from request 23; its share button records the share (request 20).
    @Test
    public void taskDetailsShowsTaskAndShares() {
        server = loggedIn();
        int before = user().points;
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class,
                new Intent().putExtra("ID", "t1")).setup().get();
        TextView title = details.findViewById(R.id.title_text);
        waitUntil(() -> "Install and open the partner app".contentEquals(title.getText()));
        details.findViewById(R.id.share_button).performClick();
        waitUntil(() -> user().sharedTasks.contains("t1"));
        assertEquals(before + 10, user().points);
    }

    // Job 3: task history (request 21, type "11") lists the user's proofs.
    @Test
    public void taskHistoryListsProofs() {
        server = loggedIn();
        PayoutServer.Entry proof = new PayoutServer.Entry();
        proof.id = "E1"; proof.kind = "11"; proof.title = "Install and open the partner app"; proof.points = "120";
        proof.date = "2024-01-01 10:00:00"; proof.description = "Proof submitted"; proof.status = "Pending";
        user().history.add(proof);
        TaskHistoryActivity history = Robolectric.buildActivity(TaskHistoryActivity.class, new Intent()).setup().get();
        waitUntil(() -> history.historyList.size() == 1);
        assertEquals(View.GONE, history.emptyLayout.getVisibility());
    }

    // Job 4: group tasks, trending tasks of one type, top products -> product details ("dataObj").
    @Test
    public void groupTrendingAndProductsLoad() {
        server = loggedIn();
        AllGroupTaskListActivity group = Robolectric.buildActivity(AllGroupTaskListActivity.class, new Intent()).setup().get();
        RecyclerView groupList = group.findViewById(R.id.recyclerView);
        waitUntil(() -> count(groupList) == 1);

        TrendingTaskListActivity trending = Robolectric.buildActivity(TrendingTaskListActivity.class,
                new Intent().putExtra("taskType", "1")).setup().get();
        waitUntil(() -> trending.tasks.size() == 2);
        assertEquals("1", trending.titleView.getText().toString());

        TopProductListActivity products = Robolectric.buildActivity(TopProductListActivity.class, new Intent()).setup().get();
        RecyclerView productList = products.findViewById(R.id.productRecyclerView);
        waitUntil(() -> count(productList) == 2);
        clickRow(productList, 0);
        Intent next = started(products);
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
        assertNotNull(details.product);
        assertEquals("Wireless earbuds", details.product.getTitle());
    }

    // Job 5: the earn-more screen shows the ways to earn from request 9.
    @Test
    public void earnMoreShowsWays() {
        server = loggedIn();
        EarnMoreActivity earn = Robolectric.buildActivity(EarnMoreActivity.class, new Intent()).setup().get();
        waitUntil(() -> count(earn.earnRecyclerView) == 3);
    }

    // Job 6: a quick task's reward (request 19, saveQuickTask) from the home screen credits its points once a day.
    @Test
    public void quickTaskRewardCredited() {
        server = loggedIn();
        int before = user().points;
        org.robolectric.android.controller.ActivityController<Quick_MainActivity> controller =
                Robolectric.buildActivity(Quick_MainActivity.class, new Intent()).setup();
        Quick_MainActivity home = controller.get();
        // The quick task the row opened (q1: 5 points after 10 s), and the user back after 11 s.
        home.currentModel = new com.google.gson.Gson().fromJson("{\"id\":\"q1\",\"points\":\"5\",\"delay\":\"10\"}",
                galvino.instant.payout.util.model.CategoryModel.class);
        Quick_MainActivity.secondsOnPage = 11;
        Quick_MainActivity.rewardPending = true;
        controller.pause().resume();
        waitUntil(() -> user().points == before + 5);
        assertTrue(user().quickTasksByDate.values().iterator().next().contains("q1"));
    }

    // Job 7: daily reward (request 2) -> a day's dialog -> claim after the ad (request 16) -> points stored.
    @Test
    public void dailyRewardClaimsToday() {
        server = loggedIn();
        int before = user().points;
        DailyRewardActivity daily = Robolectric.buildActivity(DailyRewardActivity.class, new Intent()).setup().get();
        waitUntil(() -> daily.rewardResponse != null);
        assertEquals(0, daily.todayClaimed);
        clickRow(daily.dayRecyclerView, 0);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        offer.findViewById(R.id.claimButton).performClick();
        waitUntil(() -> user().streak == 1);
        waitUntil(() -> daily.todayClaimed == 1);
        assertEquals(before + 5, user().points);
        assertEquals(String.valueOf(before + 5), AppUtils.getEarningPoint(daily));
    }

    // Job 8: a giveaway code (request 17) is credited and the reward dialog shown.
    @Test
    public void giveawayCodeRedeemed() {
        server = loggedIn();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://galvino.instant.payout/" + R.raw.cheers),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        Q_GiveAwayActivity giveaway = Robolectric.buildActivity(Q_GiveAwayActivity.class, new Intent()).setup().get();
        EditText code = giveaway.findViewById(R.id.Dailygiveawaycode);
        code.setText("WELCOME50");
        giveaway.findViewById(R.id.codeSubmit).performClick();
        waitUntil(() -> user().usedCodes.contains("WELCOME50"));
        assertEquals("WELCOME50", server.state.user(USER_ID).usedCodes.iterator().next());
    }

    // Guarded mistake: an empty giveaway code is refused on the phone and never sent.
    @Test
    public void emptyGiveawayCodeIsNotSent() {
        server = loggedIn();
        Q_GiveAwayActivity giveaway = Robolectric.buildActivity(Q_GiveAwayActivity.class, new Intent()).setup().get();
        ((EditText) giveaway.findViewById(R.id.Dailygiveawaycode)).setText("   ");
        giveaway.findViewById(R.id.codeSubmit).performClick();
        assertEquals("Enter giveaway code", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);
        for (String line : server.state.log) assertFalse(line, line.toLowerCase().startsWith("savegiveaway"));
        assertTrue(user().usedCodes.isEmpty());
    }

    // Job 9: milestones -> details ("milestoneId", for result 123) -> claim (request 18) -> the row leaves the list.
    @Test
    public void milestoneClaimedAndRowRemoved() {
        server = loggedIn();
        user().totalEarned = 200;
        MilestonesActivity milestones = Robolectric.buildActivity(MilestonesActivity.class, new Intent()).setup().get();
        waitUntil(() -> milestones.milestones.size() == 3);
        clickRow(milestones.milestoneList, 0);
        Intent next = started(milestones);
        assertEquals("m1", next.getStringExtra("milestoneId"));

        MilestoneDetailsActivity details = Robolectric.buildActivity(MilestoneDetailsActivity.class, next).setup().get();
        waitUntil(() -> details.milestoneModel != null);
        assertTrue(details.isClaimable);
        details.claimButton.performClick();
        waitUntil(() -> user().claimedMilestones.contains("m1"));
        waitUntil(() -> shadowOf(details).getResultCode() == Activity.RESULT_OK);

        shadowOf(milestones).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals(2, milestones.milestones.size());
        assertEquals(String.valueOf(user().points), milestones.pointsText.getText().toString());
    }

    // Job 10: the leaderboard (podium and countdown) and its history, opened from the leaderboard.
    @Test
    public void leaderboardAndHistory() {
        server = loggedIn();
        Q_LeaderboardActivity board = Robolectric.buildActivity(Q_LeaderboardActivity.class, new Intent()).setup().get();
        TextView first = board.findViewById(R.id.user_one_name);
        waitUntil(() -> first.getText().length() > 0);
        board.findViewById(R.id.hintLay).performClick();
        Intent next = started(board);
        assertEquals(Q_LeaderboardHistoryActivity.class.getName(), next.getComponent().getClassName());
        Q_LeaderboardHistoryActivity history = Robolectric.buildActivity(Q_LeaderboardHistoryActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.historyList2);
        waitUntil(() -> count(list) > 0);
    }

    // Job 11: reward history by type and title (the giveaway's history link sends "19").
    @Test
    public void rewardHistoryByType() {
        server = loggedIn();
        PayoutServer.Entry row = new PayoutServer.Entry();
        row.id = "E2"; row.kind = "19"; row.title = "Giveaway code WELCOME50"; row.points = "50";
        row.date = "2024-01-01 10:00:00"; row.description = "Code redeemed"; row.credit = true;
        user().history.add(row);
        Q_RewardHistoryActivity history = Robolectric.buildActivity(Q_RewardHistoryActivity.class,
                new Intent().putExtra("Type", "19").putExtra("title", "GiveAway History")).setup().get();
        RecyclerView list = history.findViewById(R.id.payoutList);
        waitUntil(() -> count(list) == 1);
        assertEquals("GiveAway History", ((TextView) history.findViewById(R.id.pageTitle)).getText().toString());
    }
}
