package galvino.instant.payout.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import galvino.instant.payout.util.ApiClient;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.UserDetails;
import payout.server.PayoutServer;

/** Shared steps of the redeem tests: the server in this JVM, a logged-in seed user, waiting, rows, QR pictures. */
final class RedeemTestSupport {
    static final String USER_ID = "1003";
    static final String TOKEN = "redeem-test-token";

    private RedeemTestSupport() {
    }

    /** The server replacement on a free port, seed user 1003 logged in on both sides with these points. */
    static PayoutServer loggedIn(int points) {
        // A device has been up a while: the screens drop taps within 1 s of elapsedRealtime 0 (their double-tap guard).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        PayoutServer server = PayoutServer.start(0);
        System.setProperty("payout.base.url", server.baseUrl());
        ApiClient.retrofit = null;
        PayoutServer.User user = server.state.user(USER_ID);
        user.points = points;
        user.token = TOKEN;
        server.state.tokens.put(TOKEN, USER_ID);
        Context app = RuntimeEnvironment.getApplication();
        UserDetails details = new Gson().fromJson("{\"userId\":\"" + USER_ID + "\",\"userToken\":\"" + TOKEN
                + "\",\"firstName\":\"Ravi\",\"earningPoint\":\"" + points + "\"}", UserDetails.class);
        AppUtils.saveUserDetails(app, details);
        AppUtils.saveUserToken(app, TOKEN);
        return server;
    }

    /** The settings answer the splash screen stores (point value, task balance). */
    static void storedSettings(String json) {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppUtils.PREFERENCES_NAME, 0).edit()
                .putString("HomeData", json).commit();
    }

    /** Runs the main looper (its clock moving on) until the condition holds; answers come on OkHttp threads. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out and returns the view holder of a row. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Clicks the first view of the row that has a click listener, as a tap on the row does. */
    static void clickRow(RecyclerView list, int position) {
        View target = firstClickable(row(list, position).itemView);
        if (target == null) throw new AssertionError("row " + position + " has no click listener");
        target.performClick();
    }

    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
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
