package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.storedSettings;
import static galvino.instant.payout.TestSupport.waitUntilTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import galvino.instant.payout.R;
import payout.server.PayoutServer;

/**
 * Scan & pay. The camera's frames are the picture the run names (payout.camera.image); a payment
 * QR opens the payment form, paying it (request 14) is polled (request 11) until it is settled, and its
 * details (request 12) show its payee and reference.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedeemScanPayTest {

    @After
    public void noCameraPicture() {
        System.clearProperty("payout.camera.image");
    }

    @Test
    public void cameraQrPayThenDetails() throws Exception {
        PayoutServer server = RedeemTestSupport.loggedIn(2000);
        // The home answer as the home screen stores it: the scanner's offer grid comes from it.
        JsonObject home = server.data.getAsJsonObject("home").deepCopy();
        home.addProperty("pointValue", "10");
        storedSettings(home.toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        int payments = server.state.payments.size();
        System.setProperty("payout.camera.image",
                RedeemTestSupport.qrPicture("upi://pay?pa=cornershop@okaxis&pn=Corner%20Shop").getAbsolutePath());

        // As the home screen's scanner icon opens it (category screen "50"): no extras.
        Q_OpenScannerActivity scanner = Robolectric.buildActivity(Q_OpenScannerActivity.class, new Intent()).setup().get();
        assertEquals(1, ((RecyclerView) scanner.findViewById(R.id.grid2)).getChildCount());
        waitUntilTicking(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent infoIntent = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Q_ScanInfoActivity.class.getName(), infoIntent.getComponent().getClassName());
        assertEquals("cornershop@okaxis", infoIntent.getStringExtra("upiId"));
        assertEquals("Corner Shop", infoIntent.getStringExtra("name"));
        System.clearProperty("payout.camera.image");

        Q_ScanInfoActivity info = Robolectric.buildActivity(Q_ScanInfoActivity.class, infoIntent).setup().get();
        ((EditText) info.findViewById(R.id.amountInput)).setText("50");
        // 50 Rs. at 10 points a rupee, plus the 2 Rs. charge below 100 Rs.
        assertTrue(((TextView) info.findViewById(R.id.deductionText)).getText().toString().contains("= 520 points"));
        info.findViewById(R.id.payButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.verifyContact).performClick();

        waitUntilTicking(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(payments + 1, server.state.payments.size());
        PayoutServer.Payment payment = server.state.payments.get(server.state.payments.size() - 1);
        assertEquals("cornershop@okaxis", payment.upiId);
        assertEquals(520, payment.points);
        assertEquals("Success", payment.status);
        assertEquals(1480, server.state.user(RedeemTestSupport.USER_ID).points);
        Intent detailsIntent = shadowOf(info).getNextStartedActivity();
        assertEquals(Q_ScanPayDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        assertEquals(payment.txnID, detailsIntent.getStringExtra("txnID"));

        Q_ScanPayDetailsActivity details = Robolectric.buildActivity(Q_ScanPayDetailsActivity.class, detailsIntent).setup().get();
        TextView reference = details.findViewById(R.id.copyText);
        waitUntilTicking(() -> payment.txnID.equals(reference.getText().toString()));
        assertEquals("Success", ((TextView) details.findViewById(R.id.statusText)).getText().toString());
        assertEquals("Corner Shop\ncornershop@okaxis", details.payeeText.getText().toString());
        reference.performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(payment.txnID, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
