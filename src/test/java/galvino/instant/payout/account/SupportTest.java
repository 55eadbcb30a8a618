package galvino.instant.payout.account;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.server;
import static galvino.instant.payout.TestSupport.waitUntil;
import static galvino.instant.payout.account.AccountTestSupport.signedIn;
import static galvino.instant.payout.account.AccountTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.ContactSupportActivity;
import galvino.instant.payout.activity.UserProfileActivity;
import payout.server.PayoutServer;

/** Contact support: a ticket with a screenshot, loading a ticket (request 13), the empty query. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    /** The support screen as the profile's support row opens it (a new ticket). */
    private static ContactSupportActivity openFromProfile() {
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(app(), UserProfileActivity.class)).setup().get();
        profile.rlHistory.performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        return Robolectric.buildActivity(ContactSupportActivity.class, intent).setup().get();
    }

    @Test
    public void ticketWithScreenshotIsRaisedAndItsIdReturned() throws Exception {
        PayoutServer server = server();
        PayoutServer.User u = signedIn(server, "Lata", "Iyer");
        ContactSupportActivity support = openFromProfile();
        assertFalse(support.pickButtonContainer.isEnabled());

        support.extraInput.setText("Payout");
        support.queryInput.setText("My payout has not arrived");
        assertTrue(support.pickButtonContainer.isEnabled());

        // Attach a screenshot through the picker.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        support.findViewById(R.id.supportAttachLayout).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(support).getNextStartedActivityForResult();
        File png = File.createTempFile("shot", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(support).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        tap(support.pickButtonContainer);
        waitUntil(() -> server.state.tickets.stream().anyMatch(t -> t.userId.equals(u.userId)));
        PayoutServer.Ticket ticket = server.state.tickets.stream().filter(t -> t.userId.equals(u.userId)).findFirst().get();
        assertEquals("My payout has not arrived", ticket.query);
        assertEquals("Payout", ticket.subject);
        assertEquals(1, ticket.screenshots.size());

        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv9) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.tv9).performClick();
        assertTrue(support.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(support).getResultCode());
        assertEquals(ticket.ticketId, shadowOf(support).getResultIntent().getStringExtra("ticketId"));
    }

    @Test
    public void ticketIsLoadedAndAnEditedQuerySent() {
        PayoutServer server = server();
        PayoutServer.User u = signedIn(server, "Om", "Sethi");
        PayoutServer.Ticket t = new PayoutServer.Ticket();
        t.ticketId = "TK" + u.userId;
        t.userId = u.userId;
        t.emailId = u.emailId;
        t.subject = "Redeem";
        t.query = "Where is my voucher?";
        t.withdrawId = "W1";
        t.transactionId = "TX1";
        t.date = "2024-01-03 10:00:00";
        server.state.tickets.add(t);
        // As the redeem history's "check ticket status" row opens it.
        Intent intent = new Intent(app(), ContactSupportActivity.class).putExtra("withdrawId", "W1")
                .putExtra("transactionId", "TX1").putExtra("ticketId", t.ticketId);
        ContactSupportActivity support = Robolectric.buildActivity(ContactSupportActivity.class, intent).setup().get();

        waitUntil(() -> "Where is my voucher?".equals(support.queryInput.getText().toString()));
        assertFalse(support.pickButtonContainer.isEnabled());
        assertEquals("Submit", support.headerText.getText().toString());

        support.queryInput.setText("Where is my voucher? It has been a week.");
        assertEquals("Submit Changes", support.headerText.getText().toString());
        tap(support.pickButtonContainer);
        waitUntil(() -> t.messages.size() == 1);
        assertEquals("Where is my voucher? It has been a week.", t.messages.get(0).get("description").getAsString());
    }

    @Test
    public void emptyQueryIsRefused() {
        PayoutServer server = server();
        signedIn(server, "Kabir", "Singh");
        int before = server.state.tickets.size();
        ContactSupportActivity support = openFromProfile();

        support.queryInput.setText("   ");
        assertFalse(support.pickButtonContainer.isEnabled());
        tap(support.pickButtonContainer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, server.state.tickets.size());
        assertFalse(support.isFinishing());
    }
}
