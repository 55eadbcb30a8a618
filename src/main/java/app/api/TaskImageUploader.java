/*
 * Uploads an image for a task during construction. It shows a wait dialog, builds JSON holding the
 * user id, the earning and task ids, and device details. It then sends the JSON with an optional
 * image part through ApiInterface.taskImageUpload. The reply goes to a ResponseCallback tagged 26,
 * which receives this instance; when setup fails, the wait dialog is dismissed here instead.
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
import galvino.instant.payout.activity.TaskDetailsActivity;
import galvino.instant.payout.util.ApiClient;
import galvino.instant.payout.util.ApiInterface;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.AppUtils;

public final class TaskImageUploader {
    public final Activity activity;
    /**
     * Held as a field so the JSON that was sent stays reachable from this instance.
     */
    public JSONObject json;
    public PromoManager promoManager;
    public UrlControl urlControl;

    public TaskImageUploader(TaskDetailsActivity taskDetailsActivity, String earning_id, String task_id, String image) {
        this.activity = taskDetailsActivity;
        try {
            this.promoManager = new PromoManager();
            this.urlControl = new UrlControl(taskDetailsActivity);
            this.urlControl.showPleaseWait();
            this.json = new JSONObject();
            // The stored user id is sent whether or not the user is logged in.
            this.json.put("QMTTGLT", AppUtils.getUserDetails(taskDetailsActivity).getUserId());
            this.json.put("OVOLMSW", Settings.Secure.getString(taskDetailsActivity.getContentResolver(), "android_id"));
            this.json.put("BAAFDBB", AppUtils.getAdId(taskDetailsActivity));
            this.json.put("BGGSMXP", Build.MODEL);
            this.json.put("DMCLLQG", AppUtils.getAppVersion(taskDetailsActivity));
            this.json.put("AAUTTWQ", String.valueOf(AppUtils.getDeviceState(taskDetailsActivity)));
            this.json.put("MFVEXFH", String.valueOf(AppUtils.getSecurityState(taskDetailsActivity)));
            // Uses the login token when logged in, else UrlControl.getUserToken(); the call below
            // repeats this choice for its first argument.
            this.json.put("VIKZYLV", AppUtils.getUserDetails(taskDetailsActivity).isLogin() ? AppUtils.getLoginToken(taskDetailsActivity) : UrlControl.getUserToken());
            this.json.put("PGXSEKZ", earning_id);
            this.json.put("IMGIVWW", task_id);
            this.json.put("CEGVZQH", Build.VERSION.RELEASE);
            this.json.put("VMNPCBL", AppUtils.getSystemDetails(taskDetailsActivity));
            this.json.put("XRFLJRX", Settings.Secure.getString(taskDetailsActivity.getContentResolver(), "android_id"));
            // The same number goes into the JSON and, as a string, into the call's second
            // argument.
            int randomValue = AppUtils.getRandomNumber();
            this.json.put("RANDOM", randomValue);
            RequestBody create = RequestBody.create(MediaType.parse("multipart/form-data"), this.json.toString());
            MultipartBody.Part part = null;
            // A null path sends a null image part; if wrapping the file throws, the error is
            // printed and the upload proceeds without an image.
            if (image != null) {
                try {
                    File file = new File(image);
                    part = MultipartBody.Part.createFormData("image1", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ((ApiInterface) ApiClient.getRetrofit().create(ApiInterface.class)).taskImageUpload(AppUtils.getUserDetails(taskDetailsActivity).isLogin() ? AppUtils.getLoginToken(taskDetailsActivity) : UrlControl.getUserToken(), String.valueOf(randomValue), create, part).enqueue(new ResponseCallback(this, 26, taskDetailsActivity));
        } catch (Exception e) {
            e.printStackTrace();
            // Dismisses the dialog shown at the start so that a failed setup does not leave the
            // screen blocked.
            this.urlControl.dismissDialog();
        }
    }
}
