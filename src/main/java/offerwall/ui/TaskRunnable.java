/*
 * Bundles many unrelated small jobs into one Runnable, chosen by the taskId given at construction
 * and applied to the target object, which each case casts to the type it expects. A wrong pairing
 * of id and target fails with a ClassCastException when run. The jobs range from UI refreshes and
 * bottom-sheet settling to draining a reference queue, starting a timer and issuing API requests.
 * safeStartActivity is the shared helper for launching activities.
 */
package offerwall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import app.handlers.WithdrawClickListener;

import bottomsheet.SettleTracker;

import co.lujun.androidtagview.TagContainerLayout;

import com.bumptech.glide.m_2;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker;
import com.valmenex.ValmeNex;
import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.safedk.android.utils.Logger;
import com.smarteist.autoimageslider.SliderView;

import offerwall.runnable.OfferWallJsBridge;

import io.privonor.sdk.b0_2;
import io.privonor.sdk.o0_2;
import io.privonor.sdk.x;
import io.melrafen.TaskDetailsActivity;

import jobs.QueuedJob;

import androidx.viewpager.widget.ViewPager;

import galvino.instant.payout.activity.MilestoneDetailsActivity;
import galvino.instant.payout.activity.MilestonesActivity;
import galvino.instant.payout.activity.Q_GiveAwayActivity;
import galvino.instant.payout.activity.WithdrawDoneActivity;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.AppUtils;

import app.api.ApiRequest;
import app.background.DispatchTimer;
import app.imaging.ActiveResources;
import app.imaging.ResourceWeakReference;
import app.picker.SearchWatcher;

import offerwall.web.WebViewClientImpl;

import util.DeviceInfo;

import tasks.DeferredTask;

public final class TaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object target = this.target;
        switch (taskId) {
            case 0:
                {
                    TagItemView tagView = (TagItemView) target;
                    if (!tagView.moved && ((TagContainerLayout) tagView.getParent()).getTagViewState() == 0) {
                        ((Integer) tagView.getTag()).intValue();
                        tagView.getText();
                        throw null;
                    }
                    return;
                }
            case 1:
                {
                    m_2 request = (m_2) target;
                    request.u.d(request);
                    return;
                }
            case 2:
                {
                    ActiveResources resources = (ActiveResources) target;
                    resources.getClass();
                    // Keeps draining the reference queue of collected resources
                    while (true) {
                        try {
                            while (true) {
                                // remove() blocks until a weak reference is enqueued, so this loop
                                // occupies its thread until it is interrupted; each dequeued
                                // reference is passed to resources.b.
                                resources.b((ResourceWeakReference) resources.d.remove());
                            }
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag before leaving so the running thread
                            // still sees the interruption.
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
            case 3:
                {
                    MediaView view = (MediaView) target;
                    // Discards the old children and component API, then builds a fresh media view
                    // API through the dynamic loader and attaches and initializes it with the
                    // saved constructor parameters.
                    view.removeAllViews();
                    view.mAdComponentViewApi = null;
                    view.mMediaViewApi = DynamicLoaderFactory.makeLoader(view.mConstructorParams.getContext())
                            .createMediaViewApi();
                    view.attachAdComponentViewApi(view.mMediaViewApi);
                    view.mMediaViewApi.initialize(view.mConstructorParams, view);
                    return;
                }
            case 4:
                try {
                    ((Runnable) target).run();
                } catch (Exception e) {
                    com.bumptech.glide.c_2.z("Executor", "Background execution failure.", e);
                }
                return;
            case 5:
                {
                    SettleTracker tracker = (SettleTracker) target;
                    // Clears the tracker's posted flag first, before any settling work.
                    tracker.posted = false;
                    CoordinatorLayout.Behavior behaviorCopy;
                    CoordinatorLayout.Behavior behavior = behaviorCopy = tracker.behavior;
                    ViewDragHelper dragHelper = null; // BottomSheetBehavior keeps its drag helper package-private: setState below starts the sheet's own settling instead
                    if (dragHelper != null && dragHelper.continueSettling(true)) {
                        tracker.settleTo(tracker.targetState);
                    } else {
                        BottomSheetBehavior bottomSheet = (BottomSheetBehavior) behavior;
                        // State 2 is BottomSheetBehavior.STATE_SETTLING; a sheet in any other
                        // state is left as it is.
                        if (bottomSheet.getState() == 2) {
                            bottomSheet.setState(tracker.targetState); // setStateInternal is package-private: the public setter settles to the state
                        }
                    }
                    return;
                }
            case 6:
                {
                    View endIcon = ((TextInputLayout) target).findViewById(com.google.android.material.R.id.text_input_end_icon); // endIconView is private: found by its id
                    // Clicks the end icon as a user would, then jumps its drawables to their final
                    // state so no press animation is left showing.
                    endIcon.performClick();
                    endIcon.jumpDrawablesToCurrentState();
                    return;
                }
            case 7:
                ((CrashlyticsBackgroundWorker) target).isExecutorThread.set(Boolean.TRUE);
                return;
            case 8:
                ((DeferredTask) target).worker.process();
                return;
            case 9:
                ((QueuedJob) target).scheduler.dispatch();
                return;
            case 10:
                {
                    ValmeNex ads = (ValmeNex) target;
                    // Creates and starts the timer only while none exists, so running this again
                    // keeps the first timer; the new timer is given this runnable.
                    if (ads.timer == null) {
                        ads.timer = new DispatchTimer(this, 1800000L, 60000L, 0).start();
                    }
                    return;
                }
            case 11:
                {
                    WebViewClientImpl client = (WebViewClientImpl) target;
                    Context context = (PlaytimeOfferWallActivity) client.activity;
                    // Shows the consent dialog with a title and message read from the shared
                    // preferences file named by getPName; absent keys give empty strings.
                    DeviceInfo.showConsentDialog(context,
                            context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE)
                            .getString("CONSENT_TITLE", ""),
                            ((PlaytimeOfferWallActivity) client.activity)
                            .getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE)
                            .getString("CONSENT_MESSAGE", ""));
                    return;
                }
            case 12:
                {
                    OfferWallJsBridge bridge = (OfferWallJsBridge) target;
                    // Finishes the offer wall and then launches a new instance of the same
                    // activity, which restarts the screen.
                    bridge.activity.finish();
                    PlaytimeOfferWallActivity offerWall = bridge.activity;
                    safeStartActivity(offerWall,
                            new Intent(offerWall, PlaytimeOfferWallActivity.class));
                    return;
                }
            case 13:
                {
                    ViewPager pager = (ViewPager) target;
                    // Scroll state is set to 0 before the pages update.
                    // setScrollState(0) has no public counterpart in ViewPager (the pager reports idle once its scroll ends)
                    pager.requestLayout(); // populate() is package-private: the measure pass repopulates the pages
                    return;
                }
            case 14:
                {
                    SliderView view = (SliderView) target;
                    Handler handler = view.n;
                    // Removing pending callbacks first leaves at most one scheduled post of the
                    // slider, which then runs after view.w milliseconds.
                    handler.removeCallbacks(view);
                    handler.postDelayed(view, view.w);
                    return;
                }
            case 15:
                try {
                    // Acts only while the details activity is not finished: it passes lastUrl to
                    // the target's a method and stops the web view's current load. Any exception
                    // is printed and swallowed.
                    if (!((TaskDetailsActivity) ((x) target).c).finished) {
                        if (((TaskDetailsActivity) ((x) target).c).selectedIndex <= 2) {
                            ((x) target).a(((TaskDetailsActivity) ((x) target).c).lastUrl);
                            ((TaskDetailsActivity) ((x) target).c).webView.stopLoading();
                        } else {
                            ((x) target).a(((TaskDetailsActivity) ((x) target).c).lastUrl);
                            ((TaskDetailsActivity) ((x) target).c).webView.stopLoading();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 16:
                ((MilestoneDetailsActivity) ((o0_2) ((com.google.firebase.messaging.f) target).t).u).loaderView.setVisibility(View.GONE);
                return;
            case 17:
                {
                    Object activityRef;
                    Object activity = activityRef = ((o0_2) ((com.google.firebase.messaging.f) target).t).u;
                    ((MilestonesActivity) activityRef).pointsText.setText(AppUtils.getPointsText((MilestonesActivity) activity));
                    try {
                        ((MilestonesActivity) ((o0_2) ((com.google.firebase.messaging.f) target).t).u).removeSelectedMilestone();
                        ((MilestonesActivity) ((o0_2) ((com.google.firebase.messaging.f) target).t).u).clickIndex = -1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 18:
                {
                    EditText input = ((Q_GiveAwayActivity) ((SearchWatcher) target).target).codeInput;
                    // Uses 0.1 letter spacing while the code field has text and none when it is
                    // empty.
                    input.setLetterSpacing(input.getText().toString().length() > 0 ? 0.1F : 0.0F);
                    return;
                }
            case 19:
                {
                    WithdrawClickListener listener = (WithdrawClickListener) target;
                    String account = listener.activity.accountEdit.getText().toString();
                    WithdrawDoneActivity withdrawActivity = listener.activity;
                    String userId = AppUtils.getUserDetails(withdrawActivity).getUserId();
                    WithdrawDoneActivity activityRef = listener.activity;
                    // withdrawPosition is a String parsed as an index into the withdraw list, so a
                    // non-numeric or out-of-range value throws before any request is made.
                    String id = ((CategoryModel) activityRef.responseModel.getWithdrawList().get(Integer.parseInt(activityRef.withdrawPosition))).getId();
                    String title = ((CategoryModel) activityRef.responseModel.getWithdrawList().get(Integer.parseInt(activityRef.withdrawPosition))).getTitle();
                    String type = ((CategoryModel) activityRef.responseModel.getWithdrawList().get(Integer.parseInt(activityRef.withdrawPosition))).getType();
                    // The request object is created and not kept.
                    new ApiRequest(withdrawActivity, userId, id, title, type, account);
                    return;
                }
            default:
                ((View) ((b0_2) target).u).setEnabled(true);
                return;
        }
    }

    public TaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Logs the call, then starts the activity unless the intent is null, in which case nothing is
     * started.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
