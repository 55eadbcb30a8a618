package galvino.instant.payout.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.widget.NestedScrollView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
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

    /** The scroll view reports its bottom to the listener the screen set, as a scroll to the end does. */
    static void scrollToBottom(NestedScrollView scrollView) throws Exception {
        Field f = NestedScrollView.class.getDeclaredField("mOnScrollChangeListener");
        f.setAccessible(true);
        NestedScrollView.OnScrollChangeListener listener = (NestedScrollView.OnScrollChangeListener) f.get(scrollView);
        int bottom = scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight();
        listener.onScrollChange(scrollView, 0, bottom, 0, 0);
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
