package galvino.instant.payout.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import galvino.instant.payout.TestSupport;
import payout.server.PayoutServer;

/**
 * Steps of the redeem tests only (the shared ones are in galvino.instant.payout.TestSupport): their user, the
 * scroll to the end of a history, QR pictures.
 */
final class RedeemTestSupport {
    static final String USER_ID = "1003";
    static final String TOKEN = "redeem-test-token";

    private RedeemTestSupport() {
    }

    /** The server replacement on a free port, seed user 1003 logged in on both sides with these points. */
    static PayoutServer loggedIn(int points) {
        // A device has been up a while: the screens drop taps within 1 s of elapsedRealtime 0 (their double-tap guard).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        PayoutServer server = TestSupport.server();
        PayoutServer.User user = server.state.user(USER_ID);
        user.points = points;
        TestSupport.logIn(server, user, TOKEN);
        return server;
    }

    /** A finger drags the laid-out scroll view up until it stops at its bottom, as a user scrolls to the end. */
    static void scrollToBottom(NestedScrollView scrollView) {
        TestSupport.waitUntil(() -> scrollView.isLaidOut() && !scrollView.isLayoutRequested());
        float x = scrollView.getWidth() / 2f;
        float y = scrollView.getHeight() - 1;
        long t = SystemClock.uptimeMillis();
        scrollView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 40; i++) {
            scrollView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - i * 200, 0));
        }
        scrollView.dispatchTouchEvent(MotionEvent.obtain(t, t + 2050, MotionEvent.ACTION_UP, x, y - 8000, 0));
    }

    /** A PNG picture of a QR code with this text (needs the native graphics mode). */
    static File qrPicture(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
