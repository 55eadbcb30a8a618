/*
 * Starts a login request from a RequestModel during construction. The constructor shows a
 * non-cancellable loading dialog and gathers trimmed profile fields, referrer data and device
 * details into JSON. It encrypts the JSON text with PromoManager.encrypt, using the key and IV
 * from UrlControl, and enqueues ApiInterface.getLogin. The reply goes to a ResponseCallback tagged
 * 13, which receives this instance and can reach its progressDialog field.
 */
package app.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONObject;

import app.promo.PromoManager;
import galvino.instant.payout.activity.Quick_LoginActivity;
import galvino.instant.payout.util.ApiClient;
import galvino.instant.payout.util.ApiInterface;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.RequestModel;
import galvino.instant.payout.util.AppUtils;

public final class LoginRequester {
    public final Activity activity;
    public ProgressDialog progressDialog;
    public PromoManager promoManager;
    /**
     * Chosen once in the constructor and used both inside the JSON and as the first getLogin
     * argument, so the two always match.
     */
    public String userToken;

    public LoginRequester(Quick_LoginActivity quick_LoginActivity, RequestModel requestModel) {
        this.activity = quick_LoginActivity;
        try {
            this.promoManager = new PromoManager();
            ProgressDialog progressDialog = new ProgressDialog(quick_LoginActivity);
            this.progressDialog = progressDialog;
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(0);
            // The dialog is shown only when the activity exists and is not finishing; otherwise
            // the request still proceeds without a visible dialog.
            if (quick_LoginActivity != null && !quick_LoginActivity.isFinishing()) {
                progressDialog.show();
            }
            JSONObject json = new JSONObject();
            this.userToken = AppUtils.getUserDetails(quick_LoginActivity).isLogin() ? AppUtils.getLoginToken(quick_LoginActivity) : UrlControl.getUserToken();
            // Each RequestModel getter here is trimmed, so a null from any of them throws
            // NullPointerException, which reaches the catch below, and then no request is sent.
            json.put("CE2DPB", requestModel.getToken().trim());
            json.put("J2XA5R", requestModel.getFirstName().trim());
            json.put("FDSQCW", requestModel.getLastName().trim());
            json.put("POTD5Y", requestModel.getEmialId().trim());
            json.put("W3T0QS", requestModel.getProfileImage().trim());
            json.put("QUMKW1", requestModel.getReferralCode().trim());
            // The referrer key is always present, with an empty string when no referrer data is
            // stored.
            if (AppUtils.getReferrerData(quick_LoginActivity).length() > 0) {
                json.put("HPJEBY", AppUtils.getReferrerData(quick_LoginActivity));
            } else {
                json.put("HPJEBY", "");
            }
            json.put("OERIXD", "1");
            json.put("6FTOIU", requestModel.getDeviseId().trim());
            json.put("OXADNI", requestModel.getAdId().trim());
            json.put("RZCBGQ", requestModel.getDeviceName().trim());
            json.put("7TTCQX", requestModel.getAppVersion().trim());
            json.put("ZGWOG4", String.valueOf(AppUtils.getDeviceState(quick_LoginActivity)));
            json.put("4ZWW99", String.valueOf(AppUtils.getSecurityState(quick_LoginActivity)));
            json.put("TZRBIED", this.userToken);
            json.put("YAMVSS", Build.VERSION.RELEASE);
            json.put("7617TY", AppUtils.getSystemDetails(quick_LoginActivity));
            json.put("ZL0Q94", Settings.Secure.getString(quick_LoginActivity.getContentResolver(), "android_id"));
            // The same number goes into the JSON and, as a string, into the call's second
            // argument.
            int randomValue = AppUtils.getRandomNumber();
            json.put("GCORED", randomValue);

            // The whole JSON text becomes one encrypted string, which is the only payload argument
            // of getLogin.
            String encryptedValue = PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), json.toString());
            ((ApiInterface) ApiClient.getRetrofit().create(ApiInterface.class)).getLogin(this.userToken, String.valueOf(randomValue), encryptedValue).enqueue(new ResponseCallback(this, 13, quick_LoginActivity));
        } catch (Exception e) {
            e.printStackTrace();
            // The check is needed because the failure may happen before the dialog was created or
            // shown; dismissing it here keeps a failed setup from leaving the screen blocked.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
