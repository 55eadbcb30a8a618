/*
 * Builds a JSON object of device identifiers, build details, tokens and a random number, all
 * within the constructor. It encrypts the object with PromoManager.encrypt using UrlControl's key
 * and IV and sends it through the home-data API call. The response goes to a SyncResponseCallback
 * that receives this uploader, both activities and the code 1. Creating an instance is the whole
 * operation, and any exception while building or enqueueing is printed and swallowed.
 */
package app.handlers;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONObject;

import app.background.SyncResponseCallback;
import app.promo.PromoManager;

import galvino.instant.payout.activity.SplashScreenActivity;
import galvino.instant.payout.util.ApiClient;
import galvino.instant.payout.util.ApiInterface;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;

public final class DeviceInfoUploader {
    public final SplashScreenActivity activity;
    public final Activity context;
    /**
     * Assigned in the constructor, while the encryption itself goes through the static
     * PromoManager.encrypt.
     */
    public PromoManager cryptoHelper;
    public String token;

    public DeviceInfoUploader(SplashScreenActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
        try {
            JSONObject jSONObject = new JSONObject();
            cryptoHelper = new PromoManager();
            // Logged-in users send their stored login token, and others send UrlControl's user
            // token. The same value goes into the JSON and also as the request's first argument.
            String token2 = AppUtils.getUserDetails(context).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken();
            this.token = token2;
            jSONObject.put("JCIDWP", Settings.Secure.getString(context.getContentResolver(), "android_id"));
            jSONObject.put("7FZOW0", AppUtils.getDeviceId(context));
            jSONObject.put("MIGQOVE", Build.MODEL);
            jSONObject.put("WKUNEI", Build.VERSION.RELEASE);
            jSONObject.put("QE2DFT", AppUtils.getDeviceName(context));
            jSONObject.put("FW6ULM", String.valueOf(AppUtils.getVersionCode(context)));
            jSONObject.put("FSICY3", String.valueOf(AppUtils.getSecurityState(context)));
            jSONObject.put("VLLLOXN", AppUtils.getAdId(activity));
            jSONObject.put("CURHVXJ", AppUtils.getFcmToken(context));
            jSONObject.put("V7A1U5", token2);
            // The user id is added only when the user is logged in.
            if (AppUtils.getUserDetails(activity).isLogin()) {
                jSONObject.put("OFXCWD", AppUtils.getUserDetails(activity).getUserId());
            }
            // The random number goes both inside the encrypted JSON and as a plain string
            // argument, so each request carries it twice.
            int randomNumber = AppUtils.getRandomNumber();
            jSONObject.put("02HDUI", randomNumber);
            ApiClient.getRetrofit().create(ApiInterface.class).getHomeData(token2, String.valueOf(randomNumber), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jSONObject.toString())).enqueue(new SyncResponseCallback(this, activity, context, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
