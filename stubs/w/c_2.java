package w;

// Stands in for the Play Install Referrer client (com.android.installreferrer's
// InstallReferrerClientImpl, which the first commit names w.c_2: SplashScreenActivity.referrerClient,
// read and closed by app.handlers.SplashCompleteListener). The real client binds to the Play Store's
// referrer service, which this machine does not have. Here the referrer text comes from the setting
// payout.install.referrer (system property) / PAYOUT_INSTALL_REFERRER (environment), for example
// "utm_source=app_referral&utm_content=AB12CD"; without it the setup answers SERVICE_UNAVAILABLE (1),
// as the real client does when no Play Store is installed.

import android.content.Context;
import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

public final class c_2 {
    /** Client state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int b;
    /** The application context. */
    public Object c;
    /** The connected referrer "service": here the referrer text. */
    public Object d;
    /** The service connection; none is bound here, so endConnection has nothing to unbind. */
    public Object e;

    public c_2(Context context) {
        this.c = context.getApplicationContext();
    }

    /** startConnection: answers the listener at once. */
    public final void a(InstallReferrerStateListener listener) {
        String referrer = payout.server.PayoutServer.setting("payout.install.referrer", "PAYOUT_INSTALL_REFERRER", null);
        if (referrer == null) {
            b = 0;
            listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE);
            return;
        }
        d = referrer;
        b = 2;
        listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
    }

    /** getInstallReferrer: the details, whose bundle holds "install_referrer". */
    public final a b() {
        if (b != 2 || d == null) throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", (String) d);
        bundle.putLong("referrer_click_timestamp_seconds", 0L);
        bundle.putLong("install_begin_timestamp_seconds", 0L);
        return new a(bundle);
    }

    /** ReferrerDetails: t is its bundle. */
    public static final class a {
        public final Bundle t;

        public a(Bundle t) {
            this.t = t;
        }
    }
}
