package kits;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.waitUntil;
import static kits.KitsTestSupport.rowIds;
import static kits.KitsTestSupport.seedStaleRow;
import static kits.KitsTestSupport.valmeNexPrefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;

import com.valmenex.UsageTrackingAlarmReceiver;
import com.valmenex.UsageTrackingService;
import com.valmenex.ValmeNex;
import com.valmenex.activity.PlaytimeOfferWallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;

import offerwall.runnable.OfferWallJsBridge;
import galvino.instant.payout.TestSupport;
import payout.server.PayoutServer;

/** Usage tracking and the offer sync against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class UsageTrackingSyncTest {
    private PayoutServer server;

    @Before
    public void start() {
        server = TestSupport.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    // The service started by its START intent arms the alarm; the alarm's broadcast reaches the
    // receiver, whose sync (SyncCallback -> BackgroundTask 7) replaces the PartnerApps rows.
    @Test
    public void serviceStartArmsAlarmWhoseSyncReplacesRows() {
        valmeNexPrefs(1);
        seedStaleRow();
        Intent startIntent = new Intent(app(), UsageTrackingService.class).setAction("ACTION.START");
        Robolectric.buildService(UsageTrackingService.class, startIntent).create().startCommand(0, 1);

        ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("START arms the usage alarm", alarm);
        assertEquals(10, app().getSharedPreferences(ValmeNex.getInstance().getPName(), 0).getInt("ALARM_MANAGER_COUNT", 0));

        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(UsageTrackingAlarmReceiver.class.getName(), fired.getComponent().getClassName());
        new UsageTrackingAlarmReceiver().onReceive(app(), fired);

        waitUntil(() -> rowIds().equals(Collections.singletonList(901)));
        assertTrue(KitsTestSupport.kitEvents(server, "offer.sync") >= 1);
    }

    // The page calls syncData() on the bridge of the offer wall: one sync, whose answer
    // (SyncResponseCallback mode 0 -> BackgroundTask 6) replaces the PartnerApps rows.
    @Test
    public void bridgeSyncDataReplacesRows() {
        valmeNexPrefs(0);
        seedStaleRow();
        PlaytimeOfferWallActivity wall = Robolectric.buildActivity(PlaytimeOfferWallActivity.class).setup().get();
        ((OfferWallJsBridge) wall.bridge).syncData();

        waitUntil(() -> rowIds().equals(Collections.singletonList(901)));
        assertEquals(1, KitsTestSupport.kitEvents(server, "offer.sync"));
    }
}
