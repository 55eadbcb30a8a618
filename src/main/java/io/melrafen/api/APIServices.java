package io.melrafen.api;

import com.google.gson.JsonObject;

import model.PendingRequest;
import model.TaskListRequest;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Melrafen task kit's server calls (network.ApiClient; routes of the server replacement):
 * the used-app list, the task lists of the Explore / Completed / Pending tabs, the crash report.
 */
public interface APIServices {
    @POST("sendPackages")
    Call<JsonObject> sendPackages(@Body RequestBody body);

    @POST("fetchTasks")
    Call<JsonObject> fetchTasks(@Body TaskListRequest request);

    @POST("fetchComplete")
    Call<JsonObject> fetchComplete(@Body TaskListRequest request);

    @POST("fetchPending")
    Call<JsonObject> fetchPending(@Body PendingRequest request);

    @POST("sendCrashReport")
    Call<JsonObject> sendCrashReport(@Body RequestBody body);
}
