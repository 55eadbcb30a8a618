/*
 * Reads the device's advertising ID from Google Play Services on a background thread. When the
 * task completes, it saves the ID under the AdID key in the app's private preferences on the main
 * thread. Lookup failures are printed and leave the result null.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import galvino.instant.payout.activity.SplashScreenActivity;
import galvino.instant.payout.util.AppUtils;

public final class AdIdFetchTask extends AsyncTask {
    public final SplashScreenActivity activity;

    public AdIdFetchTask(SplashScreenActivity activity) {
        this.activity = activity;
    }
    @Override
    public final Object doInBackground(Object[] objArr) {
        // info stays null if any of the three lookup exceptions is thrown, and the next block
        // handles that case.
        AdvertisingIdClient.Info info = null;
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext());
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        try {
            // A null info comes up here as a NullPointerException, and the task then returns null.
            return info.getId();
        } catch (NullPointerException e4) {
            e4.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        String str = (String) result;
        SharedPreferences.Editor edit = activity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        // Passing a null result to putString removes the AdID entry instead of storing text.
        edit.putString("AdID", str);
        edit.apply();
    }
}
