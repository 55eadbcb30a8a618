package offerwall.web;

import android.webkit.WebViewClient;

import com.valmenex.activity.PlaytimeOfferWallActivity;

/**
 * The offer wall's page client: it keeps the wall activity, whose kit preferences hold the consent
 * text TaskRunnable case 11 shows.
 */
public final class WebViewClientImpl extends WebViewClient {
    public final PlaytimeOfferWallActivity activity;

    public WebViewClientImpl(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }
}
