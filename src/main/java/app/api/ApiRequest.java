/*
 * Builds and sends server requests for the app's screens, then routes each decoded reply back to
 * the screen that asked for it. Every constructor stores the calling activity and a request code
 * and fills a JSON body with its own arguments plus device details, open counters, a token and a
 * random number. It then enqueues a Retrofit call; some bodies are encrypted with
 * PromoManager.encrypt and others go as plain JSON text. When a reply arrives, dispatchResponse or
 * dispatchHistoryResponse switches on the stored requestCode, decrypts the reply's encrypted
 * field, parses it with Gson and acts on its status string: it calls a method on the activity cast
 * to a concrete screen type, shows a message or logs out. Most constructor branches open a wait
 * dialog through UrlControl, and most handlers close it as their first step.
 */
package app.api;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.promo.PromoManager;
import galvino.instant.payout.activity.ContactSupportActivity;
import galvino.instant.payout.activity.DailyRewardActivity;
import galvino.instant.payout.activity.EarnMoreActivity;
import galvino.instant.payout.activity.MilestoneDetailsActivity;
import galvino.instant.payout.activity.MilestonesActivity;
import galvino.instant.payout.activity.PointHistoryActivity;
import galvino.instant.payout.activity.Q_GiveAwayActivity;
import galvino.instant.payout.activity.Q_OpenScannerActivity;
import galvino.instant.payout.activity.Q_RedeemHistoryActivity;
import galvino.instant.payout.activity.Q_ReferAndEarnPointActivity;
import galvino.instant.payout.activity.Q_RewardHistoryActivity;
import galvino.instant.payout.activity.Q_ScanInfoActivity;
import galvino.instant.payout.activity.Q_ScanPayDetailsActivity;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.activity.TaskDetailsActivity;
import galvino.instant.payout.activity.TaskHistoryActivity;
import galvino.instant.payout.activity.TaskListActivity;
import galvino.instant.payout.activity.UpdateProfileActivity;
import galvino.instant.payout.activity.UserProfileActivity;
import galvino.instant.payout.activity.WithdrawDoneActivity;
import galvino.instant.payout.activity.WithdrawPointActivity;
import galvino.instant.payout.activity.WithdrawPointDetailsActivity;
import galvino.instant.payout.util.ApiClient;
import galvino.instant.payout.util.ApiInterface;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;
import retrofit2.Call;

/**
 * Builds a request for the calling screen, sends it and routes the decrypted
 * response back to that screen according to the request code.
 */
public final class ApiRequest extends ApiCall {

    /**
     * Screen that started the request. Every handler casts it to the one screen type its branch
     * expects, so a caller must pass an activity of that type for the request code it chooses.
     * Because the field is final, Java requires it to be assigned exactly once on every
     * constructor path. That is why each switch case repeats the assignment instead of doing it
     * once before the switch.
     */
    public final Activity activity;
    /**
     * Created fresh in every constructor before the body is built. Requests are encrypted with the
     * static PromoManager.encrypt using both key and IV, while replies are decoded through this
     * instance's decrypt using only UrlControl.getMKEY(). The handlers therefore depend on this
     * field being set.
     */
    public PromoManager promoManager;
    /**
     * Holds the wait dialog helper for this request. Each branch assigns it before the call is
     * enqueued, and most branches call showPleaseWait on it right away. The handlers call
     * dismissDialog on it when the reply is processed, so the dialog's lifetime spans the whole
     * round trip.
     */
    public UrlControl urlControl;
    /**
     * Chooses the branch twice: once in the constructor switch, which picks the endpoint and body,
     * and again in dispatchResponse or dispatchHistoryResponse, which picks the screen method that
     * gets the reply. It is separate from the number each constructor hands to ResponseCallback or
     * DispatchCallback, which differs from it in most branches; for example, requestCode 12 passes
     * 17 and requestCode 23 passes 27.
     */
    public final int requestCode;

    /**
     * Uses fixed request code 1. It sends an encrypted profile-edit request carrying type, user_Id
     * and url, and the reply reaches dispatchResponse case 1, which on status "1" gives the parsed
     * model to UpdateProfileActivity.populateProfile. Its last parameter is a String, which is
     * what separates this overload from the four-argument constructor ending in an int request
     * code.
     */
    public ApiRequest(Activity activity, String type, String user_Id, String url) {
        this.requestCode = 1;
        this.activity = activity;
        try {
            promoManager = new PromoManager();
            urlControl = new UrlControl(activity);
            // The wait dialog opens before the body is built, so it stays visible while the body
            // is assembled and during the network round trip. The handler for request code 1
            // closes it first thing.
            urlControl.showPleaseWait();
            JSONObject jsonObject = new JSONObject();
            // The logged-in user's id comes from stored user details here. It is separate from the
            // user_Id argument, which is sent under its own key further down, so the body carries
            // both values.
            jsonObject.put("PTNBOSF", AppUtils.getUserDetails(activity).getUserId());
            jsonObject.put("BBNXOLC", AppUtils.getDeviceId(activity));
            jsonObject.put("ABSIMCH", AppUtils.getAdId(activity));
            jsonObject.put("UIAGQGR", Build.MODEL);
            jsonObject.put("AQARBAV", AppUtils.getAppVersion(activity));
            jsonObject.put("FUJVLUJ", String.valueOf(AppUtils.getTodayOpen(activity)));
            jsonObject.put("EXECDRU", String.valueOf(AppUtils.getTotalOpen(activity)));
            // When getUserDetails(activity).isLogin() is true, the stored login token is used;
            // otherwise UrlControl.getUserToken() is used. The same expression is evaluated again
            // for the call's first argument, so the body and the header-like argument carry the
            // token from the same rule.
            jsonObject.put("WNFJOMR", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
            jsonObject.put("GIKWLBD", user_Id);
            jsonObject.put("VAUGOLN", url);
            jsonObject.put("XVUDIHZ", "");
            jsonObject.put("BPWDSAF", "1");
            jsonObject.put("WXJZJZO", type);
            jsonObject.put("HUXJXYW", Build.VERSION.RELEASE);
            jsonObject.put("NVHCWJK", AppUtils.getClientInfo(activity));
            jsonObject.put("URFCJAE", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

            // One random number is drawn and used twice: once inside the body and once, turned
            // into a string, as the call's second argument. Both places must use this single
            // variable. Drawing a second number for either place would send two different values
            // in the same request.
            int random = AppUtils.getRandomNumber();
            jsonObject.put("RANDOM", random);

            ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
            // The body is serialised with toString and then encrypted with the static
            // PromoManager.encrypt using UrlControl's key and IV. The first argument repeats the
            // token rule from the body, and the second is the random number as text.
            Call<ResponseModel> call1 = apiInterface.getEditProfileData(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jsonObject.toString()));
            // enqueue sends the call asynchronously and returns at once, so the constructor
            // finishes before any reply exists. This object is handed to ResponseCallback together
            // with the activity.
            call1.enqueue(new ResponseCallback(this, 1, activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends list requests whose isShow flag is passed to DispatchCallback; dispatchHistoryResponse
     * takes a flag of the same name and forwards it to the list screens. Code 21 and the default
     * case both post to getPointHistoryData, and 22 posts to getTaskData. Example: requestCode 21
     * sends a fixed "11" in the body, and dispatchHistoryResponse case 21 passes the parsed reply
     * and isShow to TaskHistoryActivity.showHistory.
     */
    public ApiRequest(Activity activity, String type, String user_Id, boolean isShow, int requestCode) {
        this.requestCode = requestCode;
        // Each case builds its own body from scratch and uses its own key names. The final
        // activity field is set inside each case because the compiler needs it assigned on every
        // path through the switch.
        switch (requestCode) {
            case 21: {
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    JSONObject jSONObject = new JSONObject();
                    // Here type goes under the first key and user_Id under the second. The default
                    // case below uses the same two keys the other way round, so moving code
                    // between the cases changes what the server receives under each key.
                    jSONObject.put("L14YIJ", type);
                    jSONObject.put("YNHPBH", user_Id);
                    // A fixed "11" is sent under this key in this case. The default case sends "0"
                    // under the same key to the same endpoint, and the transaction constructors
                    // put a transaction id there instead.
                    jSONObject.put("P3OYPN", "11");
                    jSONObject.put("GP5TSL", AppUtils.getDeviceId(activity));
                    jSONObject.put("AX4GN5", AppUtils.getAdId(activity));
                    jSONObject.put("4HL56G", Build.MODEL);
                    jSONObject.put("A1WC7Y", AppUtils.getAppVersion(activity));
                    jSONObject.put("HJPWDO", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jSONObject.put("UL4QW5", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jSONObject.put("JJJTRSU", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jSONObject.put("ZQNXQAR", Build.VERSION.RELEASE);
                    jSONObject.put("KXNMLDG", AppUtils.getClientInfo(activity));
                    jSONObject.put("QLUOSHA", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    int random = AppUtils.getRandomNumber();
                    jSONObject.put("WGOH7Q", random);

                    // This body is sent as plain JSON text, not encrypted. Even so, the reply
                    // handler only acts on the reply's encrypted field, so an unencrypted reply
                    // leaves the screen untouched.
                    Call<ResponseModel> call1 = apiInterface.getPointHistoryData(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jSONObject.toString());
                    // The reply for requestCode 21 is taken by dispatchHistoryResponse case 21.
                    // That case forwards statuses "1" and "2" to TaskHistoryActivity.showHistory,
                    // shows the message on "0" and logs out on "5".
                    call1.enqueue(new DispatchCallback(this, isShow, activity, 4));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Sends a plain-text task list request to getTaskData. dispatchHistoryResponse case 22
            // passes statuses "0", "1" and "2" alike to TaskListActivity.showTasks and logs out on
            // "5".
            case 22: {
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("8UK5FN", type);
                    jSONObject.put("GDHMSR", user_Id);
                    jSONObject.put("WGWWWV", AppUtils.getDeviceId(activity));
                    jSONObject.put("X2FLGU", AppUtils.getAdId(activity));
                    jSONObject.put("WDKQTR", Build.MODEL);
                    jSONObject.put("OEW1MV", AppUtils.getAppVersion(activity));
                    jSONObject.put("W29QRP", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jSONObject.put("MCQFWG", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jSONObject.put("WAKAQCV", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jSONObject.put("OJQGWHA", Build.VERSION.RELEASE);
                    jSONObject.put("CDEHLFW", AppUtils.getClientInfo(activity));
                    jSONObject.put("LIKKFEX", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    // The random number goes under "RANDOM" here, while case 21 and the default
                    // case of this same constructor use "WGOH7Q". The key therefore depends on the
                    // branch, not on the constructor.
                    jSONObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getTaskData(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jSONObject.toString());
                    call1.enqueue(new DispatchCallback(this, isShow, activity, 5));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Any request code other than 21 or 22 lands here and posts to the same endpoint as
            // case 21. The caller's code must match a case in dispatchHistoryResponse: 4 reaches
            // PointHistoryActivity.showHistory, and any code without its own case there falls to
            // Q_RewardHistoryActivity.bindResponse.
            default: {
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    JSONObject jsonObject = new JSONObject();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    // user_Id goes under the first key and type under the second, the reverse of
                    // case 21. A fixed "0" is placed under the third key in between.
                    jsonObject.put("L14YIJ", user_Id);
                    jsonObject.put("P3OYPN", "0");
                    jsonObject.put("YNHPBH", type);
                    jsonObject.put("GP5TSL", AppUtils.getDeviceId(activity));
                    jsonObject.put("AX4GN5", AppUtils.getAdId(activity));
                    jsonObject.put("4HL56G", Build.MODEL);
                    jsonObject.put("A1WC7Y", AppUtils.getAppVersion(activity));
                    jsonObject.put("HJPWDO", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("UL4QW5", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jsonObject.put("JJJTRSU", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("ZQNXQAR", Build.VERSION.RELEASE);
                    jsonObject.put("KXNMLDG", AppUtils.getClientInfo(activity));
                    jsonObject.put("QLUOSHA", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("WGOH7Q", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getPointHistoryData(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jsonObject.toString());
                    // DispatchCallback receives isShow along with this object and the activity,
                    // which ResponseCallback in the other constructors never receives.
                    call1.enqueue(new DispatchCallback(this, isShow, activity, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Sends single-shot requests picked by requestCode: 12 calls getPaymentDetails, 13
     * getTicketDetails, 15 validateUPI, 17 saveGiveAway, 20 saveShareTask, 23 getTaskDetails, and
     * any other code calls checkScanStatus. The int last parameter separates this overload from
     * the first constructor, whose last parameter is a String. Example: requestCode 13 posts to
     * getTicketDetails, and dispatchResponse case 13 then calls
     * ContactSupportActivity.showTicketDetails on status "1".
     */
    public ApiRequest(Activity activity, String type, String user_Id, int requestCode) {
        this.requestCode = requestCode;
        switch (requestCode) {
            // The reply to requestCode 12 reaches dispatchResponse case 12, which casts the
            // activity to Q_ScanPayDetailsActivity and calls showPaymentDetails on status "1". The
            // body for this case is sent unencrypted.
            case 12: {
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("HBCDYC8D", type);
                    jsonObject.put("BHSC87DC", user_Id);
                    jsonObject.put("XCFDFHF", AppUtils.getDeviceId(activity));
                    jsonObject.put("RTYYUT", AppUtils.getAdId(activity));
                    jsonObject.put("TYRSPDN", Build.MODEL);
                    jsonObject.put("PAFQVAM", AppUtils.getAppVersion(activity));
                    jsonObject.put("CVNMKJL", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("XCZSDEAR", String.valueOf(AppUtils.getTotalOpen(activity)));
                    // The keys for token, OS release, client info and Android id in this case are
                    // the same four used by case 13 and by the getWalletBalance branch of the
                    // three-argument constructor. Renaming one of them here does not rename it in
                    // those branches.
                    jsonObject.put("XXQJGUF", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("TLWAHGK", Build.VERSION.RELEASE);
                    jsonObject.put("IZUFPTM", AppUtils.getClientInfo(activity));
                    jsonObject.put("WRFWJSA", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getPaymentDetails(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jsonObject.toString());
                    call1.enqueue(new ResponseCallback(this, 17, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Sends a plain-text ticket detail request for type and user_Id. On status "2",
            // dispatchResponse case 13 shows the message through the showMessage overload that
            // also takes a fixed title.
            case 13: {
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("AGHS56AS", type);
                    jsonObject.put("ASJDXUS7J", user_Id);
                    jsonObject.put("C9SAKJC", AppUtils.getDeviceId(activity));
                    jsonObject.put("BHSX7SX", AppUtils.getAdId(activity));
                    jsonObject.put("AWETYTUA5", Build.MODEL);
                    jsonObject.put("FFDHV78D", AppUtils.getAppVersion(activity));
                    jsonObject.put("HJXSTX6X", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("SBHAR65D", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jsonObject.put("XXQJGUF", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("TLWAHGK", Build.VERSION.RELEASE);
                    jsonObject.put("IZUFPTM", AppUtils.getClientInfo(activity));
                    jsonObject.put("WRFWJSA", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getTicketDetails(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jsonObject.toString());
                    call1.enqueue(new ResponseCallback(this, 18, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Sends an encrypted validateUPI request. The device and counter keys match those of
            // the getGiveAwayList branch of the three-argument constructor. dispatchResponse case
            // 15 checks status "5" before "1" and calls Q_OpenScannerActivity.onUpiVerified on
            // success.
            case 15: {
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    JSONObject jsonObject = new JSONObject();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    jsonObject.put("BJDCJDD", type);
                    jsonObject.put("VHVDYDHDE", user_Id);
                    jsonObject.put("BKVITIS", AppUtils.getDeviceId(activity));
                    jsonObject.put("QQIMTQX", AppUtils.getAdId(activity));
                    jsonObject.put("MGUQQPN", Build.MODEL);
                    jsonObject.put("FJUTPRT", AppUtils.getAppVersion(activity));
                    jsonObject.put("XKZWXLZ", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("VVVMOHW", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jsonObject.put("BUVZZUU", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("YEXSYGC", Build.VERSION.RELEASE);
                    jsonObject.put("BNBBTPN", AppUtils.getClientInfo(activity));
                    jsonObject.put("HYYODAK", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    // Unlike cases 12 and 13, this body is encrypted with UrlControl's key and IV
                    // before sending.
                    Call<ResponseModel> call1 = apiInterface.validateUPI(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jsonObject.toString()));
                    call1.enqueue(new ResponseCallback(this, 20, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Sends an encrypted saveGiveAway request carrying type and user_Id under keys of its
            // own. The wait dialog opens before the body is built.
            case 17: {
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    JSONObject jsonObject = new JSONObject();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    jsonObject.put("I8Y675FS", type);
                    jsonObject.put("P0K8J7G5", user_Id);
                    jsonObject.put("Q2S3F6GY", AppUtils.getDeviceId(activity));
                    jsonObject.put("MVYWPUB", AppUtils.getAdId(activity));
                    jsonObject.put("UGHAWXR", Build.MODEL);
                    jsonObject.put("BETBZKY", AppUtils.getAppVersion(activity));
                    jsonObject.put("IWQZWQC", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("PZOSKLR", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jsonObject.put("NTIMOZD", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("LNGXAGP", Build.VERSION.RELEASE);
                    jsonObject.put("GHFSASV", AppUtils.getClientInfo(activity));
                    jsonObject.put("QWNOAPB", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.saveGiveAway(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jsonObject.toString()));
                    call1.enqueue(new ResponseCallback(this, 22, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Sends a plain-text saveShareTask request. dispatchResponse case 20 handles the reply
            // through handleTaskDetailsResponse, which calls TaskDetailsActivity.shareTask on
            // status "1".
            case 20: {
                this.activity = activity;
                try {
                    JSONObject jSONObject = new JSONObject();
                    promoManager = new PromoManager();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    jSONObject.put("UH7VD5S4", type);
                    jSONObject.put("SHGVSMP", AppUtils.getDeviceId(activity));
                    jSONObject.put("FQJRXLF", AppUtils.getAdId(activity));
                    jSONObject.put("JSZWJWL", Build.MODEL);
                    jSONObject.put("FNVRHJX", AppUtils.getAppVersion(activity));
                    jSONObject.put("IBOMZJX", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jSONObject.put("WMBVXXM", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jSONObject.put("SJSFSIS", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    // user_Id is put after the token here, unlike the other cases. Lookups by key
                    // do not depend on where a key was added, so this placement changes nothing on
                    // the client side.
                    jSONObject.put("H6V4WQAS", user_Id);
                    jSONObject.put("CBUKMFC", Build.VERSION.RELEASE);
                    jSONObject.put("SUCATVN", AppUtils.getClientInfo(activity));
                    jSONObject.put("WNBGRWO", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jSONObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call = apiInterface.saveShareTask(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jSONObject.toString());
                    call.enqueue(new ResponseCallback(this, 25, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Sends a plain-text getTaskDetails request. dispatchResponse case 23 handles the
            // reply through handleTaskDetailsExtraResponse, which calls
            // TaskDetailsActivity.bindTaskDetails on status "1".
            case 23: {
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("VDPDNK", type);
                    jSONObject.put("BXRHQ2", user_Id);
                    jSONObject.put("BWV1UZ", AppUtils.getDeviceId(activity));
                    jSONObject.put("DWZ12H", AppUtils.getAdId(activity));
                    jSONObject.put("TSO8DH", Build.MODEL);
                    jSONObject.put("VTTPN5", AppUtils.getAppVersion(activity));
                    jSONObject.put("NDGGC8", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jSONObject.put("THX38X", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jSONObject.put("BDYTZGR", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jSONObject.put("FMGFFAE", Build.VERSION.RELEASE);
                    jSONObject.put("SHKQEYP", AppUtils.getClientInfo(activity));
                    jSONObject.put("YLECPAS", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    // The random number goes under "LDYW94" here, not "RANDOM". Its string form is
                    // still the call's second argument, as in every other branch.
                    jSONObject.put("LDYW94", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getTaskDetails(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jSONObject.toString());
                    call1.enqueue(new ResponseCallback(this, 27, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Every request code not listed above lands here and sends an encrypted
            // checkScanStatus request. Code 11 leads to dispatchResponse case 11, which logs out
            // on status "5" and otherwise passes the parsed reply to
            // Q_ScanInfoActivity.onScanStatus.
            default: {
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    // No wait dialog is opened in this branch, and dispatchResponse case 11 does
                    // not close one before handling the reply. The scan check therefore runs
                    // without a visible wait.
                    urlControl = new UrlControl(activity);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("SJDHUI8J", type);
                    jsonObject.put("HIUD98UD", user_Id);
                    jsonObject.put("EDCVBHJN", AppUtils.getDeviceId(activity));
                    jsonObject.put("CVBNYHFFD", AppUtils.getAdId(activity));
                    jsonObject.put("TY6JKLO", Build.MODEL);
                    jsonObject.put("KAVAMIS", AppUtils.getAppVersion(activity));
                    jsonObject.put("YRWQLFG", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("GIRXEHR", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jsonObject.put("DV6JMK", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("RRJOWSG", Build.VERSION.RELEASE);
                    jsonObject.put("PKZMYDP", AppUtils.getClientInfo(activity));
                    jsonObject.put("USEHMLC", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.checkScanStatus(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jsonObject.toString()));
                    call1.enqueue(new ResponseCallback(this, 16, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Uses fixed request code 5. It posts to getPointHistoryData with transactionId under the
     * third key, and dispatchHistoryResponse case 5 gives the reply and isShow to
     * Q_RedeemHistoryActivity.applyResponse on statuses "1" and "2". Its parameter list ends in
     * String, boolean, which separates it from the overloads ending in boolean, int.
     */
    public ApiRequest(Activity activity, String type, String user_Id, String transactionId, boolean isShow) {
        this.requestCode = 5;
        this.activity = activity;
        try {
            promoManager = new PromoManager();
            JSONObject jsonObject = new JSONObject();
            urlControl = new UrlControl(activity);
            urlControl.showPleaseWait();
            jsonObject.put("L14YIJ", user_Id);
            jsonObject.put("YNHPBH", type);
            // The transaction id sits where the other history requests put "11" or "0". Apart from
            // that value and the DispatchCallback number, this body is the same as the default
            // case of the boolean, int constructor.
            jsonObject.put("P3OYPN", transactionId);
            jsonObject.put("GP5TSL", AppUtils.getDeviceId(activity));
            jsonObject.put("AX4GN5", AppUtils.getAdId(activity));
            jsonObject.put("4HL56G", Build.MODEL);
            jsonObject.put("A1WC7Y", AppUtils.getAppVersion(activity));
            jsonObject.put("HJPWDO", String.valueOf(AppUtils.getTodayOpen(activity)));
            jsonObject.put("UL4QW5", String.valueOf(AppUtils.getTotalOpen(activity)));
            jsonObject.put("JJJTRSU", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
            jsonObject.put("ZQNXQAR", Build.VERSION.RELEASE);
            jsonObject.put("KXNMLDG", AppUtils.getClientInfo(activity));
            jsonObject.put("QLUOSHA", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

            int random = AppUtils.getRandomNumber();
            jsonObject.put("WGOH7Q", random);

            ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
            Call<ResponseModel> call1 = apiInterface.getPointHistoryData(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jsonObject.toString());
            // Like the other history-style requests, this one hands isShow to DispatchCallback.
            // The reply is then decoded in dispatchHistoryResponse under requestCode 5.
            call1.enqueue(new DispatchCallback(this, isShow, activity, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a transaction-keyed request picked by requestCode. Codes 26 and 27 post to
     * getPointHistoryData, and every other code posts to getWithdrawTypeData. On the reply side,
     * 26 is handled by dispatchHistoryResponse case 26 and 27 falls to that method's
     * Q_RewardHistoryActivity default. A code such as 7 reaches
     * WithdrawPointDetailsActivity.bindResponse.
     */
    public ApiRequest(Activity activity, String type, String user_Id, String transactionId, boolean isShow, int requestCode) {
        this.requestCode = requestCode;
        switch (requestCode) {
            // No wait dialog is opened in this case. Its handler, dispatchHistoryResponse case 26,
            // also never calls dismissDialog, so the two sides agree.
            case 26:
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    urlControl = new UrlControl(activity);
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("L14YIJ", user_Id);
                    jSONObject.put("YNHPBH", type);
                    jSONObject.put("P3OYPN", transactionId);
                    jSONObject.put("GP5TSL", AppUtils.getDeviceId(activity));
                    jSONObject.put("AX4GN5", AppUtils.getAdId(activity));
                    jSONObject.put("4HL56G", Build.MODEL);
                    jSONObject.put("A1WC7Y", AppUtils.getAppVersion(activity));
                    jSONObject.put("HJPWDO", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jSONObject.put("UL4QW5", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jSONObject.put("JJJTRSU", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jSONObject.put("ZQNXQAR", Build.VERSION.RELEASE);
                    jSONObject.put("KXNMLDG", AppUtils.getClientInfo(activity));
                    jSONObject.put("QLUOSHA", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jSONObject.put("WGOH7Q", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getPointHistoryData(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jSONObject.toString());
                    // The body matches the transaction constructor above key for key; only the
                    // request code and the DispatchCallback number differ.
                    call1.enqueue(new DispatchCallback(this, isShow, activity, 8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 27:
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    JSONObject jSONObject = new JSONObject();
                    // type goes under the first key and user_Id under the second, the reverse of
                    // case 26. The transaction id is under the third key in both cases.
                    jSONObject.put("L14YIJ", type);
                    jSONObject.put("YNHPBH", user_Id);
                    jSONObject.put("P3OYPN", transactionId);
                    jSONObject.put("GP5TSL", AppUtils.getDeviceId(activity));
                    jSONObject.put("AX4GN5", AppUtils.getAdId(activity));
                    jSONObject.put("4HL56G", Build.MODEL);
                    jSONObject.put("A1WC7Y", AppUtils.getAppVersion(activity));
                    jSONObject.put("HJPWDO", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jSONObject.put("UL4QW5", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jSONObject.put("JJJTRSU", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jSONObject.put("ZQNXQAR", Build.VERSION.RELEASE);
                    jSONObject.put("KXNMLDG", AppUtils.getClientInfo(activity));
                    jSONObject.put("QLUOSHA", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jSONObject.put("WGOH7Q", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getPointHistoryData(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jSONObject.toString());
                    call1.enqueue(new DispatchCallback(this, isShow, activity, 9));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Sends a plain-text getWithdrawTypeData request with its own key set.
            // dispatchHistoryResponse case 7, for example, passes status "1" to
            // WithdrawPointDetailsActivity.bindResponse and shows the message on "0" or "2".
            default: {
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    JSONObject jSONObject = new JSONObject();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    jSONObject.put("RFMEMNZ", user_Id);
                    jSONObject.put("NEOUPU", transactionId);
                    jSONObject.put("Q2FD5D", type);
                    jSONObject.put("6ZGJEG", AppUtils.getDeviceId(activity));
                    jSONObject.put("QLDAVUI", AppUtils.getAdId(activity));
                    jSONObject.put("QBAQTIU", Build.MODEL);
                    jSONObject.put("HTTIWTV", AppUtils.getAppVersion(activity));
                    jSONObject.put("UXMQDZL", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jSONObject.put("UOIBGZU", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jSONObject.put("UEWCCPF", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jSONObject.put("ALGYHVV", Build.VERSION.RELEASE);
                    jSONObject.put("QSUWHZS", AppUtils.getClientInfo(activity));
                    jSONObject.put("PCRMTEW", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    // The random number goes under "RANDOM" here, while cases 26 and 27 of this
                    // constructor use "WGOH7Q".
                    jSONObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getWithdrawTypeData(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jSONObject.toString());
                    call1.enqueue(new DispatchCallback(this, isShow, activity, 3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Typed to take a WithdrawDoneActivity, so only that screen can use it, which matches the cast
     * in handleWithdrawDoneResponse. Fixed code 25 has no case of its own in dispatchResponse, so
     * its reply goes through the default branch to that handler. The body is encrypted before
     * sending.
     */
    public ApiRequest(WithdrawDoneActivity activity, String payment_Id, String user_Id, String type, String device_Type, String device_No) {
        this.requestCode = 25;
        this.activity = activity;
        try {
            promoManager = new PromoManager();
            urlControl = new UrlControl(activity);
            urlControl.showPleaseWait();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("V98VQU", user_Id);
            jSONObject.put("PUURYP", payment_Id);
            jSONObject.put("UFXMGB", type);
            jSONObject.put("AD4VOO", device_Type);
            jSONObject.put("YIPD9Y", device_No);
            jSONObject.put("AO69DH", AppUtils.getDeviceId(activity));
            jSONObject.put("V4Y74V", AppUtils.getAdId(activity));
            jSONObject.put("ODQEMR", Build.MODEL);
            jSONObject.put("31WQCV", AppUtils.getAppVersion(activity));
            jSONObject.put("NH7Z3W", String.valueOf(AppUtils.getTodayOpen(activity)));
            jSONObject.put("4NX2EP", String.valueOf(AppUtils.getTotalOpen(activity)));
            jSONObject.put("2T9SFQ", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
            jSONObject.put("KHOJHWD", Build.VERSION.RELEASE);
            jSONObject.put("FYLFEYX", AppUtils.getClientInfo(activity));
            jSONObject.put("XOJUAXS", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

            int random = AppUtils.getRandomNumber();
            // The random number goes under "7GIWDD" here, and its string form is passed as the
            // call's second argument.
            jSONObject.put("7GIWDD", random);

            ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
            Call<ResponseModel> call1 = apiInterface.getWithdrawCoupon(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jSONObject.toString()));
            call1.enqueue(new ResponseCallback(this, 29, activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a request that needs only a user id, picked by requestCode. 2 calls getDailyReward, 3
     * getGiveAwayList, 6 getWalletBalance, 24 getReferData, 8 GetWithdrawalMainType, 9
     * getHowEarnData and 10 getProfileData, and any other code calls deleteAccount. Each code
     * reaches the dispatchResponse case of the same number. For example, 9 ends in
     * EarnMoreActivity.showEarnData on status "1".
     */
    public ApiRequest(Activity activity, String userId, int requestCode) {
        this.requestCode = requestCode;
        switch (requestCode) {
            // Sends an encrypted getDailyReward request. dispatchResponse case 2 has no branch for
            // status "5", so a reply with that status is dropped without logging out.
            case 2:
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    JSONObject jsonObject = new JSONObject();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    jsonObject.put("FGHFGHFGJ", userId);
                    jsonObject.put("ZXN77NK", AppUtils.getDeviceId(activity));
                    jsonObject.put("CVB44CVB", AppUtils.getAdId(activity));
                    jsonObject.put("XCXVFGHH", Build.MODEL);
                    jsonObject.put("FGDF656VBNVBN", AppUtils.getAppVersion(activity));
                    jsonObject.put("CVBCB34", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("DFDG67HJ", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jsonObject.put("NMHKJ3HGF", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("YEXSYGC", Build.VERSION.RELEASE);
                    jsonObject.put("BNBBTPN", AppUtils.getClientInfo(activity));
                    jsonObject.put("HYYODAK", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getDailyReward(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jsonObject.toString()));
                    call1.enqueue(new ResponseCallback(this, 2, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Sends an encrypted getGiveAwayList request. dispatchResponse case 3 passes the
            // parsed reply to Q_GiveAwayActivity.handleGiveawayResponse whatever its status, so
            // that screen must deal with every status itself.
            case 3:
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    JSONObject jsonObject = new JSONObject();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    jsonObject.put("WHVZPWV", userId);
                    jsonObject.put("BKVITIS", AppUtils.getDeviceId(activity));
                    jsonObject.put("QQIMTQX", AppUtils.getAdId(activity));
                    jsonObject.put("MGUQQPN", Build.MODEL);
                    jsonObject.put("FJUTPRT", AppUtils.getAppVersion(activity));
                    jsonObject.put("XKZWXLZ", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("VVVMOHW", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jsonObject.put("BUVZZUU", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("YEXSYGC", Build.VERSION.RELEASE);
                    jsonObject.put("BNBBTPN", AppUtils.getClientInfo(activity));
                    jsonObject.put("HYYODAK", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getGiveAwayList(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jsonObject.toString()));
                    call1.enqueue(new ResponseCallback(this, 4, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Sends an encrypted getWalletBalance request, and no wait dialog is opened in this
            // branch. dispatchResponse case 6 calls Quick_MainActivity.refreshBalance on status
            // "1".
            case 6:
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    urlControl = new UrlControl(activity);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("OFXCWD", userId);
                    jsonObject.put("VVMJYWJ", AppUtils.getDeviceId(activity));
                    jsonObject.put("RWCGHLP", AppUtils.getAdId(activity));
                    jsonObject.put("TYRSPDN", Build.MODEL);
                    jsonObject.put("PAFQVAM", AppUtils.getAppVersion(activity));
                    jsonObject.put("CKIYXQT", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("UACWUHP", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jsonObject.put("XXQJGUF", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("TLWAHGK", Build.VERSION.RELEASE);
                    jsonObject.put("IZUFPTM", AppUtils.getClientInfo(activity));
                    jsonObject.put("WRFWJSA", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getWalletBalance(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jsonObject.toString()));
                    call1.enqueue(new ResponseCallback(this, 7, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Sends a plain-text getReferData request. dispatchResponse case 24 handles the reply
            // through handleReferResponse, which binds it into the invite fragment of
            // Q_ReferAndEarnPointActivity.
            case 24:
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("FSUVIF", userId);
                    jsonObject.put("NO3OVH", AppUtils.getDeviceId(activity));
                    jsonObject.put("TWFWZW", AppUtils.getAdId(activity));
                    jsonObject.put("DYHWGZ", Build.MODEL);
                    jsonObject.put("WDOCWK", AppUtils.getAppVersion(activity));
                    jsonObject.put("0QQPYP", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("WYG54T", String.valueOf(AppUtils.getTotalOpen(activity)));
                    // The token goes under the readable key "userToken" in this branch, while
                    // every other branch uses a key of its own.
                    jsonObject.put("userToken", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("DBMBCYJ", Build.VERSION.RELEASE);
                    jsonObject.put("VGNPGOX", AppUtils.getClientInfo(activity));
                    jsonObject.put("TWCFVBI", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("VOKHWQ", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getReferData(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jsonObject.toString());
                    // The random number for this branch goes under "VOKHWQ", and the same value's
                    // string form is the call's second argument.
                    call1.enqueue(new ResponseCallback(this, 28, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Sends a plain-text GetWithdrawalMainType request with the user id under the readable
            // key "userId". dispatchResponse case 8 calls WithdrawPointActivity.bindResponse on
            // status "1".
            case 8:
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    JSONObject jSONObject = new JSONObject();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    // Writes only the login flag to the error-level log, before the body is built.
                    // The tag is a fixed string.
                    Log.e("UserToken1111--)", "" + AppUtils.getUserDetails(activity).isLogin());
                    jSONObject.put("userId", userId);
                    jSONObject.put("6ZGJEG", AppUtils.getDeviceId(activity));
                    jSONObject.put("CGBNREE", AppUtils.getAdId(activity));
                    jSONObject.put("DTDPVCW", Build.MODEL);
                    jSONObject.put("JDTOUSV", AppUtils.getAppVersion(activity));
                    jSONObject.put("WJZPACR", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jSONObject.put("EIYEVSH", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jSONObject.put("TWCBERA", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jSONObject.put("WKOIYUI", Build.VERSION.RELEASE);
                    jSONObject.put("MNUHBKE", AppUtils.getClientInfo(activity));
                    jSONObject.put("MHHRJCU", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jSONObject.put("RANDOM", random);
                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.GetWithdrawalMainType(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jSONObject.toString());
                    call1.enqueue(new ResponseCallback(this, 8, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Sends a plain-text getHowEarnData request with its own key set. The reply is handled
            // by dispatchResponse case 9.
            case 9:
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("CBDXHGO", userId);
                    jsonObject.put("ABZQMAG", AppUtils.getDeviceId(activity));
                    jsonObject.put("XQSBDDA", AppUtils.getAdId(activity));
                    jsonObject.put("BZCXEKM", Build.MODEL);
                    jsonObject.put("MLRDNQP", AppUtils.getAppVersion(activity));
                    jsonObject.put("UXZCVNN", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("PFZPXMP", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jsonObject.put("OFTWOVS", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("POUHPCZ", Build.VERSION.RELEASE);
                    jsonObject.put("RWMCVJH", AppUtils.getClientInfo(activity));
                    jsonObject.put("CPIZVQX", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getHowEarnData(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), jsonObject.toString());
                    call1.enqueue(new ResponseCallback(this, 12, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Sends an encrypted getProfileData request, with the random number under "HVUNKR".
            // dispatchResponse case 10 calls UserProfileActivity.updateProfile on status "1".
            case 10:
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("P4DV2T", userId);
                    jsonObject.put("GTGQHD", AppUtils.getDeviceId(activity));
                    jsonObject.put("Q8RV60", AppUtils.getAdId(activity));
                    jsonObject.put("WQ0XDR", Build.MODEL);
                    jsonObject.put("F5E4D8", AppUtils.getAppVersion(activity));
                    jsonObject.put("B7FEOQ", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("ITSTJT", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jsonObject.put("R8HZFY", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("LQIY2W", Build.VERSION.RELEASE);
                    jsonObject.put("CWEMDMR", AppUtils.getClientInfo(activity));
                    jsonObject.put("VHTLFWC", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("HVUNKR", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.getProfileData(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jsonObject.toString()));
                    call1.enqueue(new ResponseCallback(this, 15, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Every code not listed above sends an encrypted deleteAccount request whose keys are
            // mostly readable names. With code 0, dispatchResponse case 0 logs the user out on
            // status "1" as well as on "5".
            default: {
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    JSONObject jsonObject = new JSONObject();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    jsonObject.put("userId", userId);
                    jsonObject.put("deviseId", AppUtils.getDeviceId(activity));
                    jsonObject.put("deviceName", Build.MODEL);
                    jsonObject.put("FDGHSDFG", Build.VERSION.RELEASE);
                    jsonObject.put("appVersion", AppUtils.getAppVersion(activity));
                    jsonObject.put("adId", AppUtils.getAdId(activity));
                    jsonObject.put("todayOpen", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("totalOpen", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jsonObject.put("SFGJG", AppUtils.getClientInfo(activity));
                    jsonObject.put("token", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("DSFGHDF", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    // Encrypted with UrlControl's key and IV like the other account calls. The
                    // token rule is repeated as the first argument.
                    Call<ResponseModel> call1 = apiInterface.deleteAccount(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jsonObject.toString()));
                    call1.enqueue(new ResponseCallback(this, 0, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Uses fixed request code 14 and is typed to take a Q_ScanInfoActivity. Its seven payment
     * strings are put into the body exactly as given, with no parsing or range check on the
     * amounts. The encrypted scanAndPay reply is handled by dispatchResponse case 14, which passes
     * it to onPaymentResult.
     */
    public ApiRequest(Q_ScanInfoActivity activity, String payToId, String merchantCode, String reviewChargeAmt, String paymentType, String purpose, String userEnterAmount, String transactionNote) {
        this.requestCode = 14;
        this.activity = activity;
        try {
            promoManager = new PromoManager();
            // No wait dialog is opened in this constructor, although dispatchResponse case 14
            // still calls dismissDialog first.
            urlControl = new UrlControl(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DBS56DS", payToId);
            jsonObject.put("DBCD8CJD", merchantCode);
            jsonObject.put("BCHJ87CG", reviewChargeAmt);
            jsonObject.put("BHSD6HD", paymentType);
            jsonObject.put("DNCJDCD", purpose);
            jsonObject.put("DHCBD56", userEnterAmount);
            jsonObject.put("DNBCC6D", transactionNote);

            jsonObject.put("HJBDSC8D", AppUtils.getDeviceId(activity));
            jsonObject.put("SDJ78Y", AppUtils.getAdId(activity));
            jsonObject.put("SDHH76S", Build.MODEL);

            // These three counter and version keys, and the OS release, client info and random
            // keys below, are the same ones the checkScanStatus branch uses.
            jsonObject.put("KAVAMIS", AppUtils.getAppVersion(activity));
            jsonObject.put("YRWQLFG", String.valueOf(AppUtils.getTodayOpen(activity)));
            jsonObject.put("GIRXEHR", String.valueOf(AppUtils.getTotalOpen(activity)));

            jsonObject.put("NSBD7SD", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
            jsonObject.put("RRJOWSG", Build.VERSION.RELEASE);
            jsonObject.put("PKZMYDP", AppUtils.getClientInfo(activity));
            jsonObject.put("BESR64E5", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

            int random = AppUtils.getRandomNumber();
            jsonObject.put("RANDOM", random);

            ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
            // The body is encrypted before sending, and the reply goes through dispatchResponse
            // under request code 14.
            Call<ResponseModel> call1 = apiInterface.scanAndPay(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jsonObject.toString()));
            call1.enqueue(new ResponseCallback(this, 19, activity));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes a payment status, user id and UPI address, picked by requestCode. 18 calls
     * saveMilestone, 19 saveQuickTask, and any other code saveDailyBonus, each sent encrypted.
     * Example: requestCode 19 leads to handleMainResponse, which on status "1" calls
     * Quick_MainActivity.onRewardEarned. A default code of 16 leads to
     * DailyRewardActivity.showClaimResult.
     */
    public ApiRequest(Activity activity, String payStatus, String userId, String upiAddress, int requestCode) {
        this.requestCode = requestCode;
        switch (requestCode) {
            case 18:
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    JSONObject jsonObject = new JSONObject();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    // payStatus, userId and upiAddress are put in that order here. Case 19 below
                    // puts upiAddress before userId, and since each case uses its own keys, the
                    // order makes no difference.
                    jsonObject.put("GGO64H", payStatus);
                    jsonObject.put("85NGDF", userId);
                    jsonObject.put("4GPF09", upiAddress);
                    jsonObject.put("RT1AET", AppUtils.getDeviceId(activity));
                    jsonObject.put("BIYT7R", AppUtils.getAdId(activity));
                    jsonObject.put("LZJGZQC", Build.MODEL);
                    jsonObject.put("GGFIFLA", AppUtils.getAppVersion(activity));
                    jsonObject.put("AYREBLY", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jsonObject.put("HJLOIXR", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jsonObject.put("3KOG34", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jsonObject.put("G5EQBI", Build.VERSION.RELEASE);
                    jsonObject.put("HVASEXP", AppUtils.getClientInfo(activity));
                    jsonObject.put("HBPLYDO", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
                    int random = AppUtils.getRandomNumber();
                    jsonObject.put("07UGHE", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.saveMilestone(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jsonObject.toString()));
                    // The reply to requestCode 18 is handled by dispatchResponse case 18. That
                    // case picks MilestonesActivity or MilestoneDetailsActivity by an instanceof
                    // test, so either screen may send this request.
                    call1.enqueue(new ResponseCallback(this, 23, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Sends an encrypted saveQuickTask request with its own key set. The reply for code 19
            // is handled by handleMainResponse.
            case 19: {
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    JSONObject jSONObject = new JSONObject();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    jSONObject.put("HRVUJXX", payStatus);
                    jSONObject.put("ORXXVFU", upiAddress);
                    jSONObject.put("XXGWEOC", userId);
                    jSONObject.put("XWQILVK", AppUtils.getDeviceId(activity));
                    jSONObject.put("XKSXRJR", AppUtils.getAdId(activity));
                    jSONObject.put("DABJAZQ", Build.MODEL);
                    jSONObject.put("IDMIXVV", AppUtils.getAppVersion(activity));
                    jSONObject.put("RWDAHVV", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jSONObject.put("RXVVNAA", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jSONObject.put("RXPLCNK", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jSONObject.put("PKQVAKG", Build.VERSION.RELEASE);
                    jSONObject.put("EUXPXQT", AppUtils.getClientInfo(activity));
                    jSONObject.put("CGQDRGG", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jSONObject.put("RANDOM", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    Call<ResponseModel> call1 = apiInterface.saveQuickTask(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jSONObject.toString()));
                    call1.enqueue(new ResponseCallback(this, 24, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // This case shares the counter, client info, Android id and random keys with case 18,
            // but uses its own keys for the three arguments, the device fields and the token.
            default: {
                this.activity = activity;
                try {
                    promoManager = new PromoManager();
                    JSONObject jSONObject = new JSONObject();
                    urlControl = new UrlControl(activity);
                    urlControl.showPleaseWait();
                    jSONObject.put("DG6GJ6SW", payStatus);
                    jSONObject.put("L8H7G5EWS", upiAddress);
                    jSONObject.put("F6G7GISA", userId);
                    jSONObject.put("KP8JDAWH", AppUtils.getDeviceId(activity));
                    jSONObject.put("EY7H8HDX", AppUtils.getAdId(activity));
                    jSONObject.put("OPU7G5ES", Build.MODEL);
                    jSONObject.put("C4RHUH8HS", AppUtils.getAppVersion(activity));
                    jSONObject.put("AYREBLY", String.valueOf(AppUtils.getTodayOpen(activity)));
                    jSONObject.put("HJLOIXR", String.valueOf(AppUtils.getTotalOpen(activity)));
                    jSONObject.put("N6C3XG5S", AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken());
                    jSONObject.put("T6R34DYU", Build.VERSION.RELEASE);
                    jSONObject.put("HVASEXP", AppUtils.getClientInfo(activity));
                    jSONObject.put("HBPLYDO", Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

                    int random = AppUtils.getRandomNumber();
                    jSONObject.put("07UGHE", random);

                    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
                    // Sends the encrypted saveDailyBonus request. The reply goes to the
                    // dispatchResponse case that matches the code the caller chose.
                    Call<ResponseModel> call1 = apiInterface.saveDailyBonus(AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken(), String.valueOf(random), PromoManager.encrypt(UrlControl.getMKEY(), UrlControl.getMIV(), jSONObject.toString()));
                    call1.enqueue(new ResponseCallback(this, 21, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Handles replies for request code 19. It closes the dialog, decrypts the encrypted field with
     * UrlControl's key and parses the text into a new ResponseModel. On status "1" it calls
     * Quick_MainActivity.onRewardEarned, on "0" or "2" it shows the server message, and on "5" it
     * logs out. Any other status does nothing. If the reply has no encrypted field, closing the
     * dialog is the only effect.
     */
    private void handleMainResponse(ResponseModel responseModel) {
        try {
            // The dialog is closed before the reply is decoded, so it closes even when the reply
            // is empty or decoding fails.
            urlControl.dismissDialog();

            if (responseModel.getEncrypt() != null) {
                // Only the key is passed here, not the IV that encrypt used for requests; the
                // instance decrypt works from this key alone.
                String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                ResponseModel responseModel1 = new Gson().fromJson(decrypt, ResponseModel.class);
                // The status is compared as a string, so "1" matches but a value such as "01" or "
                // 1" reaches none of the branches. A null status makes equals throw, and the catch
                // below handles that.
                if (responseModel1.getStatus().equals("1")) {
                    ((Quick_MainActivity) activity).onRewardEarned(responseModel1);
                } else if (responseModel1.getStatus().equals("0")) {
                    AppUtils.showMessage(activity, responseModel1.getMessage());
                } else if (responseModel1.getStatus().equals("2")) {
                    AppUtils.showMessage(activity, responseModel1.getMessage());
                } else if (responseModel1.getStatus().equals("5")) {
                    AppUtils.logout(activity);
                }
            }
        } catch (Exception e) {
            // Any failure in decrypting, parsing, casting or in the screen method itself ends up
            // here. The dialog is closed again and the exception is printed; nothing else tells
            // the user.
            urlControl.dismissDialog();
            e.printStackTrace();
        }
    }

    /**
     * Handles replies for every single-shot request code. Each case closes the dialog, decrypts
     * and parses the reply's encrypted field, and reacts to its status string: "1" goes to one
     * screen method, "0" and "2" usually show the server message, and "5" usually logs out. Codes
     * 19, 20, 23 and 24 are delegated to helper methods, and every code without a case, such as
     * 25, goes to handleWithdrawDoneResponse.
     */
    public void dispatchResponse(ResponseModel responseModel) {
        switch (requestCode) {
            // Reply to the deleteAccount branch. Status "1" and status "5" both call
            // AppUtils.logout, so a successful deletion ends the session the same way a rejected
            // token does.
            case 0:
                try {
                    urlControl.dismissDialog();
                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                        if (baseModel.getStatus().equals("1")) {
                            AppUtils.logout(activity);
                        } else if (baseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    urlControl.dismissDialog();
                    e.printStackTrace();
                }
                break;
            // Reply to the first constructor. On status "1" the activity must be an
            // UpdateProfileActivity; any other screen type makes the cast throw, and the catch
            // prints it after closing the dialog.
            case 1:
                try {
                    urlControl.dismissDialog();
                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                        if (baseModel.getStatus().equals("1")) {
                            ((UpdateProfileActivity) activity).populateProfile(baseModel);
                        } else if (baseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    urlControl.dismissDialog();
                }
                break;
            // Reply to the getDailyReward branch. Only statuses "1", "0" and "2" are handled; "5"
            // and any other value leave the screen as it is.
            case 2:
                try {
                    urlControl.dismissDialog();
                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                        if (baseModel.getStatus().equals("1")) {
                            ((DailyRewardActivity) activity).showDailyBonus(baseModel);
                        } else if (baseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        }
                    }
                } catch (Exception e) {
                    urlControl.dismissDialog();
                    e.printStackTrace();
                }
                break;
            // Reply to the getGiveAwayList branch. There is no status check here:
            // Q_GiveAwayActivity.handleGiveawayResponse gets the parsed model for every status,
            // including "5".
            case 3: {
                try {
                    urlControl.dismissDialog();
                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                        ((Q_GiveAwayActivity) activity).handleGiveawayResponse(baseModel);
                    }
                } catch (Exception e) {
                    urlControl.dismissDialog();
                    e.printStackTrace();
                }
                break;
            }
            // Reply to the getWalletBalance branch. Status "2" uses the showMessage overload that
            // takes a fixed title as well, while "0" uses the overload without one.
            case 6: {
                try {
                    urlControl.dismissDialog();
                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                        if (baseModel.getStatus().equals("1")) {
                            ((Quick_MainActivity) activity).refreshBalance(baseModel);
                        } else if (baseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(activity, "GalviNo", baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    urlControl.dismissDialog();
                }
                break;
            }
            // Reply to the GetWithdrawalMainType branch. The braces end before the break, so the
            // break still belongs to this case and control does not fall into case 9.
            case 8: {
                try {
                    urlControl.dismissDialog();
                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                        if (baseModel.getStatus().equals("1")) {
                            ((WithdrawPointActivity) activity).bindResponse(baseModel);
                        } else if (baseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    urlControl.dismissDialog();
                    e.printStackTrace();
                }
            }
            break;
            // Reply to the getHowEarnData branch, handled the same way as case 8 but cast to
            // EarnMoreActivity.
            case 9: {
                try {
                    urlControl.dismissDialog();
                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                        if (baseModel.getStatus().equals("1")) {
                            ((EarnMoreActivity) activity).showEarnData(baseModel);
                        } else if (baseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    urlControl.dismissDialog();
                }
            }
            break;
            // Reply to the getProfileData branch. On status "1", UserProfileActivity.updateProfile
            // receives the decrypted model.
            case 10:
                try {
                    urlControl.dismissDialog();

                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);

                        if (baseModel.getStatus().equals("1")) {
                            ((UserProfileActivity) activity).updateProfile(baseModel);
                        } else if (baseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    urlControl.dismissDialog();
                }
                break;
            // Reply to the checkScanStatus branch. This case does not call dismissDialog before
            // decoding, which matches that branch opening no dialog; only the catch calls it.
            case 11:
                try {
                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);

                        // Status "5" is checked first, and every other status, including "0" and
                        // "2", is passed to Q_ScanInfoActivity.onScanStatus. That screen therefore
                        // sees failure statuses and must read them itself.
                        if (baseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        } else {
                            ((Q_ScanInfoActivity) activity).onScanStatus(baseModel);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    urlControl.dismissDialog();
                }
                break;
            // Reply to the getPaymentDetails branch. Status "2" uses the overload of showMessage
            // that also takes a fixed title.
            case 12:
                try {
                    urlControl.dismissDialog();

                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);

                        if (baseModel.getStatus().equals("1")) {
                            ((Q_ScanPayDetailsActivity) activity).showPaymentDetails(baseModel);
                        } else if (baseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(activity, "GalviNo", baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    urlControl.dismissDialog();
                }
                break;
            // Reply to the getTicketDetails branch. It is shaped like case 12, with the success
            // path cast to ContactSupportActivity.
            case 13:
                try {
                    urlControl.dismissDialog();

                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);

                        if (baseModel.getStatus().equals("1")) {
                            ((ContactSupportActivity) activity).showTicketDetails(baseModel);
                        } else if (baseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(activity, "GalviNo", baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    urlControl.dismissDialog();
                }
                break;
            // Reply to the scanAndPay constructor. onPaymentResult is called before the status is
            // checked, so the screen receives every reply, including "5", and the logout for "5"
            // happens after the screen has handled it.
            case 14: {
                try {
                    urlControl.dismissDialog();
                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                        ((Q_ScanInfoActivity) activity).onPaymentResult(baseModel);
                        if (baseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    urlControl.dismissDialog();
                }
                break;
            }
            // Reply to the validateUPI branch. The "5" test comes first here, but since the
            // statuses are exclusive, the order only affects which comparisons run.
            case 15: {
                try {
                    urlControl.dismissDialog();
                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                        if (baseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        } else if (baseModel.getStatus().equals("1")) {
                            ((Q_OpenScannerActivity) activity).onUpiVerified(baseModel);
                        } else if (baseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        }
                    }
                } catch (Exception e) {
                    urlControl.dismissDialog();
                    e.printStackTrace();
                }
                break;
            }
            // Reply to the default saveDailyBonus branch when the caller used code 16. On status
            // "1" it calls DailyRewardActivity.showClaimResult.
            case 16: {
                try {
                    urlControl.dismissDialog();
                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                        if (baseModel.getStatus().equals("1")) {
                            ((DailyRewardActivity) activity).showClaimResult(baseModel);
                        } else if (baseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    urlControl.dismissDialog();
                    e.printStackTrace();
                }
                break;
            }
            // Reply to the saveMilestone branch. The instanceof tests pick between two screen
            // types, and for any other activity type status "1" does nothing, without an
            // exception.
            case 18: {
                try {
                    urlControl.dismissDialog();
                    if (responseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                        ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                        if (baseModel.getStatus().equals("1")) {
                            if (activity instanceof MilestonesActivity) {
                                ((MilestonesActivity) activity).handleRewardResponse(baseModel);
                            } else if (activity instanceof MilestoneDetailsActivity) {
                                ((MilestoneDetailsActivity) activity).handleRewardResponse(baseModel);
                            }
                        } else if (baseModel.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("2")) {
                            AppUtils.showMessage(activity, baseModel.getMessage());
                        } else if (baseModel.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    urlControl.dismissDialog();
                    e.printStackTrace();
                }
                break;
            }
            // Replies for code 19 are handled by handleMainResponse, which applies the same status
            // rules to Quick_MainActivity.
            case 19: {
                handleMainResponse(responseModel);
                break;
            }
            case 20: {
                handleTaskDetailsResponse(responseModel);
                break;
            }
            case 23: {
                handleTaskDetailsExtraResponse(responseModel);
                break;
            }
            case 24: {
                handleReferResponse(responseModel);
                break;
            }
            // Every request code without its own case lands here, among them 25 from the
            // WithdrawDoneActivity constructor.
            default: {
                handleWithdrawDoneResponse(responseModel);
                break;
            }
        }
    }

    /**
     * Handles the saveShareTask reply for code 20. On status "1" it calls
     * TaskDetailsActivity.shareTask; "0" and "2" show the message and "5" logs out.
     */
    private void handleTaskDetailsResponse(ResponseModel responseModel) {
        try {
            urlControl.dismissDialog();

            if (responseModel.getEncrypt() != null) {
                String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                if (baseModel.getStatus().equals("1")) {
                    ((TaskDetailsActivity) activity).shareTask(baseModel);
                } else if (baseModel.getStatus().equals("0")) {
                    AppUtils.showMessage(activity, baseModel.getMessage());
                } else if (baseModel.getStatus().equals("2")) {
                    AppUtils.showMessage(activity, baseModel.getMessage());
                } else if (baseModel.getStatus().equals("5")) {
                    AppUtils.logout(activity);
                }
            }
        } catch (Exception e) {
            urlControl.dismissDialog();
            e.printStackTrace();
        }
    }

    /**
     * Handles the getTaskDetails reply for code 23. On status "1" it calls
     * TaskDetailsActivity.bindTaskDetails, with the same message and logout rules as the other
     * helpers.
     */
    private void handleTaskDetailsExtraResponse(ResponseModel responseModel) {
        try {
            urlControl.dismissDialog();

            if (responseModel.getEncrypt() != null) {
                String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                if (baseModel.getStatus().equals("1")) {
                    ((TaskDetailsActivity) activity).bindTaskDetails(baseModel);
                } else if (baseModel.getStatus().equals("0")) {
                    AppUtils.showMessage(activity, baseModel.getMessage());
                } else if (baseModel.getStatus().equals("2")) {
                    AppUtils.showMessage(activity, baseModel.getMessage());
                } else if (baseModel.getStatus().equals("5")) {
                    AppUtils.logout(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            urlControl.dismissDialog();
        }
    }

    /**
     * Handles the getReferData reply for code 24 in two stages. The first stage closes the dialog,
     * decodes the reply and casts the activity; any failure in it is printed and ends the method.
     * The second stage binds the model into the invite fragment.
     */
    private void handleReferResponse(ResponseModel responseModel) {
        ResponseModel baseModel;
        Q_ReferAndEarnPointActivity referActivity;
        try {
            urlControl.dismissDialog();

            // A reply without an encrypted field ends handling here, after the dialog has already
            // been closed.
            if (responseModel.getEncrypt() == null) {
                return;
            }
            String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
            baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
            // Any status other than "1" stops here: "0" and "2" show the message, "5" logs out,
            // and any other value returns quietly.
            if (!baseModel.getStatus().equals("1")) {
                if (baseModel.getStatus().equals("0")) {
                    AppUtils.showMessage(activity, baseModel.getMessage());
                } else if (baseModel.getStatus().equals("2")) {
                    AppUtils.showMessage(activity, baseModel.getMessage());
                } else if (baseModel.getStatus().equals("5")) {
                    AppUtils.logout(activity);
                }
                return;
            }
            // The cast is done inside the first try, so a wrong screen type is printed and the
            // dialog closed before the second stage is reached.
            referActivity = (Q_ReferAndEarnPointActivity) activity;
        } catch (Exception e) {
            e.printStackTrace();
            urlControl.dismissDialog();
            return;
        }
        // Failures while the screen binds the data are ignored.
        try {
            referActivity.inviteFragment.bindResponse(baseModel);
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles every reply code without its own dispatchResponse case. On status "1" it calls
     * WithdrawDoneActivity.showWithdrawResult, which requires the activity to be that type.
     */
    private void handleWithdrawDoneResponse(ResponseModel responseModel) {
        try {
            urlControl.dismissDialog();

            if (responseModel.getEncrypt() != null) {
                String decrypt = promoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
                ResponseModel baseModel = new Gson().fromJson(decrypt, ResponseModel.class);
                if (baseModel.getStatus().equals("1")) {
                    ((WithdrawDoneActivity) activity).showWithdrawResult(baseModel);
                } else if (baseModel.getStatus().equals("0")) {
                    // Both "0" and "2" use the showMessage overload with a fixed title, unlike
                    // most other handlers.
                    AppUtils.showMessage(activity, "GalviNo", baseModel.getMessage());
                } else if (baseModel.getStatus().equals("2")) {
                    AppUtils.showMessage(activity, "GalviNo", baseModel.getMessage());
                } else if (baseModel.getStatus().equals("5")) {
                    AppUtils.logout(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            urlControl.dismissDialog();
        }
    }

    /**
     * Handles replies for the list requests that carry isShow. baseModel is the raw reply, and
     * baseModel1 is the decrypted, parsed copy that the screens receive. In most cases status "2"
     * is handed to the screen together with isShow rather than shown as a message. Codes without
     * their own case fall to Q_RewardHistoryActivity.
     */
    public void dispatchHistoryResponse(ResponseModel baseModel, boolean isShow) {
        switch (requestCode) {
            // Reply for code 4 from the default branch of the boolean, int constructor. Statuses
            // "1" and "2" both go to PointHistoryActivity.showHistory with isShow, and only "0"
            // shows the message.
            case 4: {
                try {
                    urlControl.dismissDialog();

                    if (baseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), baseModel.getEncrypt());
                        ResponseModel baseModel1 = new Gson().fromJson(decrypt, ResponseModel.class);

                        if (baseModel1.getStatus().equals("1")) {
                            ((PointHistoryActivity) activity).showHistory(baseModel1, isShow);
                        } else if (baseModel1.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel1.getMessage());
                        } else if (baseModel1.getStatus().equals("2")) {
                            ((PointHistoryActivity) activity).showHistory(baseModel1, isShow);
                        } else if (baseModel1.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    urlControl.dismissDialog();
                    e.printStackTrace();
                }
                break;
            }
            // Reply for the transaction constructor's fixed code 5. Statuses "1" and "2" go to
            // Q_RedeemHistoryActivity.applyResponse.
            case 5: {
                try {
                    urlControl.dismissDialog();
                    if (baseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), baseModel.getEncrypt());
                        ResponseModel baseModel1 = new Gson().fromJson(decrypt, ResponseModel.class);
                        if (baseModel1.getStatus().equals("1")) {
                            ((Q_RedeemHistoryActivity) activity).applyResponse(baseModel1, isShow);
                        } else if (baseModel1.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel1.getMessage());
                        } else if (baseModel1.getStatus().equals("2")) {
                            ((Q_RedeemHistoryActivity) activity).applyResponse(baseModel1, isShow);
                        } else if (baseModel1.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    urlControl.dismissDialog();
                    e.printStackTrace();
                }
                break;
            }
            // Reply for code 7 from the getWithdrawTypeData branch. Unlike the history cases, "2"
            // shows the message here and isShow is not passed to the screen.
            case 7: {
                try {
                    urlControl.dismissDialog();
                    if (baseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), baseModel.getEncrypt());
                        ResponseModel baseModel1 = new Gson().fromJson(decrypt, ResponseModel.class);
                        if (baseModel1.getStatus().equals("1")) {
                            ((WithdrawPointDetailsActivity) activity).bindResponse(baseModel1);
                        } else if (baseModel1.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel1.getMessage());
                        } else if (baseModel1.getStatus().equals("2")) {
                            AppUtils.showMessage(activity, baseModel1.getMessage());
                        } else if (baseModel1.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    urlControl.dismissDialog();
                }
                break;
            }
            // Reply for code 21. It is shaped like case 4, but cast to TaskHistoryActivity.
            case 21: {
                try {
                    urlControl.dismissDialog();

                    if (baseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), baseModel.getEncrypt());
                        ResponseModel baseModel1 = new Gson().fromJson(decrypt, ResponseModel.class);

                        if (baseModel1.getStatus().equals("1")) {
                            ((TaskHistoryActivity) activity).showHistory(baseModel1, isShow);
                        } else if (baseModel1.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel1.getMessage());
                        } else if (baseModel1.getStatus().equals("2")) {
                            ((TaskHistoryActivity) activity).showHistory(baseModel1, isShow);
                        } else if (baseModel1.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    urlControl.dismissDialog();
                }
                break;
            }
            // Reply for code 22. Statuses "0", "1" and "2" all reach TaskListActivity.showTasks,
            // so no message is shown on failure here; only "5" logs out.
            case 22: {
                try {
                    urlControl.dismissDialog();

                    if (baseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), baseModel.getEncrypt());
                        ResponseModel baseModel1 = new Gson().fromJson(decrypt, ResponseModel.class);
                        if (baseModel1.getStatus().equals("1")) {
                            ((TaskListActivity) activity).showTasks(baseModel1, isShow);
                        } else if (baseModel1.getStatus().equals("0")) {
                            ((TaskListActivity) activity).showTasks(baseModel1, isShow);
                        } else if (baseModel1.getStatus().equals("2")) {
                            ((TaskListActivity) activity).showTasks(baseModel1, isShow);
                        } else if (baseModel1.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    urlControl.dismissDialog();
                }
                break;
            }
            // Reply for code 26, which opened no dialog, so no dismissDialog is called here or in
            // its catch. A return inside this case leaves the whole method, not just the switch.
            case 26: {
                ResponseModel baseModel1;
                Q_ReferAndEarnPointActivity referActivity;
                try {
                    // A reply without an encrypted field ends handling at once, without reaching
                    // any screen.
                    if (baseModel.getEncrypt() == null) {
                        return;
                    }
                    String decrypt = promoManager.decrypt(UrlControl.getMKEY(), baseModel.getEncrypt());
                    baseModel1 = new Gson().fromJson(decrypt, ResponseModel.class);
                    // Q_ReferFriendHistory sends the same request and gets its own answer (statuses 1 and 2).
                    if (activity instanceof galvino.instant.payout.activity.Q_ReferFriendHistory && (baseModel1.getStatus().equals("1") || baseModel1.getStatus().equals("2"))) { ((galvino.instant.payout.activity.Q_ReferFriendHistory) activity).showHistory(baseModel1, isShow); return; }

                    // For Q_ReferAndEarnPointActivity, statuses "1" and "2" both lead to the
                    // history fragment. For the other history screen, statuses "0" and "5" still
                    // reach the message and logout branches below, because its early return only
                    // covers "1" and "2".
                    if (baseModel1.getStatus().equals("1")) {
                        referActivity = (Q_ReferAndEarnPointActivity) activity;
                    } else if (baseModel1.getStatus().equals("0")) {
                        AppUtils.showMessage(activity, baseModel1.getMessage());
                        return;
                    } else if (baseModel1.getStatus().equals("2")) {
                        referActivity = (Q_ReferAndEarnPointActivity) activity;
                    } else {
                        // Any status other than "0", "1", "2" or "5" returns without effect.
                        if (baseModel1.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                        return;
                    }
                } catch (Exception e) {
                    // A decoding or cast failure is printed, and the method returns before the
                    // fragment is touched.
                    e.printStackTrace();
                    return;
                }
                // Failures while the screen binds the history are ignored.
                try {
                    referActivity.referHistoryFragment.renderResponse(baseModel1, isShow);
                } catch (Exception ignored) {
                }
                break;
            }
            // Reached for code 27 and any other code without its own case. Statuses "1" and "2" go
            // to Q_RewardHistoryActivity.bindResponse with isShow.
            default: {
                try {
                    urlControl.dismissDialog();
                    if (baseModel.getEncrypt() != null) {
                        String decrypt = promoManager.decrypt(UrlControl.getMKEY(), baseModel.getEncrypt());
                        ResponseModel baseModel1 = new Gson().fromJson(decrypt, ResponseModel.class);
                        if (baseModel1.getStatus().equals("1")) {
                            ((Q_RewardHistoryActivity) activity).bindResponse(baseModel1, isShow);
                        } else if (baseModel1.getStatus().equals("0")) {
                            AppUtils.showMessage(activity, baseModel1.getMessage());
                        } else if (baseModel1.getStatus().equals("2")) {
                            ((Q_RewardHistoryActivity) activity).bindResponse(baseModel1, isShow);
                        } else if (baseModel1.getStatus().equals("5")) {
                            AppUtils.logout(activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    urlControl.dismissDialog();
                }
                break;
            }
        }
    }
}
