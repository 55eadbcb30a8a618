package app.api;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;

import org.json.JSONObject;

import app.promo.PromoManager;
import galvino.instant.payout.activity.AllGroupTaskListActivity;
import galvino.instant.payout.activity.MilestoneDetailsActivity;
import galvino.instant.payout.activity.MilestonesActivity;
import galvino.instant.payout.activity.NotificationActivity;
import galvino.instant.payout.activity.Q_LeaderboardActivity;
import galvino.instant.payout.activity.Q_LeaderboardHistoryActivity;
import galvino.instant.payout.activity.TopProductListActivity;
import galvino.instant.payout.activity.TrendingTaskListActivity;
import galvino.instant.payout.util.ApiClient;
import galvino.instant.payout.util.ApiInterface;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;
import galvino.instant.payout.util.model.ResponseModel;
import retrofit2.Call;

/**
 * One server request, under the name some screens and the callbacks use; ApiRequest is the same thing under its
 * other name and extends this class, so ResponseCallback's ApiCall casts hold for every ApiRequest and its answers
 * go on to ApiRequest.dispatchResponse.
 * The constructors here are the requests of the screens that build `new ApiCall(..)`: 0 leaderboard,
 * 1 leaderboard history, 2 milestones, 4 group tasks, 5 notifications, 6 top products, 7 trending tasks. Their
 * bodies are plain JSON; their answers come back through DispatchCallback (index 6 and 7 for the two paged
 * product/task lists, 0 for the rest) to handleResponse(model, isShow).
 */
public class ApiCall {

    /** The screen that sent one of ApiCall's own requests and gets its answer. */
    public Activity screen;
    /** The please-wait dialog of ApiCall's own requests (ApiRequest keeps its own urlControl). */
    public UrlControl loader;
    /** Which of ApiCall's own requests this is (see the class comment). */
    public int code;

    // Where every ApiRequest constructor starts: ApiRequest sends its own request.
    ApiCall() {
    }

    /** Leaderboard (0), milestones (2), group tasks (4) or notifications (5) of one user. */
    public ApiCall(Activity activity, String userId, int code) {
        this(activity, code, userId, "1", null, true);
    }

    /** One page of the leaderboard history (1) or of the top products (6); isShow on the first page. */
    public ApiCall(Activity activity, String page, String userId, boolean isShow, int code) {
        this(activity, code, userId, page, null, isShow);
    }

    /** One page of the trending tasks of one task type (7). */
    public ApiCall(Activity activity, String page, String userId, String taskType, boolean isShow) {
        this(activity, 7, userId, page, taskType, isShow);
    }

    private ApiCall(Activity activity, int code, String userId, String page, String taskType, boolean isShow) {
        this.screen = activity;
        this.code = code;
        try {
            loader = new UrlControl(activity);
            if (isShow) {
                loader.showPleaseWait();
            }
            // As in ApiRequest: the logged-in user's token, else the guest token, in the body and the header.
            String token = AppUtils.getUserDetails(activity).isLogin() ? AppUtils.getLoginToken(activity) : UrlControl.getUserToken();
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            json.put("page", page);
            if (taskType != null) {
                json.put("taskType", taskType);
            }
            json.put("deviceId", AppUtils.getDeviceId(activity));
            json.put("adId", AppUtils.getAdId(activity));
            json.put("model", Build.MODEL);
            json.put("appVersion", AppUtils.getAppVersion(activity));
            json.put("todayOpen", String.valueOf(AppUtils.getTodayOpen(activity)));
            json.put("totalOpen", String.valueOf(AppUtils.getTotalOpen(activity)));
            json.put("token", token);
            json.put("os", Build.VERSION.RELEASE);
            json.put("androidId", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            int random = AppUtils.getRandomNumber();
            json.put("RANDOM", random);

            ApiInterface api = ApiClient.getRetrofit().create(ApiInterface.class);
            String rnd = String.valueOf(random);
            String body = json.toString();
            Call<ResponseModel> call;
            switch (code) {
                case 0: call = api.getLeaderboard(token, rnd, body); break;
                case 1: call = api.getLeaderboardHistory(token, rnd, body); break;
                case 2: call = api.getMilestones(token, rnd, body); break;
                case 4: call = api.getGroupTaskList(token, rnd, body); break;
                case 5: call = api.getNotifications(token, rnd, body); break;
                case 6: call = api.getTopProducts(token, rnd, body); break;
                default: call = api.getTrendingTasks(token, rnd, body); break;
            }
            call.enqueue(new DispatchCallback(this, isShow, activity, code == 6 || code == 7 ? code : 0));
        } catch (Exception e) {
            e.printStackTrace();
            if (loader != null) {
                loader.dismissDialog();
            }
        }
    }

    /** ResponseCallback's answers: those of ApiRequest, routed by its request code. */
    public void handleResponse(ResponseModel responseModel) {
        if (this instanceof ApiRequest) {
            ((ApiRequest) this).dispatchResponse(responseModel);
        } else {
            handleResponse(responseModel, true);
        }
    }

    /**
     * DispatchCallback's answers to ApiCall's own requests: statuses 1 and 2 go to the screen (which shows an
     * empty list itself), 0 shows the message, 5 logs out.
     */
    public void handleResponse(ResponseModel responseModel, boolean isShow) {
        try {
            if (loader != null) {
                loader.dismissDialog();
            }
            if (responseModel == null || responseModel.getEncrypt() == null) {
                return;
            }
            String decrypt = PromoManager.decrypt(UrlControl.getMKEY(), responseModel.getEncrypt());
            ResponseModel model = new Gson().fromJson(decrypt, ResponseModel.class);
            String status = model.getStatus();
            if ("0".equals(status)) {
                AppUtils.showMessage(screen, model.getMessage());
            } else if ("5".equals(status)) {
                AppUtils.logout(screen);
            } else if ("1".equals(status) || "2".equals(status)) {
                switch (code) {
                    case 0: ((Q_LeaderboardActivity) screen).handleLeaderboardResponse(model); break;
                    case 1: ((Q_LeaderboardHistoryActivity) screen).populateScreen(model, isShow); break;
                    case 2:
                        // The details screen reads its one milestone out of the same list.
                        if (screen instanceof MilestoneDetailsActivity) ((MilestoneDetailsActivity) screen).showMilestone(model);
                        else ((MilestonesActivity) screen).loadMilestones(model);
                        break;
                    case 4: ((AllGroupTaskListActivity) screen).showTaskList(model); break;
                    case 5: ((NotificationActivity) screen).showNotifications(model); break;
                    case 6: ((TopProductListActivity) screen).populateList(model, isShow); break;
                    default: ((TrendingTaskListActivity) screen).populateList(model, isShow); break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
