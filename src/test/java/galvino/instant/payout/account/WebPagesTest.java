package galvino.instant.payout.account;

import static galvino.instant.payout.TestSupport.app;
import static galvino.instant.payout.TestSupport.server;
import static galvino.instant.payout.TestSupport.storedSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Quick_LoginActivity;
import galvino.instant.payout.activity.TermsConditionActivity;
import galvino.instant.payout.activity.WebViewActivity;
import payout.server.PayoutServer;
import webclient.WebViewClientImpl;

/** Web pages: the terms screen's and the login screen's links open WebViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /** The settings answer as the splash stores it, with the two page links from the server's data. */
    private static JsonObject storeSettings(PayoutServer server) {
        JsonObject home = server.data.getAsJsonObject("home");
        JsonObject settings = new JsonObject();
        settings.addProperty("termsConditionUrl", home.get("termsConditionUrl").getAsString());
        settings.addProperty("privacyPolicy", home.get("privacyPolicy").getAsString());
        storedSettings(settings.toString());
        return settings;
    }

    @Test
    public void termsLinkLoadsThePageAndBackWalksHistoryThenCloses() {
        PayoutServer server = server();
        String termsUrl = storeSettings(server).get("termsConditionUrl").getAsString();
        TermsConditionActivity terms = Robolectric.buildActivity(TermsConditionActivity.class,
                new Intent(app(), TermsConditionActivity.class)).setup().get();
        terms.termsTextView.performClick();
        Intent intent = shadowOf(terms).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf(web.webView);
        assertEquals(termsUrl, page.getLastLoadedUrl());
        assertEquals(app().getString(R.string.terms_conditions_title), web.titleText.getText().toString());
        assertTrue(page.getWebViewClient() instanceof WebViewClientImpl);
        assertNotNull(page.getJavascriptInterface("Android_GZP"));

        // Back goes back in the page history first, then closes the screen.
        page.setCanGoBack(true);
        web.backButton.performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        page.setCanGoBack(false);
        web.backButton.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void loginPrivacyLinkOpensThePrivacyPage() {
        PayoutServer server = server();
        String privacyUrl = storeSettings(server).get("privacyPolicy").getAsString();
        Quick_LoginActivity login = Robolectric.buildActivity(Quick_LoginActivity.class,
                new Intent(app(), Quick_LoginActivity.class)).setup().get();
        Spanned text = (Spanned) login.termsText.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(login.termsText);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Privacy Policy", intent.getStringExtra("title"));
        assertEquals(privacyUrl, intent.getStringExtra("url"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(privacyUrl, shadowOf(web.webView).getLastLoadedUrl());
    }
}
