/*
 * Fetches the device's advertising ID off the main thread, then marks the shared AdvertisingState
 * enabled or not on the main thread and logs the outcome. doInBackground writes
 * state.advertisingId and onPostExecute reads it and sets state.enabled. The two steps share that
 * object, and AsyncTask runs them in that order.
 */
package melrafen;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdTask extends AsyncTask {
    public final AdvertisingState state;
    public final com.google.firebase.messaging.f listener;

    public AdvertisingIdTask(AdvertisingState state, com.google.firebase.messaging.f listener) {
        super();
        this.state = state;
        this.listener = listener;
    }

    @Override
    public final Boolean doInBackground(Object[] args) {
        Void[] voids = (Void[]) args;
        AdvertisingState state = this.state;
        try {
            // This call blocks on Play services and may not be made on the main thread, which is
            // why it runs in the background step.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(state.context);

            String id = (adInfo != null) ? adInfo.getId() : null;
            state.advertisingId = id;

            // A null Info still stores a null ID and yields false.
            return adInfo != null;
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
            Log.e("melrafen", "Initialization failed", e);
            state.advertisingId = null;
            // Null instead of false; onPostExecute treats it like false, so all three failures end
            // the same way as a missing Info.
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        Boolean success = (Boolean) obj;
        AdvertisingState state = this.state;
        // Both null and false leave enabled false; e.g. a Play services error returns null, which
        // gives enabled=false and the failure log.
        state.enabled = success != null && success;

        if (!state.enabled) {
            Log.e("melrafen", "melrafen initialization failed.");
            com.google.firebase.messaging.f listener = this.listener;
            listener.getClass();
            return;
        } else {
            StringBuilder sb = new StringBuilder("melrafen initialized successfully with GAID: ");
            // doInBackground has already set this value, so the log shows the ID that was just
            // fetched.
            sb.append(state.advertisingId);
            Log.i("melrafen", sb.toString());
            com.google.firebase.messaging.f listener = this.listener;
            listener.getClass();
            Log.e("Melrafen--)", "INitSucess");
        }
    }
}
