/*
 * Holds network state for a listener. It records whether the network was available at
 * construction, keeps the system ConnectivityManager, the given context and helper, and creates an
 * r_2 bound to itself. receiverRegistered starts false and nothing here registers anything.
 */
package app.background;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.manager.r_2;

import util.DeviceInfo;

public final class NetworkState {
    public boolean connected;
    public boolean receiverRegistered;
    public final ConnectivityManager connectivityManager;
    public final r_2 networkListener;
    public final Context context;
    public final com.google.firebase.messaging.f pushHelper;

    public NetworkState(Context context, com.google.firebase.messaging.f pushHelper) {
        super();
        r_2 listener = new r_2(this, 1);
        this.networkListener = listener;
        this.receiverRegistered = false;
        this.context = context;
        this.pushHelper = pushHelper;
        this.connected = DeviceInfo.isNetworkAvailable(context);
        this.connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    }
}
