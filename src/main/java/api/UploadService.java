package api;

import com.valmenex.models.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The offer-wall kit's server calls (Retrofit 2, base URL from network.ServiceFactory). Like the
 * app's ApiInterface: user id and random number as headers, the crypto.Decryptor-encrypted,
 * Base64-encoded JSON as the form field "data"; the answer is {"encrypt": "..."}.
 */
public interface UploadService {

    // An offer was started from the wall (EventBuilder).
    @FormUrlEncoded
    @POST("offerClick")
    Call<ApiResponse> upload(@Header("userid") String userId, @Header("random") String random, @Field("data") String data);

    // The user's offers and their state (fetch.FetchListener).
    @FormUrlEncoded
    @POST("syncOffers")
    Call<ApiResponse> sync(@Header("userid") String userId, @Header("random") String random, @Field("data") String data);

    // Playtime of an offer reached, or a timed offer finished (app.analytics.OfferLoader).
    @FormUrlEncoded
    @POST("offerProgress")
    Call<ApiResponse> progress(@Header("userid") String userId, @Header("random") String random, @Field("data") String data);
}
