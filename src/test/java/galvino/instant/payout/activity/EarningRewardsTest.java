package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.clickRow;
import static galvino.instant.payout.TestSupport.count;
import static galvino.instant.payout.TestSupport.holder;
import static galvino.instant.payout.TestSupport.nextStarted;
import static galvino.instant.payout.TestSupport.waitUntil;
import static galvino.instant.payout.activity.EarningTestSupport.USER_ID;
import static galvino.instant.payout.activity.EarningTestSupport.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import adapters.ExtendedPersonViewHolder;
import galvino.instant.payout.R;
import galvino.instant.payout.util.AppUtils;
import payout.server.PayoutServer;

/** Daily reward, giveaway codes (and the guarded empty code), milestones. */
@RunWith(RobolectricTestRunner.class)
public class EarningRewardsTest {
    private PayoutServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private PayoutServer.User user() {
        return server.state.user(USER_ID);
    }

    // Daily reward (request 2) -> a day's dialog -> claim after the ad (request 16) -> points stored.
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

    // A giveaway code (request 17) is credited, the reward dialog shown, and the code listed in the history.
    @Test
    public void giveawayCodeRedeemed() {
        server = loggedIn();
        int before = user().points;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://galvino.instant.payout/" + R.raw.cheers),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        Q_GiveAwayActivity giveaway = Robolectric.buildActivity(Q_GiveAwayActivity.class, new Intent()).setup().get();
        ((EditText) giveaway.findViewById(R.id.Dailygiveawaycode)).setText("WELCOME50");
        giveaway.findViewById(R.id.codeSubmit).performClick();
        waitUntil(() -> user().usedCodes.contains("WELCOME50"));
        assertEquals(before + 50, user().points);
        // The reward dialog (its close box is closeCo) shows the code's points; the stored balance follows.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.closeCo) != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("50", ((TextView) reward.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals(String.valueOf(before + 50), AppUtils.getEarningPoint(giveaway));

        // The giveaway history (its link: type "19") shows the code on the row.
        giveaway.editLay.performClick();
        Q_RewardHistoryActivity history = Robolectric.buildActivity(Q_RewardHistoryActivity.class, nextStarted(giveaway)).setup().get();
        waitUntil(() -> count(history.historyList) == 1);
        assertEquals("WELCOME50", ((ExtendedPersonViewHolder) holder(history.historyList, 0)).statusText.getText().toString());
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

    // Milestones -> details ("milestoneId", for result 123) -> claim (request 18) -> the row leaves the list.
    @Test
    public void milestoneClaimedAndRowRemoved() {
        server = loggedIn();
        user().totalEarned = 200;
        MilestonesActivity milestones = Robolectric.buildActivity(MilestonesActivity.class, new Intent()).setup().get();
        waitUntil(() -> milestones.milestones.size() == 3);
        clickRow(milestones.milestoneList, 0);
        Intent next = nextStarted(milestones);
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
}
