/*
 * Runs in the background to set the shared ValmeNex instance's ongoing-offer flag and refresh its
 * advertising id, then calls validateAppId on the UI thread. doInBackground can set
 * isOngoingOfferFound to true but never resets it to false.
 */
package app.background;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.valmenex.ValmeNex;
import com.valmenex.database.AppDatabase;

import java.util.Calendar;

public final class AdIdFetchTask extends AsyncTask {
    public final Context context;
    public final ValmeNex ads;

    public AdIdFetchTask(ValmeNex ads, Context context) {
        super();
        this.ads = ads;
        this.context = context;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        ValmeNex adsObjRef = this.ads;
        Context providedCtx = this.context;
        try {
            // The flag is raised only when an APP_ID is stored and the query returns at least one
            // row. An empty APP_ID short-circuits before the database is touched, and any
            // exception leaves the flag unchanged.
            if(providedCtx.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getString("APP_ID", "").isEmpty() || AppDatabase.a(providedCtx).c().queryVisible(300000, Calendar.getInstance().getTimeInMillis()).isEmpty()) {
            } else {
                adsObjRef.isOngoingOfferFound = true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        // On failure the previously stored id is kept
        try {
            adsObjRef.gaIdStr = AdvertisingIdClient.getAdvertisingIdInfo(providedCtx).getId();
        } catch(Exception e) {
            e.printStackTrace();
        }

        // onPostExecute ignores this returned value and only calls validateAppId.
        return adsObjRef.gaIdStr;
    }

    @Override
    public final void onPostExecute(Object result) {
        this.ads.validateAppId();
    }
}
