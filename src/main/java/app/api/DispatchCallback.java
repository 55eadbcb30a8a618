/*
 * Routes a Retrofit callback to one of two handler types, picked by an integer index that is fixed
 * at construction. On success, the response body is cast to ResponseModel and passed, with the
 * stored flag, to a handler method. Indices 0, 6 and 7 go to ApiCall.handleResponse, and every
 * other index goes to ApiRequest.dispatchHistoryResponse. On failure, a cancelled call is ignored;
 * otherwise a connectivity message is shown on the stored activity. The target's runtime type must
 * match what the index expects, or the casts throw ClassCastException.
 */
package app.api;

import android.app.Activity;

import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DispatchCallback implements Callback {
    /**
     * Used only in onFailure, to show the connectivity message.
     */
    public final Activity activity;
    /**
     * Receives the parsed response; it must be an ApiCall for indices 0, 6 and 7, and an
     * ApiRequest for any other index, including unlisted ones.
     */
    public final Object target;
    public final int index;            // selects the target type and its handling
    /**
     * Passed unchanged to whichever handler is chosen; this class does not read it itself.
     */
    public final boolean flag;

    public DispatchCallback(Object target, boolean flag, Activity activity, int index) {
        this.index = index;
        this.target = target;
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Each branch returns early when the call was cancelled, so a request that was cancelled
        // on purpose ends without any message.
        switch (index) {
            case 0:
                if (call.isCanceled()) return;
                AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                return;
            case 1:
                ((ApiRequest) target).urlControl.dismissDialog();
                if (call.isCanceled()) return;
                AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                return;
            case 2:
                if (call.isCanceled()) return;
                AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                return;
            case 3:
                if (call.isCanceled()) return;
                AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                return;
            case 4:
                if (call.isCanceled()) return;
                AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                return;
            case 5:
                if (call.isCanceled()) return;
                AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                return;
            case 6:
                if (call.isCanceled()) return;
                AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                return;
            case 7:
                if (call.isCanceled()) return;
                AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                return;
            case 8:
                if (call.isCanceled()) return;
                AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                return;
            // Unknown indices behave the same as indices 2 to 8.
            default:
                if (call.isCanceled()) return;
                AppUtils.showMessage(activity, "Oops! This service is taking too much time to respond. please check your internet connection & try again.");
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Retrofit's body() is null for non-2xx responses, and no status check is done here, so
        // the handlers can receive null.
        switch (index) {
            case 0:
                ((ApiCall) target).handleResponse((ResponseModel) response.body(), flag);
                return;
            case 1:
                ((ApiRequest) target).dispatchHistoryResponse((ResponseModel) response.body(), flag);
                return;
            case 2:
                ((ApiRequest) target).dispatchHistoryResponse((ResponseModel) response.body(), flag);
                return;
            case 3:
                ((ApiRequest) target).dispatchHistoryResponse((ResponseModel) response.body(), flag);
                return;
            case 4:
                ((ApiRequest) target).dispatchHistoryResponse((ResponseModel) response.body(), flag);
                return;
            case 5:
                ((ApiRequest) target).dispatchHistoryResponse((ResponseModel) response.body(), flag);
                return;
            case 6:
                ((ApiCall) target).handleResponse((ResponseModel) response.body(), flag);
                return;
            case 7:
                ((ApiCall) target).handleResponse((ResponseModel) response.body(), flag);
                return;
            case 8:
                ((ApiRequest) target).dispatchHistoryResponse((ResponseModel) response.body(), flag);
                return;
            // The default goes to ApiRequest, so any index outside 0 to 8 needs an ApiRequest
            // target.
            default:
                ((ApiRequest) target).dispatchHistoryResponse((ResponseModel) response.body(), flag);
                return;
        }
    }
}
