/*
 * Routes Retrofit results, offer-wall events and list-item clicks to one of several targets,
 * chosen by the integer mode fixed at construction. onResponse is the main path. Depending on
 * mode, it hands the body to a loader or to the ValmeNex object, starts an offer's timed usage
 * check, or fills a completed or pending task list in a fragment. Modes outside 0 to 6 log
 * crash-report results. onItemClick never reads mode and always treats target as a
 * WithdrawPointDetailsActivity. The offer-wall callbacks other than init set the shared static
 * SplashScreenActivity.refreshNeeded flag for every mode except 0.
 */
package app.analytics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionClickListener2;

import app.feed.CardAdapter;
import app.feed.ItemAdapter;
import app.partner.db.PartnerAppRepository;

import entities.EventListener;

import listeners.ClickListener;

import crypto.Decryptor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmenex.ValmeNex;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.OfferWallListener;
import com.alvarel.sdkone.offerwall.models.Reward;
import com.alvarel.sdkone.offerwall.models.errors.InitError;
import com.safedk.android.utils.Logger;

import io.melrafen.CompletedFragment;
import io.melrafen.PendingFragment;

import java.util.ArrayList;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.SplashScreenActivity;
import galvino.instant.payout.activity.WithdrawDoneActivity;
import galvino.instant.payout.activity.WithdrawPointDetailsActivity;
import galvino.instant.payout.util.AdDismissCallback;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

import retrofit2.Response;

import task.TaskModel;

import task.OfferClickTask;

import util.DeviceInfo;

/**
 * One listener serves several callback interfaces. The mode decides both the behaviour and the
 * type target is cast to, so each mode needs a matching target. Modes 1 and 2 expect an
 * OfferLoader, 3 an EventBuilder, 4 ValmeNex, 5 a CompletedFragment and 6 a PendingFragment.
 */
public final class CallbackDispatcher implements retrofit2.Callback, OfferWallListener, OfferWallInitListener, AdDismissCallback, ClickListener {
    /**
     * Set once in the constructor and read by every switch. Retrofit callbacks send values outside
     * 0 to 6 to crash-report logging, and offer-wall callbacks treat any value but 0 as their
     * default.
     */
    public final int mode;
    /**
     * Cast without any check inside each branch, so a target that does not match the mode throws
     * ClassCastException only when the callback fires, not at construction.
     */
    public final Object target;
    @Override
    public void onItemClick(int itemPosition) {
        // Mode is not consulted here, so this listener must wrap a WithdrawPointDetailsActivity
        // whenever it is used as a click listener.
        WithdrawPointDetailsActivity activity = (WithdrawPointDetailsActivity) target;
        // Both sides are parsed with Integer.parseInt, so a non-numeric points or minimum string
        // throws NumberFormatException, and an equal value passes. For example, 500 earned against
        // a minimum of 500 opens the withdrawal screen, while 499 shows the lock dialog.
        if (Integer.parseInt(AppUtils.getEarningPoint(activity)) >= Integer.parseInt(((CategoryModel) activity.withdrawList.get(itemPosition)).getMinPoint())) {
            // The whole response model is serialized to JSON and sent as a string extra, along
            // with the tapped position converted to a string.
            String myResponse = new Gson().toJson(activity.responseModel);
            // Request code 158 tags this launch so the activity's result callback can recognise
            // it.
            startActivityForResult(activity,  new Intent(activity, WithdrawDoneActivity.class)
                            .putExtra("withdrawResponse", myResponse)
                            .putExtra("withdrawPos", String.valueOf(itemPosition)),
                    158);
        } else {
            // Too few points: a title-less dialog is built whose ad area is wired to
            // ActionClickListener2 in mode 3.
            final Dialog dialog = new Dialog(activity, R.style.TransparentDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back press and outside taps cannot dismiss it, so it only closes through its own
            // views.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_points_lock);
            ((RelativeLayout) dialog.findViewById(galvino.instant.payout.R.id.rl_ad)).setOnClickListener(new ActionClickListener2(activity, activity, dialog, 3));
            // Showing a dialog on a finishing activity can throw WindowManager.BadTokenException,
            // so it is skipped in that state.
            if (!activity.isFinishing() ) {
                dialog.show();
            }
        }
    }

    /**
     * Stores the two values only. Any mismatch between target and mode surfaces later, at cast
     * time.
     */
    public CallbackDispatcher(Object target, int mode) {
        this.mode = mode ;
        this.target = target;
    }
    @Override
    public void onFailure(retrofit2.Call call, Throwable throwable) {
        // Modes 0, 5 and 6 ignore failures. Mode 4 reports them to the ValmeNex listener, and
        // any mode not listed logs them as a crash-report failure.
        switch ( mode ) {
            case 0:
            case 5 :
            case 6 :
            return;
            case 1:
            case 2:
            case 3:
                call.isCanceled();
                return;
            case 4:
            {
                // A cancelled call ends silently. Only other failures reach the listener, as the
                // throwable's message.
                if (call.isCanceled()) {
                    return;
                }
                ValmeNex valmeNex = (ValmeNex) target;
                // The listener may be unset, in which case the failure is dropped.
                if (valmeNex.listener != null) {
                    valmeNex.listener.onInitFailed(throwable.getMessage());
                }
                return;
            }
            default:
                Log.e("melrafen Crash Log", "Error sending crash report", throwable);
        }
    }
    @Override
    public void onResponse(retrofit2.Call call, Response response) {
        switch ( mode ) {
            case 0:

                return;
            case 1:
                ((OfferLoader)target).handleResponse((ApiResponse) response.body());
                return;
            case 2 :
                ((OfferLoader)target).handleResponse((ApiResponse) response.body());
                return;
            case 3 :
            {
                // The builder's fields are Object-typed and cast to their roles here: eventMillis
                // to a Decryptor, uptimeMillis to the clicked offer, and context to a Context.
                EventBuilder eventBuilder = (EventBuilder) target;
                ApiResponse body = (ApiResponse) response.body();
                try {
                    // The body carries an encrypted payload, which is decrypted, turned into a
                    // String and parsed as a ResponseModel. Any exception in this block, including
                    // one from a null body, is caught and only printed.
                    ResponseModel model = new Gson().fromJson(new String(((Decryptor) eventBuilder.eventMillis).decrypt(body.getEncrypt())), ResponseModel.class);
                    // Only status "1" continues. The offer is then marked with status 1, given the
                    // server's current time as both start and update time, and handed to an
                    // OfferClickTask.
                    if (model.getStatus().equals("1")) {
                        EventListener offer = (EventListener) eventBuilder.uptimeMillis;
                        offer.status = 1;
                        offer.startTime = model.getCurrentTime();
                        ((EventListener) eventBuilder.uptimeMillis).updateTime = model.getCurrentTime();
                        com.google.firebase.messaging.f store = new com.google.firebase.messaging.f((Context) eventBuilder.context);
                        EventListener savedOffer = (EventListener) eventBuilder.uptimeMillis;
                        new OfferClickTask((PartnerAppRepository) store.t, 0).execute(new EventListener[]{savedOffer});
                        // Offer types "2" and "3" count as ongoing and start the ValmeNex timer
                        if (((EventListener) eventBuilder.uptimeMillis).offerTypeId.equals("2") || ((EventListener) eventBuilder.uptimeMillis).offerTypeId.equals("3")) {
                            ((Context) eventBuilder.context).getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).edit()
                                    .putInt("ONGOING_OFFER_COUNT", 1).apply();
                            // The ongoing count is written as the fixed value 1, not incremented,
                            // before the timer is started.
                            ValmeNex.getInstance().setTimer();
                        }
                        // Both bounds derive from the same server time, with the end 60000 ms
                        // later. For example, a current time of 12:00:00 gives a window up to
                        // 12:01:00.
                        long startTime = DeviceInfo.parseDate(model.getCurrentTime()).getTime();
                        long endTime = DeviceInfo.parseDate(model.getCurrentTime()).getTime() + 60000L;
                        // start() returns the timer itself, so the builder keeps a handle that the
                        // timer's own tick later uses to cancel it.
                        eventBuilder.autoMetadata = new PendingCountdownTimer(eventBuilder, startTime, endTime).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4:
                ValmeNex valmeNex = (ValmeNex) target;
                ApiResponse apiResponse = (ApiResponse) response.body();
                // The body is forwarded unchecked, so a failed HTTP status passes null.
                valmeNex.onPostExecute(apiResponse);
                return;
            case 5:
                if(response.isSuccessful() && response.body() != null){
                    JsonObject completedTaskData = new JsonObject();
                    completedTaskData = (JsonObject) response.body();
                    // The body must contain "data", "coinsEarned" and "tasksCompleted". A missing
                    // key makes get() return null and the call throws out of this callback.
                    JsonArray completedTaskArray = completedTaskData.getAsJsonArray("data");
                    int coinsEarned = completedTaskData.get("coinsEarned").getAsInt();
                        int taskCompleted = completedTaskData.get("tasksCompleted").getAsInt();
                        CompletedFragment activity = (CompletedFragment)target;
                        // Here the title gets the task count and the message gets the coins,
                        // whereas mode 6 puts coins in the title.
                        activity.titleView.setText(String.valueOf(taskCompleted));
                        activity.messageView.setText(String.valueOf(coinsEarned));

                    // Its size chooses between the empty view and the list, which shows each task.
                    ArrayList taskList = new ArrayList<>();
                    Gson gson = new Gson();

                    for (JsonElement element : completedTaskArray) {
                        taskList.add(gson.fromJson(element, TaskModel.class));
                    }
                    // The counters above are set even when detached, but list views are touched
                    // only while the fragment is added, since requireView() and requireContext()
                    // throw otherwise.
                    if(activity.isAdded()){
                        RecyclerView mRecyclerView = activity.requireView().findViewById(R.id.rv_completed);
                        // The empty view reference is refreshed from the current view hierarchy on
                        // every response.
                        activity.emptyView = activity.requireView().findViewById(R.id.iv_completed);

                        // The shimmer is hidden but not stopped in this mode, unlike mode 6.
                        activity.shimmerLayout.setVisibility(View.GONE);

                        if (taskList.isEmpty()) {
                            activity.emptyView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            activity.emptyView.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mRecyclerView.setHasFixedSize(true);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity.requireContext(), RecyclerView.VERTICAL, false));
                            ItemAdapter completedItemAdapter = new ItemAdapter(activity.requireContext(), taskList, activity.currencyIcon);
                            mRecyclerView.setAdapter(completedItemAdapter);

                        }
                    }
                }
                return;
            case 6:
                // A non-successful response or a null body leaves the fragment untouched, with its
                // shimmer still running.
                if(response.isSuccessful()){
                    JsonObject pendingTaskData = (JsonObject) response.body();
                    if(pendingTaskData != null){
                    int coinsPending = pendingTaskData.get("coinsPending").getAsInt();
                    int taskPending = pendingTaskData.get("tasksPending").getAsInt();
                    PendingFragment activity = (PendingFragment)target;
                        activity.titleView.setText(String.valueOf(coinsPending));
                        activity.subtitleView.setText(String.valueOf(taskPending));

                    JsonArray pendingTaskArray = pendingTaskData.getAsJsonArray("data");
                    ArrayList taskList = new ArrayList<>();
                    Gson gson = new Gson();

                    for (JsonElement element : pendingTaskArray) {
                        taskList.add(gson.fromJson(element, TaskModel.class));
                    }

                        // Both outcomes stop and hide the shimmer. An empty list shows the icon,
                        // and otherwise the list gets a vertical CardAdapter.
                        if(activity.isAdded()){
                    if (taskList.isEmpty()) {
                        activity.shimmerLayout.stopShimmer();
                        activity.shimmerLayout.setVisibility(View.GONE);
                        activity.pendingList.setVisibility(View.GONE);
                        activity.iconView.setVisibility( View.VISIBLE);
                    }else{
                        activity.iconView.setVisibility( View.GONE);
                        activity.shimmerLayout.stopShimmer();
                        activity.shimmerLayout.setVisibility(View.GONE);
                        activity.pendingList.setVisibility(View.VISIBLE);
                        activity.pendingList.setLayoutManager(new LinearLayoutManager(activity.getActivity(), RecyclerView.VERTICAL, false));
                        activity.pendingList.setHasFixedSize(true);
                        CardAdapter completedItemAdapter = new CardAdapter(activity.getActivity(), taskList, activity.currencyIcon);
                        activity.pendingList.setAdapter(completedItemAdapter);
                    }
                }}}
                return;
            default:
                // Handle response from sending crash report to our team
                if (response.isSuccessful()) {
                    Log.d("melrafen Crash Log", "Crash Report Sent to Team Successfully: " + response.message());
                } else {
                    Log.d("melrafen Crash Log", "Crash Report Sending Failed: " + response.message());
                }
        }
    }


    @Override
    public void onInitSuccess() {
        // Only mode 1 reacts. Every other mode ignores init results.
        switch ( mode ) {
            case 1:
                Log.e("UserId--)","AlvaRel Init");
        }
    }

    @Override
    public void onInitFailed(InitError error) {
        switch ( mode ) {
            case 1:
                Log.e("UserId--)", "AlvaRel Init Error--)" + error);
        }
    }

    @Override
    public void onOfferWallShowed() {
        switch ( mode ) {
            case 0:
                return;
            default:
                // Requires target to be an Activity for every mode other than 0.
                AppUtils.logEvent( (Activity) target, "Alvarel", "Offerwall Opened");
        }
    }

    @Override
    public void onOfferWallClosed() {
        switch ( mode ) {
            case 0:
                return;
            default:
        // Closing the wall, claiming a reward and a failure all set the same static flag. Mode 0
        // leaves it unchanged.
        SplashScreenActivity.refreshNeeded = true;
        }
    }

    @Override
    public void onRewardClaimed(Reward reward) {
        switch ( mode ) {
            case 0:
                return;
            default:
        SplashScreenActivity.refreshNeeded = true;
        }
    }

    @Override
    public void onFailed(String message) {
        switch ( mode ) {
            case 0:
                return;
            default :
        SplashScreenActivity.refreshNeeded = true;
        }
    }

    @Override
    public void onAdDismiss() {
    }
    /**
     * Logs a trace line through Logger first. A null intent then returns without launching, and
     * otherwise the call goes to the activity's startActivityForResult.
     */
    public static void startActivityForResult(ComponentActivity componentActivity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, requestCode);
    }

}
