/*
 * Serves two splash-screen steps. onComplete stores the result of a Task as the FCMregId
 * preference, or an empty string when the result is null. handleInstallReferrer takes a response
 * code. With 0 it reads the install_referrer string, saves utm_content as ReferCode when
 * utm_source is app_referral, ends the referrer connection and starts a DeviceInfoUploader. Codes
 * 1 and 2 start the uploader at once, and other codes do nothing.
 */
package app.handlers;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;

import galvino.instant.payout.activity.SplashScreenActivity;
import galvino.instant.payout.util.AppUtils;

public final class SplashCompleteListener implements OnCompleteListener {
    public final SplashScreenActivity activity;

    public SplashCompleteListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    public final void handleInstallReferrer(int responseCode) {
        SplashScreenActivity activity = this.activity;
        if (responseCode != 0) {
            if (responseCode == 1 || responseCode == 2) {
                new DeviceInfoUploader(activity, activity);
                return;
            }
            return;
        }
        try {
            String referrer = ((Bundle) activity.referrerClient.b().t).getString("install_referrer");

            if (referrer != null) {
                // Parses "utm_source=app_referral&utm_content=AB1234" into utm_source→app_referral
                // and utm_content→AB1234, splitting each pair at its first '='. A pair without '='
                // makes substring throw, and a referrer without utm_source fails at equals; both
                // cases end in the catch below, so nothing is saved.
                String[] split = referrer.split("&");
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (String str : split) {
                    int indexOf = str.indexOf("=");
                    // A repeated key keeps its last value, and the map keeps the keys in the order
                    // they first appear.
                    linkedHashMap.put(str.substring(0, indexOf), str.substring(indexOf + 1));
                }
                if (((String) linkedHashMap.get("utm_source")).equals("app_referral")) {
                    String str2 = (String) linkedHashMap.get("utm_content");
                    SharedPreferences.Editor edit = activity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
                    edit.putString("ReferCode", str2);
                    edit.apply();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // End the referrer connection before loading the home data
        w.c_2 image = activity.referrerClient;
        image.b = 3;

        if (((ServiceConnection) image.e) != null) {
            com.bumptech.glide.c_2.K("Unbinding from service.");
            ((Context) image.c).unbindService((ServiceConnection) image.e);
            image.e = null;
        }
        image.d = null;
        // The uploader starts only after the connection is ended, whether or not the referrer was
        // read.
        new DeviceInfoUploader(activity, activity);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // A failed task leaves any earlier FCMregId unchanged.
        if (!task.isSuccessful()) {
            return;
        }
        String str = (String) task.getResult();
        SharedPreferences.Editor edit = activity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        if (str != null) {
            edit.putString("FCMregId", str);
        } else {
            edit.putString("FCMregId", "");
        }
        edit.apply();
    }
}
