package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.clickRow;
import static galvino.instant.payout.TestSupport.count;
import static galvino.instant.payout.TestSupport.storedSettings;
import static galvino.instant.payout.TestSupport.waitUntilTicking;
import static org.junit.Assert.assertEquals;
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

/** Withdraw types → options → the redeem form → getWithdrawCoupon; and the guarded mistake, a bad account. */
@RunWith(RobolectricTestRunner.class)
public class RedeemWithdrawTest {

    /** The options screen (request 7) as a tapped type opens it → its first option's redeem form. */
    private static Intent formIntentForFirstOption(Intent optionsIntent) {
        WithdrawPointDetailsActivity options = Robolectric.buildActivity(WithdrawPointDetailsActivity.class, optionsIntent).setup().get();
        RecyclerView optionList = options.findViewById(R.id.recyclerViewType);
        waitUntilTicking(() -> count(optionList) > 0);
        clickRow(optionList, 0);
        return shadowOf(options).getNextStartedActivity();
    }

    @Test
    public void redeemRequestIsSentAndBalanceUpdated() {
        PayoutServer server = RedeemTestSupport.loggedIn(500);
        storedSettings("{\"pointValue\":\"10\"}");
        int before = server.state.withdrawals.size();
        // WithdrawPointActivity (request 8) → the first type (UPI).
        WithdrawPointActivity types = Robolectric.buildActivity(WithdrawPointActivity.class, new Intent()).setup().get();
        RecyclerView typeList = types.findViewById(R.id.recyclerViewType);
        waitUntilTicking(() -> count(typeList) > 0);
        clickRow(typeList, 0);
        Intent formIntent = formIntentForFirstOption(shadowOf(types).getNextStartedActivity());
        assertEquals(WithdrawDoneActivity.class.getName(), formIntent.getComponent().getClassName());

        WithdrawDoneActivity form = Robolectric.buildActivity(WithdrawDoneActivity.class, formIntent).setup().get();
        assertEquals("10", ((EditText) form.findViewById(R.id.amountEdit)).getText().toString());
        ((EditText) form.findViewById(R.id.accountEdit)).setText("ravi@okaxis");
        form.findViewById(R.id.btnOpenUpiApps).performClick();
        waitUntilTicking(() -> server.state.withdrawals.size() > before
                && "400".equals(((TextView) form.findViewById(R.id.txtEarning)).getText().toString()));

        PayoutServer.WithdrawRequest request = server.state.withdrawals.get(server.state.withdrawals.size() - 1);
        assertEquals("ravi@okaxis", request.account);
        assertEquals("o1", request.optionId);
        assertEquals(400, server.state.user(RedeemTestSupport.USER_ID).points);
        waitUntilTicking(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv3) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Your redeem request has been received", ((TextView) result.findViewById(R.id.tv3)).getText().toString());
    }

    @Test
    public void accountThatFailsThePatternIsNotSent() {
        PayoutServer server = RedeemTestSupport.loggedIn(500);
        storedSettings("{\"pointValue\":\"10\"}");
        int before = server.state.withdrawals.size();
        Intent formIntent = formIntentForFirstOption(new Intent().putExtra("typeFrom", "w1").putExtra("title", "UPI"));
        WithdrawDoneActivity form = Robolectric.buildActivity(WithdrawDoneActivity.class, formIntent).setup().get();
        ((EditText) form.findViewById(R.id.accountEdit)).setText("not an upi id");
        form.findViewById(R.id.btnOpenUpiApps).performClick();
        waitUntilTicking(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Enter UPI id Invalid!", message.getText().toString());
        // Nothing went to the server (the submit would follow 1.5 s later) and the points stay.
        for (int i = 0; i < 30; i++) waitUntilTicking(() -> true);
        assertEquals(before, server.state.withdrawals.size());
        assertEquals(500, server.state.user(RedeemTestSupport.USER_ID).points);
    }
}
