package galvino.instant.payout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import galvino.instant.payout.activity.SplashScreenActivity;
import galvino.instant.payout.util.ApiClient;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.UserDetails;
import payout.server.PayoutServer;

/**
 * Steps every test shares: the server replacement in this JVM, waiting for its answers, the next started
 * screen, a logged-in user, the stored preferences and list rows. The area classes (activity/StartTestSupport,
 * account/AccountTestSupport, kits/KitsTestSupport, ...) keep only what their own screens need.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's preference file (AppUtils.PREFERENCES_NAME). */
    public static SharedPreferences prefs() {
        return app().getSharedPreferences(AppUtils.PREFERENCES_NAME, 0);
    }

    /** The settings answer as the splash screen stores it ("HomeData": point value, task balance, page links). */
    public static void storedSettings(String json) {
        prefs().edit().putString("HomeData", json).commit();
    }

    /** Starts the server replacement on a free port; the app and every kit talk to it. */
    public static PayoutServer server() {
        return server(0);
    }

    /**
     * The host's part that Robolectric skips (its issue 8461): as Android does in a new process before the
     * first screen, creates each content provider that the manifest declares (WorkManager's startup
     * initializer, ProcessLifecycleOwner's). The statics these keep outlive Robolectric's test but not a
     * process, so each run starts them as a new process has them.
     */
    public static void startHost() {
        try {
            setStatic("androidx.startup.AppInitializer", "sInstance", null);
            setStatic("androidx.work.impl.WorkManagerImpl", "sDefaultInstance", null);
            setStatic("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance", null);
            Object owner = ProcessLifecycleOwner.get();
            setField(owner, "mStartedCounter", 0);
            setField(owner, "mResumedCounter", 0);
            setField(owner, "mPauseSent", true);
            setField(owner, "mStopSent", true);
            // A device's network that reaches the internet is validated; Robolectric's default one is not,
            // and WorkManager holds back work that needs a connection until it is.
            ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void setStatic(String className, String name, Object value) throws ReflectiveOperationException {
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void setField(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Starts the server replacement on this port (0: a free one) and points the app's base URL at it; every
     * test and the start command begin here, so the host's part (startHost) runs here too.
     */
    public static PayoutServer server(int port) {
        startHost();
        PayoutServer server = PayoutServer.start(port);
        System.setProperty("payout.base.url", server.baseUrl());
        // Each kit's base URL follows payout.base.url unless its own setting is given.
        System.clearProperty("melrafen.base.url");
        System.clearProperty("valmenex.base.url");
        System.clearProperty("analytics.base.url");
        // Retrofit keeps the base URL it was built with: rebuild it for this server.
        ApiClient.retrofit = null;
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp and handler threads). */
    public static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, null);
    }

    /**
     * As waitUntil, but each round also moves the main looper's clock on by 100 ms, for screens whose next
     * step is posted with a delay (a submit 1.5 s after its check, a status poll).
     */
    public static void waitUntilTicking(BooleanSupplier condition) {
        waitUntil(condition, Duration.ofMillis(100));
    }

    private static void waitUntil(BooleanSupplier condition, Duration tick) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            if (tick == null) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(tick);
            }
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the given one starts and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The launcher intent the system sends. */
    public static Intent launcherIntent() {
        Context context = app();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent != null ? intent : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context, SplashScreenActivity.class);
    }

    /**
     * The user logged in on both sides, as a login leaves them: the token live on the server, and the user's
     * details stored on the device (AppUtils.saveUserDetails, as the login screen stores the answer).
     */
    public static PayoutServer.User logIn(PayoutServer server, PayoutServer.User u, String token) {
        synchronized (server.state) {
            u.token = token;
            server.state.tokens.put(token, u.userId);
        }
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.userId);
        d.addProperty("userToken", u.token);
        d.addProperty("emailId", u.emailId);
        d.addProperty("firstName", u.firstName);
        d.addProperty("lastName", u.lastName);
        d.addProperty("referralCode", u.referralCode);
        d.addProperty("earningPoint", String.valueOf(u.points));
        d.addProperty("isMobileVerified", u.mobileVerified ? "1" : "0");
        AppUtils.saveUserDetails(app(), new Gson().fromJson(d, UserDetails.class));
        return u;
    }

    /** How many rows the list's adapter holds (0 before it has one). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out (it may sit in a scroll view that gives it no size) and returns the row's view holder. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " is not laid out");
        return holder;
    }

    /** The row's view, the list laid out. */
    public static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    /** Lays the list out and clicks the first view of the row that has a click listener, as a tap on the row does. */
    public static void clickRow(RecyclerView list, int position) {
        View target = firstClickable(row(list, position));
        if (target == null) throw new AssertionError("row " + position + " has no click listener");
        target.performClick();
    }

    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstClickable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
