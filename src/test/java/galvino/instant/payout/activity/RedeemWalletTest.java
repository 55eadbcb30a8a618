package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.storedSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galvino.instant.payout.R;

/** The wallet shows the balance, its rupee value and the task-balance card, and links on. */
@RunWith(RobolectricTestRunner.class)
public class RedeemWalletTest {

    @Test
    public void walletShowsBalanceTaskCardAndLinks() {
        RedeemTestSupport.loggedIn(1234);
        storedSettings("{\"pointValue\":\"10\",\"taskBalance\":{\"points\":\"250\",\"title\":\"Task balance\","
                + "\"description\":\"Points waiting for approval\",\"endDate\":\"2099-12-31 23:59:59\"}}");
        // As the home screen's menu starts it: no extras.
        Q_WalletActivity wallet = Robolectric.buildActivity(Q_WalletActivity.class, new Intent()).setup().get();

        assertEquals("1234", ((TextView) wallet.findViewById(R.id.txt_balance)).getText().toString());
        assertEquals("₹ 123.40", ((TextView) wallet.findViewById(R.id.tv_value)).getText().toString());
        assertEquals("₹ 25.00", ((TextView) wallet.findViewById(R.id.txt_amount)).getText().toString());
        assertEquals("₹ 25", ((TextView) wallet.findViewById(R.id.verified_integer_value)).getText().toString());
        assertEquals("Task balance", ((TextView) wallet.findViewById(R.id.txt_task_title)).getText().toString());
        assertTrue(((TextView) wallet.findViewById(R.id.expiry_text)).getText().toString().startsWith("Expires in "));

        wallet.findViewById(R.id.rewards_layout).performClick();
        assertEquals(Q_RedeemHistoryActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.history_layout).performClick();
        assertEquals(PointHistoryActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.help_text).performClick();
        assertEquals(WithdrawPointActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taskBalanceWithoutPointsStillShowsItsCard() {
        RedeemTestSupport.loggedIn(1234);
        storedSettings("{\"pointValue\":\"10\",\"taskBalance\":{\"title\":\"Task balance\"}}");
        Q_WalletActivity wallet = Robolectric.buildActivity(Q_WalletActivity.class, new Intent()).setup().get();

        assertEquals("Task balance", ((TextView) wallet.findViewById(R.id.txt_task_title)).getText().toString());
    }
}
