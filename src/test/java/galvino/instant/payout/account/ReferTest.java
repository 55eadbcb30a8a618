package galvino.instant.payout.account;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.count;
import static galvino.instant.payout.TestSupport.nextStarted;
import static galvino.instant.payout.TestSupport.server;
import static galvino.instant.payout.TestSupport.waitUntil;
import static galvino.instant.payout.account.AccountTestSupport.referralRow;
import static galvino.instant.payout.account.AccountTestSupport.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.refer.listeners.ReferHistoryScrollListener;
import galvino.instant.payout.Fragment.InviteFragment;
import galvino.instant.payout.Fragment.ReferHistoryFragment;
import galvino.instant.payout.activity.Q_ReferAndEarnPointActivity;
import galvino.instant.payout.activity.Q_ReferFriendHistory;
import galvino.instant.payout.activity.UserProfileActivity;
import galvino.instant.payout.util.AppUtils;
import payout.server.PayoutServer;

/** Refer & earn (request 24, paged request 26): code, copy, share, history pages. */
@RunWith(RobolectricTestRunner.class)
public class ReferTest {

    /** The refer screen as the profile's refer row opens it (no extras). */
    private static Q_ReferAndEarnPointActivity openRefer() {
        return Robolectric.buildActivity(Q_ReferAndEarnPointActivity.class,
                new Intent(app(), Q_ReferAndEarnPointActivity.class)).setup().get();
    }

    @Test
    public void inviteTabShowsTheCodeCopiesItAndShares() {
        PayoutServer server = server();
        PayoutServer.User u = signedIn(server, "Sara", "Khan");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Q_ReferAndEarnPointActivity refer = openRefer();
        InviteFragment invite = refer.inviteFragment;
        waitUntil(() -> u.referralCode.equals(invite.salesPrice.getText().toString()));

        // Copy the code.
        invite.clickOption5.performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(u.referralCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied the Code", ShadowToast.getTextOfLatestToast());

        // Share to WhatsApp: the invite image is fetched into public Pictures (ShareImageTask) and
        // the invite goes to that app. (Robolectric keeps public Pictures outside its external
        // storage root, so FileProvider refuses the file there and the task shares the text alone;
        // on a device the image goes along.)
        invite.clickOption6.performClick();
        Intent chooser = nextStarted(refer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(u.referralCode));
        File cached = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "share.png");
        assertTrue(cached.length() > 0);

        // Share through the chooser: no app picked.
        assertTrue(cached.delete());
        invite.clickOption1.performClick();
        Intent any = nextStarted(refer).getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(any.getPackage());
        assertTrue(any.getStringExtra(Intent.EXTRA_TEXT).contains(u.referralCode));
    }

    @Test
    public void historyTabAppendsTheNextPage() {
        PayoutServer server = server();
        PayoutServer.User u = signedIn(server, "Dev", "Patel");
        for (int i = 1; i <= 12; i++) {
            referralRow(u, i);
        }
        Q_ReferAndEarnPointActivity refer = openRefer();
        ReferHistoryFragment history = refer.referHistoryFragment;
        waitUntil(() -> count(history.recyclerView) == 10);
        assertEquals(1, history.currentPage);
        assertEquals(2, history.totalPage);

        // Scrolled to the end: the listener asks for page 2, which is added below page 1.
        View content = history.scrollView.getChildAt(0);
        new ReferHistoryScrollListener(history).onScrollChange(history.scrollView, 0,
                content.getMeasuredHeight() - history.scrollView.getMeasuredHeight(), 0, 0);
        waitUntil(() -> count(history.recyclerView) == 12);
        assertEquals(2, history.currentPage);
    }

    @Test
    public void friendHistoryScreenGetsItsOwnAnswer() {
        PayoutServer server = server();
        PayoutServer.User u = signedIn(server, "Isha", "Roy");
        for (int i = 1; i <= 3; i++) {
            referralRow(u, i);
        }
        // No screen of the tree starts it; AppUtils.openScreen does, for screen "23".
        UserProfileActivity from = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(app(), UserProfileActivity.class)).setup().get();
        AppUtils.openScreen(from, AppUtils.SCREEN_REFER_HISTORY);
        Intent intent = nextStarted(from);
        assertEquals(Q_ReferFriendHistory.class.getName(), intent.getComponent().getClassName());
        Q_ReferFriendHistory friends = Robolectric.buildActivity(Q_ReferFriendHistory.class, intent).setup().get();
        RecyclerView list = friends.findViewById(galvino.instant.payout.R.id.recyclerViewFriends);
        waitUntil(() -> count(list) == 3);
        assertEquals(View.GONE, friends.progressBar.getVisibility());
    }
}
