package galvino.instant.payout.util;

import galvino.instant.payout.util.model.ResponseModel;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The app's server calls (Retrofit 2). Every call is a POST to the method's own name under the base URL
 * (UrlControl.getAppURL()), with the auth token and the request's random number as the "token" and "random"
 * headers and the body (JSON text, plain or PromoManager-encrypted as each caller sends it) as the form field
 * "data"; the two uploads send it as the multipart part "data" beside the optional file part "image1". Every
 * answer is a JSON object {"encrypt": "..."} read as a ResponseModel.
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST("getLogin")
    Call<ResponseModel> getLogin(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getHomeData")
    Call<ResponseModel> getHomeData(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getEditProfileData")
    Call<ResponseModel> getEditProfileData(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getPointHistoryData")
    Call<ResponseModel> getPointHistoryData(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getTaskData")
    Call<ResponseModel> getTaskData(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getPaymentDetails")
    Call<ResponseModel> getPaymentDetails(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getTicketDetails")
    Call<ResponseModel> getTicketDetails(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("validateUPI")
    Call<ResponseModel> validateUPI(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveGiveAway")
    Call<ResponseModel> saveGiveAway(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveShareTask")
    Call<ResponseModel> saveShareTask(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getTaskDetails")
    Call<ResponseModel> getTaskDetails(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("checkScanStatus")
    Call<ResponseModel> checkScanStatus(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getWithdrawTypeData")
    Call<ResponseModel> getWithdrawTypeData(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getWithdrawCoupon")
    Call<ResponseModel> getWithdrawCoupon(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getDailyReward")
    Call<ResponseModel> getDailyReward(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getGiveAwayList")
    Call<ResponseModel> getGiveAwayList(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getWalletBalance")
    Call<ResponseModel> getWalletBalance(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getReferData")
    Call<ResponseModel> getReferData(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("GetWithdrawalMainType")
    Call<ResponseModel> GetWithdrawalMainType(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getHowEarnData")
    Call<ResponseModel> getHowEarnData(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getProfileData")
    Call<ResponseModel> getProfileData(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("deleteAccount")
    Call<ResponseModel> deleteAccount(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("scanAndPay")
    Call<ResponseModel> scanAndPay(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveMilestone")
    Call<ResponseModel> saveMilestone(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveQuickTask")
    Call<ResponseModel> saveQuickTask(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("saveDailyBonus")
    Call<ResponseModel> saveDailyBonus(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    // The ApiCall screens' requests (leaderboard, its history, milestones, group tasks, notifications, top products,
    // trending tasks): their bodies are plain JSON, see app.api.ApiCall.

    @FormUrlEncoded
    @POST("getLeaderboard")
    Call<ResponseModel> getLeaderboard(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getLeaderboardHistory")
    Call<ResponseModel> getLeaderboardHistory(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getMilestones")
    Call<ResponseModel> getMilestones(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getGroupTaskList")
    Call<ResponseModel> getGroupTaskList(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getNotifications")
    Call<ResponseModel> getNotifications(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getTopProducts")
    Call<ResponseModel> getTopProducts(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @FormUrlEncoded
    @POST("getTrendingTasks")
    Call<ResponseModel> getTrendingTasks(@Header("token") String token, @Header("random") String random, @Field("data") String data);

    @Multipart
    @POST("submitFeedback")
    Call<ResponseModel> submitFeedback(@Header("token") String token, @Header("random") String random, @Part("data") RequestBody data, @Part MultipartBody.Part image);

    @Multipart
    @POST("taskImageUpload")
    Call<ResponseModel> taskImageUpload(@Header("token") String token, @Header("random") String random, @Part("data") RequestBody data, @Part MultipartBody.Part image);
}
