package kits;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.waitUntil;
import static kits.KitsTestSupport.rowIds;
import static kits.KitsTestSupport.valmeNexPrefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmenex.UsageTrackingService;
import com.valmenex.ValmeNex;
import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import galvino.instant.payout.TestSupport;
import galvino.instant.payout.util.AppUtils;
import offerwall.runnable.OfferWallJsBridge;
import payout.server.PayoutServer;
import util.DeviceInfo;

/**
 * The Playtime offer wall as the app opens it (the home item with screen number
 * AppUtils.SCREEN_PLAYTIME), its page from the server replacement and the JavaScript bridge the
 * page calls.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallBridgeTest {
    private static final int OP_GET_USAGE_STATS = 43;
    private PayoutServer server;

    @Before
    public void start() {
        server = TestSupport.server();
        valmeNexPrefs(0);
        // As on a fresh device, usage access is not granted (Robolectric allows every op by default).
        shadowOf(app().getSystemService(AppOpsManager.class))
                .setMode(OP_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_DEFAULT);
        ValmeNex.getInstance().context = app();
        // A fresh install: no PartnerApps rows (the kit's database object outlives a test in this JVM).
        AppDatabase.a(app()).clearAllTables();
        // No click in the last second (the debounce is a static compared with SystemClock, which
        // Robolectric restarts near 0 for each test).
        PlaytimeOfferWallActivity.lastClickTime = SystemClock.elapsedRealtime() - 1000;
    }

    @After
    public void stop() {
        ValmeNex.getInstance().stopTimer();
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A bridge call on its own thread, as a WebView's JavaScript makes it (not the main thread). */
    private static <T> T jsCall(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        Thread thread = new Thread(task, "JavaBridge");
        thread.start();
        thread.join(20000);
        return task.get(1, TimeUnit.SECONDS);
    }

    /** A void bridge call on its own thread; then the main thread runs what it posted. */
    private static void js(Runnable call) throws Exception {
        jsCall(() -> {
            call.run();
            return null;
        });
        idle();
    }

    /** Opens the wall the way the home screen's "Play & earn" item does, and builds the started activity. */
    private static PlaytimeOfferWallActivity openWall() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openScreen(home, AppUtils.SCREEN_PLAYTIME);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull("the home item opens the offer wall", started);
        assertEquals(PlaytimeOfferWallActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PlaytimeOfferWallActivity.class, started).setup().get();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    /** The offers the page hands to the bridge: its "var offers = [...];" line. */
    private static JsonArray pageOffers(String page) {
        int start = page.indexOf("var offers = ") + "var offers = ".length();
        int end = page.indexOf(";\n", start);
        return JsonParser.parseString(page.substring(start, end).replace("<\\/", "</")).getAsJsonArray();
    }

    private static JsonObject offer(JsonArray offers, int id) {
        for (int i = 0; i < offers.size(); i++) {
            if (offers.get(i).getAsJsonObject().get("task_offer_id").getAsInt() == id) return offers.get(i).getAsJsonObject();
        }
        throw new AssertionError("no offer " + id + " on the page");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** What the page's clickOffer(i) passes to Android.onOfferClicked. */
    private static void clickOffer(OfferWallJsBridge bridge, JsonObject o) throws Exception {
        String type = str(o, "offer_type_id");
        String ongoing = type.equals("2") || type.equals("3") ? o.toString() : "";
        js(() -> bridge.onOfferClicked(str(o, "task_offer_id"), str(o, "action_type"), str(o, "url"), type, o.toString(),
                str(o, "package_id"), o.has("timer_minutes") ? o.get("timer_minutes").getAsInt() : 0, ongoing));
        idle();
    }

    private static void grantUsageAccess() {
        shadowOf(app().getSystemService(AppOpsManager.class))
                .setMode(OP_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static List<WorkInfo> usageWork() throws Exception {
        return WorkManager.getInstance(app()).getWorkInfosForUniqueWork("CHECK_USAGE_STATUS_WORKER_42").get();
    }

    private static long clickTime(int offerId) {
        try (Cursor c = AppDatabase.a(app()).getOpenHelper().getReadableDatabase()
                .query("SELECT click_time FROM PartnerApps WHERE task_offer_id = " + offerId)) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    private static SharedPreferences kitPrefs() {
        return app().getSharedPreferences(ValmeNex.getInstance().getPName(), 0);
    }

    @Test
    public void bridgeMethodsDoWhatTheySay() throws Exception {
        PlaytimeOfferWallActivity wall = openWall();
        ShadowWebView web = shadowOf(wall.webView);
        String url = web.getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "pages/offerwall-playtime?app_id=42&user_id=1001"));
        OfferWallJsBridge bridge = (OfferWallJsBridge) web.getJavascriptInterface("Android");
        assertSame(wall.bridge, bridge);
        String page = get(url);
        assertTrue(page.contains("Android.onOfferClicked(") && page.contains("Puzzle game"));

        // Consent, usage access and install state, as the page reads them.
        assertEquals(0, (int) jsCall(() -> bridge.isConsentAccepted()));
        kitPrefs().edit().putBoolean("IS_CONSENT_GIVEN", true).commit();
        assertEquals(1, (int) jsCall(() -> bridge.isConsentAccepted()));
        assertEquals(0, (int) jsCall(() -> bridge.isUsagePermissionGiven()));
        grantUsageAccess();
        assertEquals(1, (int) jsCall(() -> bridge.isUsagePermissionGiven()));
        assertEquals(0, (int) jsCall(() -> bridge.isAppInstalled("com.example.puzzle")));
        PackageInfo puzzle = new PackageInfo();
        puzzle.packageName = "com.example.puzzle";
        shadowOf(app().getPackageManager()).installPackage(puzzle);
        assertEquals(1, (int) jsCall(() -> bridge.isAppInstalled("com.example.puzzle")));

        js(() -> bridge.showToast("Offer unlocked"));
        assertEquals("Offer unlocked", ShadowToast.getTextOfLatestToast());

        // showHTML: a page holding a blocked entry is swapped for the offline page.
        js(() -> bridge.showHTML(page));
        assertEquals(url, web.getLastLoadedUrl());
        wall.blockedUrls.add("Puzzle game");
        js(() -> bridge.showHTML(page));
        assertEquals("file:///android_asset/no_internet.html", web.getLastLoadedUrl());

        // The details screen (offer action 2) opens in the wall; the page's Back closes it.
        clickOffer(bridge, offer(pageOffers(page), 905));
        assertTrue(wall.detailsOpen);
        assertTrue(web.getLastLoadedUrl().endsWith("pages/offerwall-playtime/details?offer_id=905"));
        js(() -> bridge.closeDetailsScreen());
        assertFalse(wall.detailsOpen);

        // Tracking: the worker is enqueued and the usage service started; stopping cancels both.
        while (shadowOf(app()).getNextStartedService() != null) { }
        js(() -> bridge.startForegroundServiceAndWorkManager());
        waitUntil(() -> {
            try {
                return !usageWork().isEmpty() && usageWork().get(0).getState() == WorkInfo.State.ENQUEUED;
            } catch (Exception e) {
                return false;
            }
        });
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(UsageTrackingService.class.getName(), service.getComponent().getClassName());
        assertEquals("ACTION.START", service.getAction());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app(), UsageTrackingService.class);
        shadowOf(app().getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        ValmeNex.getInstance().setTimer();
        idle();
        assertNotNull(ValmeNex.getInstance().timer);
        js(() -> bridge.stopForegroundService());
        assertNull(ValmeNex.getInstance().timer);
        assertEquals("ACTION.STOP", shadowOf(app()).getNextStartedService().getAction());

        js(() -> bridge.stopForegroundServiceAndWorkManager());
        waitUntil(() -> {
            try {
                return usageWork().get(0).getState() == WorkInfo.State.CANCELLED;
            } catch (Exception e) {
                return false;
            }
        });

        // syncData: one more sync with the kit's server (the usage worker may have synced already).
        long syncs = KitsTestSupport.kitEvents(server, "offer.sync");
        js(() -> bridge.syncData());
        waitUntil(() -> KitsTestSupport.kitEvents(server, "offer.sync") > syncs);

        // Reload: this wall finishes and a new one starts; closeOfferWall finishes that one.
        js(() -> bridge.onReloadOfferwall());
        assertTrue(wall.isFinishing());
        Intent reopened = shadowOf(wall).getNextStartedActivity();
        assertEquals(PlaytimeOfferWallActivity.class.getName(), reopened.getComponent().getClassName());
        PlaytimeOfferWallActivity second = Robolectric.buildActivity(PlaytimeOfferWallActivity.class, reopened).setup().get();
        js(() -> second.bridge.closeOfferWall());
        assertTrue(second.isFinishing());
    }

    @Test
    public void offerClickSavesTheOfferAndRunsItsAction() throws Exception {
        PlaytimeOfferWallActivity wall = openWall();
        ShadowWebView web = shadowOf(wall.webView);
        OfferWallJsBridge bridge = (OfferWallJsBridge) web.getJavascriptInterface("Android");
        String wallUrl = web.getLastLoadedUrl();
        JsonArray offers = pageOffers(get(wallUrl));
        JsonObject puzzle = offer(offers, 901);

        // Without usage access a playtime offer only asks for it.
        clickOffer(bridge, puzzle);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        assertTrue(shadowOf(ask).getMessage().toString().contains("Usage Access Permission"));
        assertFalse(rowIds().contains(901));

        // Action 6: the offer is saved into PartnerApps, the store page opens and the click is pinged.
        grantUsageAccess();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clickOffer(bridge, puzzle);
        waitUntil(() -> rowIds().equals(Collections.singletonList(901)));
        try (Cursor c = AppDatabase.a(app()).getOpenHelper().getReadableDatabase()
                .query("SELECT package_id, offer_type_id FROM PartnerApps WHERE task_offer_id = 901")) {
            assertTrue(c.moveToFirst());
            assertEquals("com.example.puzzle", c.getString(0));
            assertEquals("2", c.getString(1));
        }
        assertTrue(clickTime(901) > 0);
        Intent store = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.puzzle", store.getDataString());
        waitUntil(() -> KitsTestSupport.kitEvents(server, "offer.track") == 1);
        JsonObject ping = KitsTestSupport.kitEventList(server, "offer.track").get(0).getAsJsonObject("query");
        assertEquals("901", ping.get("offer_id").getAsString());
        assertTrue(ping.get("click_time").getAsString().matches("\\d+"));
        assertEquals(1, kitPrefs().getInt("ONGOING_OFFER_COUNT", 0));
        assertEquals(puzzle.toString(), kitPrefs().getString("LATEST_ONGOING_OFFER", ""));
        // An ongoing offer starts usage tracking: its worker (WorkManager started with the app) and its service.
        waitUntil(() -> {
            try {
                return usageWork().stream().anyMatch(w -> w.getState() == WorkInfo.State.ENQUEUED);
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(UsageTrackingService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        // The page's "Refresh progress" (syncData): the server's offer keeps the pinged click time.
        js(() -> bridge.syncData());
        long pinged = Long.parseLong(ping.get("click_time").getAsString());
        waitUntil(() -> !kitPrefs().getBoolean("IS_SYNC_IN_PROGRESS", true) && clickTime(901) == pinged);

        // The other action types, each as its offer on the page asks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clickOffer(bridge, offer(offers, 902));
        waitUntil(() -> rowIds().contains(902));
        Intent opened = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(server.baseUrl() + "pages/offer-guide", opened.getDataString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clickOffer(bridge, offer(offers, 903));
        waitUntil(() -> rowIds().contains(903));
        Intent tab = shadowOf(wall).getNextStartedActivity();
        assertEquals(server.baseUrl() + "pages/offer-quiz", tab.getDataString());
        assertTrue("a custom tab", tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertNotNull("the countdown runs", wall.countdownTimer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clickOffer(bridge, offer(offers, 903));
        assertEquals("Offer is already running", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clickOffer(bridge, offer(offers, 904));
        waitUntil(() -> rowIds().contains(904));
        assertTrue(DeviceInfo.dialog.isShowing());
        assertEquals(server.baseUrl() + "pages/offer-survey", shadowOf(DeviceInfo.webView).getLastLoadedUrl());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clickOffer(bridge, offer(offers, 906));
        waitUntil(() -> rowIds().contains(906));
        assertEquals(server.baseUrl() + "pages/offerwall-playtime?offer_id=906&is_offer_installed=0", web.getLastLoadedUrl());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clickOffer(bridge, offer(offers, 907));
        waitUntil(() -> rowIds().contains(907));
        Intent launch = shadowOf(wall).getNextStartedActivity();
        assertNotNull("the app, or its store page when it is not installed", launch);
        assertEquals("market://details?id=com.example.puzzle", launch.getDataString());
        // Action 5 also starts the kit's sync timer, whose first tick replaces the rows with the server's list.
        waitUntil(() -> !kitPrefs().getBoolean("IS_SYNC_IN_PROGRESS", false));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clickOffer(bridge, offer(offers, 908));
        waitUntil(() -> rowIds().contains(908));
        assertEquals(server.baseUrl() + "pages/offerwall-playtime?tab=all", web.getLastLoadedUrl());
    }
}
