package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.count;
import static galvino.instant.payout.TestSupport.holder;
import static galvino.instant.payout.TestSupport.waitUntilTicking;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import adapters.DetailHolder;
import galvino.instant.payout.R;
import payout.server.PayoutServer;

/** The redeem history (type "17", paged) and raising a ticket on a row (ContactSupportActivity, 1000), kept when reopened. */
@RunWith(RobolectricTestRunner.class)
public class RedeemHistoryTest {

    @Test
    public void redeemRowsAndTicketRoundTrip() {
        PayoutServer server = RedeemTestSupport.loggedIn(900);
        PayoutServer.User user = server.state.user(RedeemTestSupport.USER_ID);
        user.history.removeIf(e -> "17".equals(e.kind));
        for (int i = 0; i < 12; i++) {
            PayoutServer.Entry e = new PayoutServer.Entry();
            e.id = "R" + i;
            e.kind = "17";
            e.title = "UPI Rs. 10";
            e.description = "Redeem request to ravi@okaxis";
            e.points = "100";
            e.date = "2024-05-0" + (i % 9 + 1) + " 10:00:00";
            e.txnID = "WDT" + i;
            e.status = "Pending";
            e.extra.addProperty("withdraw_type", "10");
            e.extra.addProperty("mobileNo", "ravi@okaxis");
            e.extra.addProperty("raisedTicketId", "");
            user.history.add(e);
        }
        // As the wallet's "rewards" link starts it: no extras, so type "17".
        Q_RedeemHistoryActivity history = Robolectric.buildActivity(Q_RedeemHistoryActivity.class, new Intent()).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitUntilTicking(() -> count(list) > 0);
        assertEquals(10, history.walletList.size());
        assertEquals("2", String.valueOf(history.totalPages));

        DetailHolder row = (DetailHolder) holder(list, 0);
        assertEquals("Raise a Ticket", row.descriptionText.getText().toString());
        row.rowLayout9.performClick();
        ShadowActivity.IntentForResult started = shadowOf(history).getNextStartedActivityForResult();
        assertEquals(ContactSupportActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1000, started.requestCode);
        assertEquals(history.walletList.get(0).getTxnID(), started.intent.getStringExtra("transactionId"));
        assertEquals(history.walletList.get(0).getId(), started.intent.getStringExtra("withdrawId"));

        // The support screen raises the ticket and hands its id back; the row now offers its status.
        ContactSupportActivity support = Robolectric.buildActivity(ContactSupportActivity.class, started.intent).setup().get();
        support.queryInput.setText("My redeem has not arrived");
        support.pickButtonContainer.performClick();
        waitUntilTicking(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv9) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv9).performClick();
        String ticketId = server.state.tickets.get(server.state.tickets.size() - 1).ticketId;
        shadowOf(history).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(support).getResultIntent());
        assertEquals(ticketId, history.walletList.get(0).getRaisedTicketId());
        DetailHolder again = (DetailHolder) holder(list, 0);
        assertEquals("Check Ticket Status", ((TextView) again.descriptionText).getText().toString());

        // Opened again, the history has the ticket from the server.
        Q_RedeemHistoryActivity reopened = Robolectric.buildActivity(Q_RedeemHistoryActivity.class, new Intent()).setup().get();
        RecyclerView reopenedList = reopened.findViewById(R.id.recyclerView);
        waitUntilTicking(() -> count(reopenedList) > 0);
        assertEquals("Check Ticket Status", ((DetailHolder) holder(reopenedList, 0)).descriptionText.getText().toString());
    }
}
