/*
 * Receives Retrofit results for many requests and routes each one by the integer type chosen at
 * construction. Most types hand the raw ResponseModel body straight to the ApiCall held in
 * context. Types 10, 11, 13, 22 and 26 instead decrypt the body's encrypt field with
 * PromoManager.decrypt and UrlControl.getMKEY(), parse the result again with Gson, and act on its
 * status string. On failure, most types show one timeout message unless the call was cancelled,
 * while a few first close a progress dialog or show a retry dialog. The type and context given to
 * the constructor must agree, because each branch casts context to its own class.
 */
package app.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.CallbackDispatcher;
import app.handlers.ActionClickListener2;
import app.promo.PromoManager;

import com.google.gson.Gson;
import com.valmenex.ValmeNex;
import com.alvarel.sdkone.offerwall.OfferWall;
import com.alvarel.sdkone.offerwall.OfferWallConfig;
import com.safedk.android.utils.Logger;

import requests.GiveAwayHolder;

import galvino.instant.payout.MyApplication;
import galvino.instant.payout.R;
import galvino.instant.payout.activity.ContactSupportActivity;
import galvino.instant.payout.activity.Q_GiveAwayActivity;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.activity.TaskDetailsActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// هذه الفئة تقوم بمعالجة ردود الاستجابة من الطلبات الشبكية
public final class ResponseCallback implements Callback {

    public final int type; // يحدد نوع الاستجابة
    public final Object context; // يُستخدم لحفظ السياق الخاص بكل طلب
    /**
     * onFailure uses this field in every branch for messages, dialogs and handleError. In
     * onResponse, types 10, 13 and 26 mostly use their requester's own activity instead, but type
     * 13 still checks this field's isFinishing, and types 11 and 22 cast this field to their
     * screen class.
     */
    public final Activity activity;


    /**
     * type picks the branch in onResponse and onFailure and fixes what context must be.
     * Type 10 needs a ContactSupportRequest, 11 a GiveAwayHolder, 13 a
     * LoginRequester and 26 a TaskImageUploader. Every other type needs an ApiCall. A mismatched
     * context fails with ClassCastException only when the callback fires.
     */
    public ResponseCallback(Object context, int type, Activity activity) {
        this.type = type;
        this.context = context;
        this.activity = activity;
    }

    /**
     * Retrofit calls this for any HTTP reply, including error codes, on its callback executor,
     * which is the main thread on Android by default. For a non-2xx reply body() is null. The
     * ApiCall types pass that null on to handleResponse, while in the decrypting types the
     * resulting NullPointerException is caught by their try blocks.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // Types 0 to 9, 12, 14 to 21, 23 to 25, 27, 28 and every unknown type share the same
        // pass-through; only the five block cases decode the body themselves.
        switch (type) {
            // The body goes through undecoded; any decryption and status handling are left to
            // handleResponse.
            case 0: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 1: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 2: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 3: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 4: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 5: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 6: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 7: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 8: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 9: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;

            // Type 10 casts context to FeedbackSubmitter and uses its urlControl and activity.
            case 10: {
                FeedbackSubmitter contactSupportRequest = (FeedbackSubmitter) context;
                ResponseModel supportResponse = (ResponseModel) response.body();
                UrlControl urlControl = contactSupportRequest.urlControl;

                try {
                    // The dialog is dismissed before any parsing, so it closes whatever the status
                    // turns out to be.
                    urlControl.dismissDialog();
                    // A body without an encrypt field is ignored silently: no message, no
                    // callback.
                    if (supportResponse.getEncrypt() != null) {

                        // The decrypted plaintext is parsed as a second ResponseModel, and all
                        // status checks below read this inner model, never the outer body.
                        String encryptedJSON = PromoManager.decrypt(UrlControl.getMKEY(), supportResponse.getEncrypt());
                        ResponseModel responseModel = new Gson().fromJson(encryptedJSON, ResponseModel.class);

                        // Status "1" passes the data to ContactSupportActivity, "0" and "2" show
                        // the server message, and "5" logs the user out. Any other value, such as
                        // "3", falls through with no effect, and a null status throws here and
                        // ends in the catch.
                        if (responseModel.getStatus().equals("1")) {
                            ((ContactSupportActivity) contactSupportRequest.activity).onDataLoaded(responseModel);
                        } else if (responseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(contactSupportRequest.activity, responseModel.getMessage());
                        } else if (responseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(contactSupportRequest.activity, responseModel.getMessage());
                        } else if (responseModel.getStatus().equals("5")) {
                            AppUtils.logout(contactSupportRequest.activity);
                        }
                    }
                } catch (Exception e) {
                    // Decrypt, parse and cast failures are printed and the dialog is dismissed
                    // again, which also covers a throw from the first dismissDialog call; no
                    // message reaches the user.
                    e.printStackTrace();
                    urlControl.dismissDialog();
                }
                break;
            }

            // Type 11 reports errors through the GiveAwayHolder but sends success data to the
            // field activity, which must be a Quick_MainActivity. It dismisses no dialog.
            case 11: {
                GiveAwayHolder giveAwayHolder = (GiveAwayHolder) context;
                ResponseModel mainResponse = (ResponseModel) response.body();

                try {
                    if (mainResponse.getEncrypt() != null) {

                        String encryptedJSON = PromoManager.decrypt(UrlControl.getMKEY(), mainResponse.getEncrypt());
                        ResponseModel responseModel = new Gson().fromJson(encryptedJSON, ResponseModel.class);

                        if (responseModel.getStatus().equals("1")) {
                            ((Quick_MainActivity) activity).applyHomeData(responseModel);
                        } else if (responseModel.getStatus().equals("0")) {
                            // Statuses "0" and "2" both go to handleError with the field activity
                            // instead of showing the server message.
                            giveAwayHolder.handleError(activity);
                        } else if (responseModel.getStatus().equals("2")) {
                            giveAwayHolder.handleError(activity);
                        } else if (responseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    // Unlike the other decrypting types, a failure here shows the exception text
                    // to the user; getMessage() can be null for some exceptions.
                    e.printStackTrace();
                    AppUtils.showMessage(activity, e.getMessage());
                }
                break;
            }

            case 12: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;

            // Type 13 handles login. The progress dialog is closed first, and only when it exists,
            // is showing, and the field activity is not finishing.
            case 13: {
                LoginRequester loginRequester = (LoginRequester) context;

                if (loginRequester.progressDialog != null && loginRequester.progressDialog.isShowing() && !activity.isFinishing()) {
                    loginRequester.progressDialog.dismiss();
                }

                ResponseModel loginResponse = (ResponseModel) response.body();

                try {
                    ResponseModel responseModel = null;
                    // The whole outer body is turned back into JSON only to be logged at error
                    // level; Gson writes "null" for a null body, so this line does not throw.
                    String jObjectENCResponse = "" + new Gson().toJson(loginResponse);
                    Log.e("jObjectENCResponse--)", jObjectENCResponse);
                    if (loginResponse.getEncrypt() != null) {

                        String encryptedJSON = PromoManager.decrypt(UrlControl.getMKEY(), loginResponse.getEncrypt());

                        Gson gson = new Gson();
                        responseModel = gson.fromJson(encryptedJSON, ResponseModel.class);

                        // On status "1" the token is saved only when user details exist and the
                        // token is non-empty, while the details are saved whenever they exist.
                        if (responseModel.getStatus().equals("1")) {

                            if (responseModel.getUserDetails() != null && !AppUtils.isNullOrEmpty(responseModel.getUserDetails().getUserToken()))
                                AppUtils.saveUserToken(loginRequester.activity, responseModel.getUserDetails().getUserToken());

                            // store User Details
                            if (responseModel.getUserDetails() != null)
                                AppUtils.saveUserDetails(loginRequester.activity, responseModel.getUserDetails());

                            // matches("1") is a whole-string regex match, so it accepts exactly
                            // "1", as equals would; values like "01" or " 1" do not pass.
                            if (!AppUtils.isNullOrEmpty(responseModel.getIsShowMelrafen()) && responseModel.getIsShowMelrafen().matches("1"))
                                ((MyApplication) loginRequester.activity.getApplication()).registerUser();

                            if (!AppUtils.isNullOrEmpty(responseModel.getIsShowPlaytimeSDK()) && responseModel.getIsShowPlaytimeSDK().matches("1")) {
                                // The application object is cast to MyApplication, so this branch
                                // depends on the app being declared with that class.
                                MyApplication application = (MyApplication) loginRequester.activity.getApplication();

                                // The existing instance is destroyed before initValmeNex, so
                                // re-initialization starts from a fresh instance tied to the new
                                // session.
                                ValmeNex.getInstance().destroy();
                                application.initValmeNex();
                            }

                            if (!AppUtils.isNullOrEmpty(responseModel.getIsShowAlvaRel()) && responseModel.getIsShowAlvaRel().matches("1")) {

                                // A guest gets "GU_" plus the guest id, so guest id 42 gives
                                // "GU_42", while a logged-in user gets the stored user id.
                                // getUserDetails is called twice, once for the test and once for
                                // the id.
                                String finalUniqueId = !AppUtils.getUserDetails(loginRequester.activity).isLogin() ? "GU_" + AppUtils.getGuestId() : AppUtils.getUserDetails(loginRequester.activity).getUserId();
                                // Both loader bitmaps are decoded from app drawables each time
                                // this branch runs and are handed to the offer wall config.
                                Bitmap backgroundBitmap = BitmapFactory.decodeResource(loginRequester.activity.getResources(), R.drawable.app_loader);
                                Bitmap foregroundBitmap = BitmapFactory.decodeResource(loginRequester.activity.getResources(), R.drawable.app_splash_loader);

                                // The config is built on the static MyApplication.appContext
                                // rather than the login activity, which finishAffinity closes a
                                // few steps later. Fullscreen mode is turned off.
                                OfferWallConfig config = new OfferWallConfig.Builder(MyApplication.appContext,
                                        "YOUR_ALVAREL_APP_ID")
                                        .setUniqueId(finalUniqueId)
                                        .setLoaderBackgroundBitmap(backgroundBitmap)
                                        .setLoaderForegroundBitmap(foregroundBitmap)
                                        .setFullscreenEnabled(false)
                                        .build();

                                // Initialisation reports back through a CallbackDispatcher built
                                // with the login requester and selector 4.
                                OfferWall.init(config, new CallbackDispatcher(loginRequester, 4));
                            }

                            // The main screen is started with isFromLogin set to true.
                            // finishAffinity then closes the login activity and those below it in
                            // the task with the same affinity, so Back does not return to login.
                            Intent intent = new Intent(loginRequester.activity, Quick_MainActivity.class);
                            intent.putExtra("isFromLogin", true);
                            safeStartActivity(loginRequester.activity, intent);
                            loginRequester.activity.finishAffinity();

                        } else if (responseModel.getStatus().equals("0")) {
                            // "0" and "2" show the server message under the fixed title
                            // "RewardApp". Other unknown statuses do nothing and leave the user on
                            // the login screen.
                            AppUtils.showMessage(loginRequester.activity, "RewardApp", responseModel.getMessage());
                        } else if (responseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(loginRequester.activity, "RewardApp", responseModel.getMessage());
                        } else if (responseModel.getStatus().equals("5")) {
                            AppUtils.logout(loginRequester.activity);
                        }
                    }
                } catch (Exception e) {
                    // Failures are only printed. The progress dialog was already closed above, so
                    // the screen is not left blocked.
                    e.printStackTrace();
                }
                break;

            }

            case 14: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 15: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 16: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 17: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 18: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 19: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 20: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 21: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;

            // Type 22 casts context to ApiCall and then to ApiRequest to reach its urlControl, so
            // the context must be an ApiRequest or this throws inside the try.
            case 22: {
                ApiCall apiCall = (ApiCall) context;
                ResponseModel giveAwayResponse = (ResponseModel) response.body();

                try {
                    ((ApiRequest) apiCall).urlControl.dismissDialog();
                    if (giveAwayResponse.getEncrypt() != null) {

                        String encryptedJSON = PromoManager.decrypt(UrlControl.getMKEY(), giveAwayResponse.getEncrypt());
                        // The decrypted model goes to Q_GiveAwayActivity.handleCodeResponse with
                        // no status check here, so that method receives success, error and logout
                        // statuses alike.
                        ResponseModel responseModel = new Gson().fromJson(encryptedJSON, ResponseModel.class);
                        ((Q_GiveAwayActivity) activity).handleCodeResponse(responseModel);
                    }
                } catch (Exception e) {
                    // Errors are only printed; the user sees nothing.
                    e.printStackTrace();
                }
                break;
            }

            case 23: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 24: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 25: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;

            // Type 26 follows the type 10 pattern with a TaskImageUploader. It dismisses the
            // dialog and decrypts, then "1" calls onTaskSubmitted on TaskDetailsActivity, "0" or
            // "2" show the message, and "5" logs out.
            case 26: {
                TaskImageUploader taskImageUploader = (TaskImageUploader) context;
                ResponseModel taskResponse = (ResponseModel) response.body();

                try {
                    taskImageUploader.urlControl.dismissDialog();
                    if (taskResponse.getEncrypt() != null) {

                        String encryptedJSON = PromoManager.decrypt(UrlControl.getMKEY(), taskResponse.getEncrypt());
                        ResponseModel responseModel = new Gson().fromJson(encryptedJSON, ResponseModel.class);

                        if (responseModel.getStatus().equals("1")) {
                            ((TaskDetailsActivity) taskImageUploader.activity).onTaskSubmitted(responseModel);
                        } else if (responseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(taskImageUploader.activity, responseModel.getMessage());
                        } else if (responseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(taskImageUploader.activity, responseModel.getMessage());
                        } else if (responseModel.getStatus().equals("5")) {
                            AppUtils.logout(taskImageUploader.activity);
                        }
                    }
                } catch (Exception e) {
                    // Failures are only printed, and no message is shown.
                    e.printStackTrace();
                }
                break;
            }

            case 27: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            case 28: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
            // Any type above 28 or below 0 is treated as an ApiCall pass-through.
            default: ((ApiCall) context).handleResponse((ResponseModel) response.body()); break;
        }
    }

    /**
     * Retrofit calls this for network errors, timeouts and cancellation, not for HTTP error codes.
     * A cancelled call shows nothing, and every other failure gets the same timeout text whatever
     * its cause.
     */
    @Override
    public void onFailure(Call call, Throwable t) {

        switch (type) {

            case 0: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 1: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 2: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 3: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 4: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }
            case 5: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }
            case 6: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 7: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 8: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 9: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }
            // Types 10 and 26 dismiss the UrlControl dialog before the cancel check, so it closes
            // even for a cancelled call.
            case 10: {
                ((FeedbackSubmitter) context).urlControl.dismissDialog();
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            // Type 11 shows no text and hands the failure to GiveAwayHolder.handleError, the same
            // way it handles statuses "0" and "2".
            case 11: {
                if (!call.isCanceled())
                    ((GiveAwayHolder) context).handleError(activity);
                break;
            }

            case 12: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }
            // The progress dialog closes whether or not the call was cancelled; the message then
            // uses the field activity, not the requester's.
            case 13: {
                LoginRequester loginRequester = (LoginRequester) context;

                if (loginRequester.progressDialog != null && loginRequester.progressDialog.isShowing() && !activity.isFinishing()) {
                    loginRequester.progressDialog.dismiss();
                }

                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 14: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }
            case 15: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 16: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 17: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 18: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }
            case 19: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }
            case 20: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 21: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            // Type 22 shows a cancellable retry dialog instead of a message. Its button gets an
            // ActionClickListener2 built with the ApiCall, the dialog, the activity and selector
            // 5.
            case 22: {
                if (!call.isCanceled()) {
                    final ApiCall apiCall = (ApiCall) this.context;
                    final Dialog dialog = new Dialog(activity, R.style.DialogBlackTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.dialog_error_message_second);
                    TextView tv = dialog.findViewById(R.id.text);
                    LinearLayout dialogButton = dialog.findViewById(R.id.btnSubmit);

                    dialogButton.setOnClickListener(new ActionClickListener2(apiCall, dialog, activity, 5));
                    // The dialog is shown only while the activity is not finishing, because
                    // showing a window for a finishing activity can fail with a bad-token error. A
                    // freshly built dialog is never showing yet, so the inner check always passes.
                    if (!activity.isFinishing()) {
                        if (!dialog.isShowing())
                            dialog.show();
                    }
                }
                break;
            }

            case 23: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 24: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 25: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }


            // Same dialog handling as type 10, using the TaskImageUploader's urlControl.
            case 26: {
                ((TaskImageUploader) context).urlControl.dismissDialog();
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 27: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            case 28: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }

            // Unknown types get the generic timeout message.
            default: {
                if (!call.isCanceled())
                    AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                break;
            }
        }

    }

    /**
     * Logs a fixed trace line through Logger, then starts the intent on the given activity. A null
     * intent returns right after the log, with nothing started.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
