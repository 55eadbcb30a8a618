package app.playservice;

import android.os.IBinder;

/** The bound express-integrity service of the Play Store: its remote binder (app.integrity.ExpressTokenTask). */
public final class ExpressIntegrityServiceProxy {
    public final IBinder remote;

    public ExpressIntegrityServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
