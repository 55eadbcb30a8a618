package galvino.instant.payout.activity;

import static galvino.instant.payout.TestSupport.prefs;
import static galvino.instant.payout.activity.StartTestSupport.runSplash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galvino.instant.payout.TestSupport;
import payout.server.PayoutServer;

/** The consent screen the splash opens on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class StartConsentTest {
    private static TermsConditionActivity openFromSplash() {
        Intent fromSplash = runSplash();
        assertEquals(TermsConditionActivity.class.getName(), fromSplash.getComponent().getClassName());
        return Robolectric.buildActivity(TermsConditionActivity.class, fromSplash).setup().get();
    }

    @Test
    public void acceptWithTheBoxCheckedStoresConsentAndGoesToLogin() {
        TestSupport.server();
        TermsConditionActivity terms = openFromSplash();
        terms.agreeCheckBox.performClick();
        assertTrue(terms.agreeCheckBox.isChecked());
        assertTrue(terms.acceptButton.isEnabled());
        terms.acceptButton.performClick();
        assertTrue(prefs().getBoolean("isUserConsentAccepted", false));
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(Quick_LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void termsAndPrivacyOpenTheServersPages() {
        PayoutServer server = TestSupport.server();
        TermsConditionActivity terms = openFromSplash();
        terms.termsTextView.performClick();
        Intent page = shadowOf(terms).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "pages/terms", page.getStringExtra("url"));
        terms.privacyTextView.performClick();
        page = shadowOf(terms).getNextStartedActivity();
        assertEquals(server.baseUrl() + "pages/privacy", page.getStringExtra("url"));
        // The page opens in the in-app browser with its title.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("Privacy Policy", web.titleText.getText().toString());
    }

    @Test
    public void acceptWithoutTheBoxIsRefused() {
        TestSupport.server();
        TermsConditionActivity terms = openFromSplash();
        assertFalse(terms.agreeCheckBox.isChecked());
        terms.acceptButton.performClick();
        assertFalse(prefs().getBoolean("isUserConsentAccepted", false));
        assertNull(shadowOf(terms).getNextStartedActivity());
        assertFalse(terms.isFinishing());
    }
}
