package galvino.instant.payout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import galvino.instant.payout.R;
import payout.server.PayoutServer;

/** Job 2: withdraw types → options → the redeem form → getWithdrawCoupon; too few points; a bad account. */
@RunWith(RobolectricTestRunner.class)
public class RedeemWithdrawTest {

    /** WithdrawPointActivity (request 8) → the first type → its options (request 7) → the first option's form. */
    private static Intent formIntentForFirstUpiOption() {
        WithdrawPointActivity types = Robolectric.buildActivity(WithdrawPointActivity.class, new Intent()).setup().get();
        RecyclerView typeList = types.findViewById(R.id.recyclerViewType);
        RedeemTestSupport.waitUntil(() -> RedeemTestSupport.count(typeList) > 0);
        RedeemTestSupport.clickRow(typeList, 0);
        Intent optionsIntent = shadowOf(types).getNextStartedActivity();
        assertEquals("w1", optionsIntent.getStringExtra("typeFrom"));

        WithdrawPointDetailsActivity options = Robolectric.buildActivity(WithdrawPointDetailsActivity.class, optionsIntent).setup().get();
        RecyclerView optionList = options.findViewById(R.id.recyclerViewType);
        RedeemTestSupport.waitUntil(() -> RedeemTestSupport.count(optionList) > 0);
        RedeemTestSupport.clickRow(optionList, 0);
        return shadowOf(options).getNextStartedActivity();
    }

    @Test
    public void redeemRequestIsSentAndBalanceUpdated() {
        PayoutServer server = RedeemTestSupport.loggedIn(500);
        RedeemTestSupport.storedSettings("{\"pointValue\":\"10\"}");
        int before = server.state.withdrawals.size();
        Intent formIntent = formIntentForFirstUpiOption();
        assertEquals(WithdrawDoneActivity.class.getName(), formIntent.getComponent().getClassName());

        WithdrawDoneActivity form = Robolectric.buildActivity(WithdrawDoneActivity.class, formIntent).setup().get();
        assertEquals("10", ((EditText) form.findViewById(R.id.amountEdit)).getText().toString());
        ((EditText) form.findViewById(R.id.accountEdit)).setText("ravi@okaxis");
        form.findViewById(R.id.btnOpenUpiApps).performClick();
        RedeemTestSupport.waitUntil(() -> server.state.withdrawals.size() > before
                && "400".equals(((TextView) form.findViewById(R.id.txtEarning)).getText().toString()));

        PayoutServer.WithdrawRequest request = server.state.withdrawals.get(server.state.withdrawals.size() - 1);
        assertEquals("ravi@okaxis", request.account);
        assertEquals("o1", request.optionId);
        assertEquals(400, server.state.user(RedeemTestSupport.USER_ID).points);
        RedeemTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv3) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Your redeem request has been received", ((TextView) result.findViewById(R.id.tv3)).getText().toString());
    }

    @Test
    public void accountThatFailsThePatternIsNotSent() {
        PayoutServer server = RedeemTestSupport.loggedIn(500);
        RedeemTestSupport.storedSettings("{\"pointValue\":\"10\"}");
        int before = server.state.withdrawals.size();
        WithdrawDoneActivity form = Robolectric.buildActivity(WithdrawDoneActivity.class, formIntentForFirstUpiOption()).setup().get();
        ((EditText) form.findViewById(R.id.accountEdit)).setText("not an upi id");
        form.findViewById(R.id.btnOpenUpiApps).performClick();
        RedeemTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Enter UPI id Invalid!", message.getText().toString());
        // Nothing went to the server (the submit would follow 1.5 s later) and the points stay.
        for (int i = 0; i < 30; i++) RedeemTestSupport.waitUntil(() -> true);
        assertEquals(before, server.state.withdrawals.size());
        assertEquals(500, server.state.user(RedeemTestSupport.USER_ID).points);
    }

    @Test
    public void tooFewPointsShowsTheInsufficientPointsDialog() {
        RedeemTestSupport.loggedIn(50);
        RedeemTestSupport.storedSettings("{\"pointValue\":\"10\"}");
        WithdrawPointDetailsActivity options = Robolectric.buildActivity(WithdrawPointDetailsActivity.class,
                new Intent().putExtra("typeFrom", "w1").putExtra("title", "UPI")).setup().get();
        RecyclerView optionList = options.findViewById(R.id.recyclerViewType);
        RedeemTestSupport.waitUntil(() -> RedeemTestSupport.count(optionList) > 0);
        RedeemTestSupport.clickRow(optionList, 0);

        assertEquals(null, shadowOf(options).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.rl_ad));
    }
}
