package requests;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import org.json.JSONObject;

import app.api.ResponseCallback;
import app.promo.PromoManager;

import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.ApiClient;
import galvino.instant.payout.util.ApiInterface;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.RequestModel;

/**
 * The home screen's own home-data request (Quick_MainActivity after login, or with no cached
 * HomeData). Constructing it sends getHomeData at once, with the splash's body keys
 * (DeviceInfoUploader), encrypted; the answer goes through ResponseCallback type 11 to
 * Quick_MainActivity.applyHomeData, and a refused answer ("0"/"2") to handleError. ResponseCallback
 * named this class main.GiveAwayHolder: one class.
 */
public final class GiveAwayHolder implements com.valmenex.ValmeNexListener {
    public final Quick_MainActivity activity;

    public GiveAwayHolder(Quick_MainActivity activity, RequestModel requestModel) {
        this.activity = activity;
        try {
            String token = AppUtils.isNullOrEmpty(requestModel.getToken()) ? UrlControl.getUserToken() : requestModel.getToken();
            JSONObject json = new JSONObject();
            json.put("JCIDWP", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            json.put("7FZOW0", AppUtils.getDeviceId(activity));
            json.put("MIGQOVE", Build.MODEL);
            json.put("WKUNEI", Build.VERSION.RELEASE);
            json.put("QE2DFT", AppUtils.getDeviceName(activity));
            json.put("FW6ULM", String.valueOf(AppUtils.getVersionCode(activity)));
            json.put("VLLLOXN", AppUtils.getAdId(activity));
            json.put("CURHVXJ", AppUtils.getFcmToken(activity));
            json.put("V7A1U5", token);
            // The user id goes only with a logged-in user, as the splash sends it.
            if (!AppUtils.isNullOrEmpty(requestModel.getUserId())) {
                json.put("OFXCWD", requestModel.getUserId());
            }
            int randomNumber = AppUtils.getRandomNumber();
            json.put("02HDUI", randomNumber);
            ApiClient.getRetrofit().create(ApiInterface.class).getHomeData(token, String.valueOf(randomNumber), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), json.toString())).enqueue(new ResponseCallback(this, 11, activity));
        } catch (Exception e) {
            e.printStackTrace();
            handleError(activity);
        }
    }

    /**
     * The Playtime (ValmeNex) init listener role (MyApplication.initValmeNex, kind 17): no home
     * request is sent; init results are only logged, as the app's other offer-wall init listeners do.
     * MyApplication named this class callbacks.GiveAwayHolder.
     */
    public GiveAwayHolder(android.content.Context context, String appId, String userId, int kind, int extra) {
        this.activity = null;
    }

    public final void onInitSuccess() {
        android.util.Log.e("initPlaytimeSDK", "Playtime init success");
    }

    public final void onInitFailed(String error) {
        android.util.Log.e("initPlaytimeSDK", "Playtime init failed: " + error);
    }

    /** A refused or failed home request: stop the home screen's loader and say so. */
    public final void handleError(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (this.activity.progressBar != null) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
        AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. Please try again later.");
    }
}
