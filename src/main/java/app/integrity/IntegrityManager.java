package app.integrity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;

/**
 * The Play Integrity client (Play Core's standard integrity manager, bundled under this name):
 * the app's package, the connection to the Play Store's express integrity service (its service
 * is an app.playservice.ExpressIntegrityServiceProxy once bound) and a logger.
 */
public final class IntegrityManager {
    /** The Play Store version from which the express integrity API exists. */
    public static final long MIN_PLAY_STORE_VERSION = 82380000L;

    public final Context context;
    public final String packageName;
    public final Connection connection = new Connection();
    public final Logger logger = new Logger();

    public IntegrityManager(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }

    /** True when the Play Store is missing or older than the express integrity API. */
    public static boolean isApiUnavailable(IntegrityManager manager) {
        try {
            PackageInfo info = manager.context.getPackageManager().getPackageInfo("com.android.vending", 64);
            return info.getLongVersionCode() < MIN_PLAY_STORE_VERSION;
        } catch (Exception e) {
            return true;
        }
    }

    /** The request of requestExpressIntegrityToken: package, nonce, cloud project and time. */
    public static Bundle buildRequestBundle(IntegrityManager manager, String nonce, long cloudProjectNumber, long timestamp) {
        Bundle bundle = new Bundle();
        bundle.putString("package.name", manager.packageName);
        bundle.putString("nonce", nonce);
        bundle.putLong("cloud.prj", cloudProjectNumber);
        bundle.putLong("request.timestamp", timestamp);
        bundle.putInt("playcore.integrity.version.major", 1);
        return bundle;
    }

    /** The service connection; service is null until bound. */
    public static final class Connection {
        public Object service;
    }

    public static final class Logger {
        public void error(Throwable throwable, String format, Object[] args) {
            Log.e("IntegrityManager", String.format(format, args), throwable);
        }
    }
}
