/*
 * Builds and sends a support-feedback request during construction. The constructor shows a wait
 * dialog and collects the caller's fields into a JSON object, together with device, app and
 * session details. It sends that JSON as a request body, optionally with one image file, through
 * ApiInterface.submitFeedback. The reply is delivered to a ResponseCallback tagged 10, which
 * receives this instance.
 */
package app.api;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.promo.PromoManager;
import galvino.instant.payout.activity.ContactSupportActivity;
import galvino.instant.payout.util.ApiClient;
import galvino.instant.payout.util.ApiInterface;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.AppUtils;

public final class FeedbackSubmitter {
    public final Activity activity;
    public PromoManager promoManager;
    /**
     * Owns the wait dialog shown during the request; it is kept as a field so that code holding
     * this instance can reach it.
     */
    public final UrlControl urlControl;

    public FeedbackSubmitter(ContactSupportActivity contactSupportActivity, String title, String message, String category, String refNo, String imageFile, String date, String status, String res, String type) {
        this.activity = contactSupportActivity;
        UrlControl urlControl = new UrlControl(contactSupportActivity);
        this.urlControl = urlControl;
        try {
            this.promoManager = new PromoManager();
            urlControl.showPleaseWait();
            JSONObject jSONObject = new JSONObject();
            // A logged-out user is sent as "0"; the first constructor argument is sent only when
            // the user is logged in.
            String userId = "0";
            if (AppUtils.getUserDetails(contactSupportActivity).isLogin()) {
                userId = title;
            }
            jSONObject.put("COIFMNL", userId);
            jSONObject.put("AKHJKA", message);
            jSONObject.put("FGHFGHFGH", category);
            jSONObject.put("HFGHFGH", refNo);
            jSONObject.put("SXAS87SX", date);
            jSONObject.put("GSGYUA7X", status);
            jSONObject.put("XSXSA8W", res);
            jSONObject.put("JNBH7BHJ", type);
            jSONObject.put("UUMCQIC", AppUtils.getDeviceId(contactSupportActivity));
            jSONObject.put("OGMCXGM", AppUtils.getAdId(contactSupportActivity));
            jSONObject.put("VERZHID", Build.MODEL);
            jSONObject.put("TKBQNOV", AppUtils.getAppVersion(contactSupportActivity));
            jSONObject.put("ARVFXUS", String.valueOf(AppUtils.getDeviceState(contactSupportActivity)));
            jSONObject.put("GPWXHWR", String.valueOf(AppUtils.getSecurityState(contactSupportActivity)));
            // Uses the login token when logged in, else UrlControl.getUserToken(); the call below
            // repeats the same choice for its first argument, so the body and that argument agree.
            jSONObject.put("CBSSNHM", AppUtils.getUserDetails(contactSupportActivity).isLogin() ? AppUtils.getLoginToken(contactSupportActivity) : UrlControl.getUserToken());
            jSONObject.put("SOIGGHL", Build.VERSION.RELEASE);
            jSONObject.put("YYXYKHQ", AppUtils.getSystemDetails(contactSupportActivity));
            jSONObject.put("BMVDXRM", Settings.Secure.getString(contactSupportActivity.getContentResolver(), "android_id"));
            // This one value is placed both in the JSON and as the call's second argument, so the
            // two always match.
            int randomValue = AppUtils.getRandomNumber();
            jSONObject.put("RANDOM", randomValue);
            // The JSON text is sent as-is in a body typed multipart/form-data, with no encryption
            // step.
            RequestBody create = RequestBody.create(MediaType.parse("multipart/form-data"), jSONObject.toString());
            MultipartBody.Part image = null;
            // A null path sends the request with a null image part; if wrapping the file throws,
            // the error is printed and the request still goes out without an image.
            if (imageFile != null) {
                try {
                    File file = new File(imageFile);
                    image = MultipartBody.Part.createFormData("image1", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ((ApiInterface) ApiClient.getRetrofit().create(ApiInterface.class)).submitFeedback(AppUtils.getUserDetails(contactSupportActivity).isLogin() ? AppUtils.getLoginToken(contactSupportActivity) : UrlControl.getUserToken(), String.valueOf(randomValue), create, image).enqueue(new ResponseCallback(this, 10, contactSupportActivity));
        } catch (Exception e) {
            // Any failure while building the JSON or starting the call is printed and the
            // constructor returns normally, so the caller gets no signal that nothing was sent.
            e.printStackTrace();
        }
    }
}
