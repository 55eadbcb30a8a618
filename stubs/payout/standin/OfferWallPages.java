// Support for the offer-wall kit stand-ins (Privonor, AlvaRel, Playtime/ValmeNex): the address of
// the offer-wall page their activities load. The real kits load their own servers' pages; here the
// page is on this machine: the setting payout.offerwall.url / PAYOUT_OFFERWALL_URL, else the app's
// base URL setting (payout.base.url / PAYOUT_BASE_URL, as UrlControl's native part reads it) with
// "pages/offerwall-<kit>", which the server replacement serves.
package payout.standin;

import android.net.Uri;

import static payout.server.PayoutServer.setting;

public final class OfferWallPages {
    private static final String DEFAULT_BASE = "http://127.0.0.1:8765/";

    private OfferWallPages() {
    }

    /** The page of one kit, with the given query pairs (name, value, name, value, ...). */
    public static String url(String kit, String... query) {
        String url = setting("payout.offerwall.url", "PAYOUT_OFFERWALL_URL", null);
        if (url == null) {
            String base = setting("payout.base.url", "PAYOUT_BASE_URL", DEFAULT_BASE);
            url = (base.endsWith("/") ? base : base + "/") + "pages/offerwall-" + kit;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (int i = 0; i + 1 < query.length; i += 2) {
            builder.appendQueryParameter(query[i], query[i + 1] == null ? "" : query[i + 1]);
        }
        return builder.build().toString();
    }
}
