/*
 * Dispatches on the kind field to act as a serial task runner, a slide-indicator renderer or a
 * wrapper that forwards to one, an interstitial and rewarded-video ad listener, or a Callback2 for
 * a click request. Task runners keep pending jobs in an ArrayDeque and hand them one at a time to
 * a single-worker executor, with current marking the job in flight. Indicator drawing reads an
 * IndicatorConfig for layout and selection, loads an IndicatorPainter with each slot's
 * coordinates, and lets its drawers paint with the Identifiable in holder as animation state. Ad
 * close and load-failure callbacks call onAdDismiss on the callback in source, so the caller can
 * go on whether or not an ad showed.
 */
package app.indicator;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;

import model.Identifiable;

import app.analytics.StringHelper;
import app.errors.Callback2;
import app.promo.PromoManager;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;

import draw.IndicatorPainter;

import drawer.AnimationDrawer;
import drawer.ShapeDrawer;
import drawer.ThinWormDrawer;

import fetch.FetchListener;

import indicator.IndicatorConfig;

import io.privonor.sdk.PrivonorActivity;
import io.privonor.sdk.e0_2;
import io.privonor.sdk.f0_2;
import io.privonor.sdk.l0_2;
import io.privonor.sdk.w1_2;
import io.privonor.sdk.y1_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import loader.LoadJob;

import org.json.JSONObject;

import point.FillValue;

import galvino.instant.payout.util.AdDismissCallback;
import galvino.instant.payout.util.AppUtils;

import request.CallbackTask;

/**
 * One class serves several unrelated roles picked by kind, with the four Object fields reused per
 * role. For kinds 2 and 3 it is a serial job queue. Kind 5 draws the slide indicator and kind 4
 * wraps a kind-5 handler. As an ad listener, holder is the ad, target the Activity and source the
 * AdDismissCallback. As a Callback2, current is the PrivonorActivity and the rest are Strings.
 */
public final class AdHandler implements Callback2, ATRewardVideoListener, ATInterstitialListener {
    /**
     * Chooses the behaviour of most methods: runNextTask takes the LoadJob path only for kind 2
     * and the CallbackTask path for every other kind, while clearCurrent, drawIndicator,
     * handleTouch and setAnimationConfig forward to the handler in target when kind is 4.
     */
    public final int kind;
    /**
     * Untyped so each role can store what it needs; every use casts, so a field holding the wrong
     * type for the role throws ClassCastException at the cast.
     */
    public Object target, source, current, holder;

    /**
     * Builds the kind-5 renderer: the painter is built from the same config object stored in
     * source, and holder stays null so drawIndicator paints plain dots until setAnimationConfig
     * supplies an animation value.
     */
    public AdHandler(final IndicatorConfig indicatorConfig) {
        this.kind = 5;
        this.source = indicatorConfig;
        this.target = new IndicatorPainter(indicatorConfig);
    }

    /**
     * Takes the fields in holder, target, source, current order, with no defaults or checks.
     */
    public AdHandler(final Object holder, final Object target, final Object source, final Object current, final int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
        this.source = source;
        this.current = current;
    }

    // The trailing int only distinguishes this argument order from the constructor above.
    public AdHandler(final Object current, final Object holder, final Object target, final Object source, final int kind, final int order) {
        this.kind = kind;
        this.current = current;
        this.holder = holder;
        this.target = target;
        this.source = source;
    }

    /**
     * Sets up roles that need no outside objects; any kind other than 2, 3, 4 or 6 falls to the
     * default branch.
     */
    public AdHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2: {
                this.source = new ArrayDeque<>();
                this.current = null;
                // Core and maximum pool size are both 1, so jobs run one after another on one
                // worker; with core-thread timeout left off, the 1-second keep-alive never ends
                // that worker. The queue is kept in holder as well as inside the executor.
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                this.holder = queue;
                this.target = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, queue);
                break;
            }
            case 3: {
                this.source = new ArrayDeque<>();
                this.current = null;
                // Same single-worker setup as kind 2; the two kinds differ only in runNextTask,
                // where kind 3 polls CallbackTasks.
                LinkedBlockingQueue<Runnable> queue2 = new LinkedBlockingQueue<>();
                this.holder = queue2;
                this.target = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, queue2);
                break;
            }
            case 6: {
                // Every field gets the same string; no method here branches on kind 6.
                this.holder = "errorReading";
                this.target = "errorReading";
                this.source = "errorReading";
                this.current = "errorReading";
                break;
            }
            case 4: {
                // The config is shared: it goes into holder and into the inner kind-5 handler, so
                // getPagerData on this wrapper returns the same object the inner renderer reads
                // while drawing.
                IndicatorConfig holder = new IndicatorConfig();
                this.holder = holder;
                this.target = new AdHandler(holder);
                this.source = new FetchListener(5);
                this.current = new com.google.firebase.messaging.f((IndicatorConfig) this.holder, 8);
                break;
            }
            default: {
                // No deque is created, so addTask and addLoadJob are only usable on kinds 2 and 3.
                this.holder = null;
                this.target = new ArrayList();
                this.source = null;
                this.current = "";
                break;
            }
        }
    }

    /**
     * Registers this handler as the job's listener, queues it, and starts it at once only when no
     * job is current; otherwise it waits in the deque until runNextTask is called again.
     */
    public final void addLoadJob(final LoadJob job) {
        job.listener = this;
        ((ArrayDeque<Object>) this.source).add(job);
        if ((LoadJob) this.current == null) {
            this.runNextTask();
        }
    }

    /**
     * Same flow as addLoadJob for CallbackTasks, matching what runNextTask polls for kind 3.
     * Adding while a task runs does not start it; the deque advances only through runNextTask.
     */
    public final void addTask(final CallbackTask task) {
        task.listener = this;
        ((ArrayDeque<Object>) this.source).add(task);
        if ((CallbackTask) this.current == null) {
            this.runNextTask();
        }
    }

    /**
     * Drops the reference to the finished job without starting the next one; runNextTask
     * overwrites current anyway.
     */
    public final void clearCurrent() {
        switch (this.kind) {
            case 4: {
                ((AdHandler) this.target).clearCurrent();
                break;
            }
            default: {
                this.current = null;
                break;
            }
        }
    }

    /**
     * Kind 4 delegates to its inner kind-5 handler. Otherwise, for each slot from 0 to
     * slideCount-1, computes the slot centre, decides whether the slot is selected, loads the
     * painter, and either hands the slot to the drawer for the animation type or paints a plain
     * dot. A slideCount of zero or less draws nothing.
     */
    public final void drawIndicator(final Canvas canvas) {
        switch (this.kind) {
            case 4: {
                ((AdHandler) this.target).drawIndicator(canvas);
                break;
            }
            default: {
                final int slideCount = ((IndicatorConfig) this.source).slideCount;
                for (int i = 0; i < slideCount; ++i) {
                    final IndicatorConfig indicatorConfig = (IndicatorConfig) this.source;
                    // For horizontal orientation x is the value c_2.b0 returns for the config and
                    // slot i; otherwise it is the config's selectedColor value, tripled for DROP,
                    // so all slots share one x. Radius is added in both cases. Example: vertical,
                    // DROP, selectedColor 8, radius 5 gives x = 8*3+5 = 29 for every slot.
                    int x;
                    if (indicatorConfig == null) {
                        x = 0;
                    } else {
                        int selectedColor;
                        if (indicatorConfig.getOrientation() == Orientation.HORIZONTAL) {
                            selectedColor = com.google.common.collect.c_2.b0(indicatorConfig, i);
                        } else {
                            selectedColor = indicatorConfig.selectedColor;
                            if (indicatorConfig.getAnimationType() == IndicatorAnimationType.DROP) {
                                selectedColor *= 3;
                            }
                        }
                        x = selectedColor + indicatorConfig.radius;
                    }
                    final IndicatorConfig indicatorConfig2 = (IndicatorConfig) this.source;
                    // Mirror of x with the axes swapped: horizontal uses selectedColor (tripled
                    // for DROP) plus padding, so every slot shares one y, while vertical uses
                    // c_2.b0 for slot i plus padding. Example: horizontal, no DROP, selectedColor
                    // 6, padding 2 gives y = 8.
                    int y;
                    if (indicatorConfig2 == null) {
                        y = 0;
                    } else {
                        int selectedColor2;
                        if (indicatorConfig2.getOrientation() == Orientation.HORIZONTAL) {
                            selectedColor2 = indicatorConfig2.selectedColor;
                            if (indicatorConfig2.getAnimationType() == IndicatorAnimationType.DROP) {
                                selectedColor2 *= 3;
                            }
                        } else {
                            selectedColor2 = com.google.common.collect.c_2.b0(indicatorConfig2, i);
                        }
                        y = selectedColor2 + indicatorConfig2.padding;
                    }
                    final IndicatorConfig indicatorConfig3 = (IndicatorConfig) this.source;
                    // A slot is selected when it is previousPosition, or maxCount with
                    // autoVisibility set, or minimumRadius without it. Example: autoVisibility
                    // false, previousPosition 1, minimumRadius 2 marks slots 1 and 2 and leaves
                    // slot 0 unselected, so at most two slots are selected per pass.
                    final boolean selected = (indicatorConfig3.autoVisibility && (i == indicatorConfig3.previousPosition || i == indicatorConfig3.maxCount)) || (!indicatorConfig3.autoVisibility && (i == indicatorConfig3.previousPosition || i == indicatorConfig3.minimumRadius));
                    // One painter serves every slot, so position, x and y must be set here before
                    // any drawer below reads them.
                    final IndicatorPainter painter = (IndicatorPainter) this.target;
                    painter.position = i;
                    painter.x = x;
                    painter.y = y;
                    // Selected slots go to the animation drawer only while an animation value is
                    // set; continue then skips drawPlain so the slot is not painted twice. When
                    // the drawer for the type is null, the selected slot is left unpainted in this
                    // pass.
                    if ((Identifiable) this.holder != null && selected) {
                        switch (indicatorConfig3.getAnimationType()) {
                            // NONE paints the selected slot as a plain selected dot.
                            case NONE: {
                                ((IndicatorPainter) this.target).drawPlain(canvas, true);
                                break;
                            }
                            // COLOR, SCALE, SWAP and SCALE_DOWN drawers receive the slot index
                            // along with x and y; WORM, SLIDE, THIN_WORM and DROP get only the
                            // coordinates.
                            case COLOR: {
                                final IndicatorPainter activePainter = (IndicatorPainter) this.target;
                                final Identifiable value = (Identifiable) this.holder;
                                final AnimationDrawer colorDrawer = activePainter.colorDrawer;
                                if (colorDrawer != null) {
                                    colorDrawer.drawAtPosition(canvas, value, activePainter.position, activePainter.x, activePainter.y);
                                    break;
                                }
                                break;
                            }
                            case SCALE: {
                                final IndicatorPainter activePainter = (IndicatorPainter) this.target;
                                final Identifiable value = (Identifiable) this.holder;
                                final AnimationDrawer scaleDrawer = activePainter.scaleDrawer;
                                if (scaleDrawer != null) {
                                    scaleDrawer.drawAtPosition(canvas, value, activePainter.position, activePainter.x, activePainter.y);
                                    break;
                                }
                                break;
                            }
                            case WORM: {
                                final IndicatorPainter activePainter = (IndicatorPainter) this.target;
                                final Identifiable value = (Identifiable) this.holder;
                                final ShapeDrawer wormDrawer = activePainter.wormDrawer;
                                if (wormDrawer != null) {
                                    wormDrawer.draw(canvas, value, activePainter.x, activePainter.y);
                                    break;
                                }
                                break;
                            }
                            case SLIDE: {
                                final IndicatorPainter activePainter = (IndicatorPainter) this.target;
                                final Identifiable value = (Identifiable) this.holder;
                                final AnimationDrawer slideDrawer = activePainter.slideDrawer;
                                if (slideDrawer != null) {
                                    slideDrawer.draw(canvas, value, activePainter.x, activePainter.y);
                                    break;
                                }
                                break;
                            }
                            case FILL: {
                                final IndicatorPainter activePainter = (IndicatorPainter) this.target;
                                final Identifiable value = (Identifiable) this.holder;
                                final ShapeDrawer fillDrawer = activePainter.fillDrawer;
                                if (fillDrawer != null) {
                                    final int k = activePainter.position;
                                    final int l = activePainter.x;
                                    final int m = activePainter.y;
                                    // A value of any other type leaves the slot unpainted.
                                    if (!(value instanceof FillValue)) {
                                        break;
                                    }
                                    final FillValue fillValue = (FillValue) value;
                                    // Reads the drawer's own config, not necessarily the one in
                                    // source. Defaults are unselectedColor, a radius equal to that
                                    // config's selectedColor value, and strokeWidth; they apply
                                    // when k matches neither special index.
                                    final IndicatorConfig fillConfig = (IndicatorConfig) fillDrawer.config;
                                    int color = fillConfig.unselectedColor;
                                    float radius = fillConfig.selectedColor;
                                    int stroke = fillConfig.strokeWidth;
                                    final int previousPosition = fillConfig.previousPosition;
                                    final int maxCount = fillConfig.maxCount;
                                    final int minimumRadius = fillConfig.minimumRadius;
                                    // With autoVisibility, maxCount gets the forward values and
                                    // previousPosition the reverse ones; without it,
                                    // previousPosition is forward and minimumRadius reverse.
                                    // Example: autoVisibility true, k equal to maxCount, fillValue
                                    // radius 7 and stroke 3 draws the second circle with radius 7
                                    // and stroke 3.
                                    if (fillConfig.autoVisibility) {
                                        if (k == maxCount) {
                                            color = fillValue.color;
                                            radius = fillValue.radius;
                                            stroke = fillValue.stroke;
                                        } else if (k == previousPosition) {
                                            color = fillValue.colorReverse;
                                            radius = fillValue.radiusReverse;
                                            stroke = fillValue.strokeReverse;
                                        }
                                    } else if (k == previousPosition) {
                                        color = fillValue.color;
                                        radius = fillValue.radius;
                                        stroke = fillValue.stroke;
                                    } else if (k == minimumRadius) {
                                        color = fillValue.colorReverse;
                                        radius = fillValue.radiusReverse;
                                        stroke = fillValue.strokeReverse;
                                    }
                                    // Two circles in one colour at one centre: the first with the
                                    // config's stroke width and the selectedColor-valued radius,
                                    // the second with the chosen stroke and radius.
                                    final Paint paint = (Paint) fillDrawer.paint;
                                    paint.setColor(color);
                                    paint.setStrokeWidth(fillConfig.strokeWidth);
                                    canvas.drawCircle((float) l, (float) m, fillConfig.selectedColor, paint);
                                    paint.setStrokeWidth(stroke);
                                    canvas.drawCircle((float) l, (float) m, radius, paint);
                                    break;
                                }
                                break;
                            }
                            case THIN_WORM: {
                                final IndicatorPainter activePainter = (IndicatorPainter) this.target;
                                final Identifiable value = (Identifiable) this.holder;
                                final ThinWormDrawer thinWormDrawer = activePainter.thinWormDrawer;
                                if (thinWormDrawer != null) {
                                    thinWormDrawer.draw(canvas, value, activePainter.x, activePainter.y);
                                    break;
                                }
                                break;
                            }
                            case DROP: {
                                final IndicatorPainter activePainter = (IndicatorPainter) this.target;
                                final Identifiable value = (Identifiable) this.holder;
                                final AnimationDrawer dropDrawer = activePainter.dropDrawer;
                                if (dropDrawer != null) {
                                    dropDrawer.draw(canvas, value, activePainter.x, activePainter.y);
                                    break;
                                }
                                break;
                            }
                            case SWAP: {
                                final IndicatorPainter activePainter = (IndicatorPainter) this.target;
                                final Identifiable value = (Identifiable) this.holder;
                                final AnimationDrawer swapDrawer = activePainter.swapDrawer;
                                if (swapDrawer != null) {
                                    swapDrawer.drawAtPosition(canvas, value, activePainter.position, activePainter.x, activePainter.y);
                                    break;
                                }
                                break;
                            }
                            case SCALE_DOWN: {
                                final IndicatorPainter activePainter = (IndicatorPainter) this.target;
                                final Identifiable value = (Identifiable) this.holder;
                                final AnimationDrawer scaleDownDrawer = activePainter.scaleDownDrawer;
                                if (scaleDownDrawer != null) {
                                    scaleDownDrawer.drawAtPosition(canvas, value, activePainter.position, activePainter.x, activePainter.y);
                                    break;
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        continue;
                    }
                    // Reached for unselected slots, and for every slot while holder is null.
                    painter.drawPlain(canvas, selected);
                }
                break;
            }
        }
    }

    /**
     * Creates an IndicatorConfig in holder on first call and returns the same object afterwards.
     * holder must be null or an IndicatorConfig; on a kind-5 handler with an animation value set,
     * the cast throws ClassCastException.
     */
    public final IndicatorConfig getPagerData() {
        if ((IndicatorConfig) this.holder == null) {
            this.holder = new IndicatorConfig();
        }
        return (IndicatorConfig) this.holder;
    }

    /**
     * Kind 4 forwards the event to the inner handler. Otherwise only a non-null event with action
     * 1 (ACTION_UP) goes on to the requireNullCast call with current; the coordinates are read and
     * not kept.
     */
    public final void handleTouch(final MotionEvent motionEvent) {
        switch (this.kind) {
            case 4: {
                ((AdHandler) this.target).handleTouch(motionEvent);
                break;
            }
            default: {
                if (motionEvent != null && motionEvent.getAction() == 1) {
                    motionEvent.getX();
                    motionEvent.getY();
                    StringHelper.requireNullCast(this.current);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Failure path of the Callback2 role: logs the exception, then passes the Strings in target,
     * source and holder with the exception to the activity in current.
     */
    @Override
    public final void onError(final Exception ex) {
        f0_2.d("unable to execute s2s Click", ex);
        ((PrivonorActivity) this.current).d((String) this.target, (String) this.source, (String) this.holder, ex);
    }

    @Override
    public final void onInterstitialAdClicked(final ATAdInfo atAdInfo) {
    }

    /**
     * Close and load failure both hide the loading helper and call onAdDismiss, so the caller
     * continues whether or not an ad was shown.
     */
    @Override
    public final void onInterstitialAdClose(final ATAdInfo atAdInfo) {
        AppUtils.loadingHelper.hide();
        ((AdDismissCallback) this.source).onAdDismiss();
        Log.e("InterTOp--)", "AdClose--)");
    }

    @Override
    public final void onInterstitialAdLoadFail(final AdError adError) {
        AppUtils.loadingHelper.hide();
        ((AdDismissCallback) this.source).onAdDismiss();
        Log.e("InterTOp--)", "adError--)" + adError);
    }

    /**
     * Shows the ad on the Activity in target when it is ready; otherwise requests another load
     * instead of giving up.
     */
    @Override
    public final void onInterstitialAdLoaded() {
        AppUtils.loadingHelper.hide();
        Log.e("InterTOp--)", "Loaded");
        if (((ATInterstitial) this.holder).isAdReady()) {
            ((ATInterstitial) this.holder).show((Activity) this.target);
        } else {
            ((ATInterstitial) this.holder).load();
        }
    }

    @Override
    public final void onInterstitialAdShow(final ATAdInfo atAdInfo) {
        Log.e("InterTOp--)", "AdShow--)" + atAdInfo);
    }

    @Override
    public final void onInterstitialAdVideoEnd(final ATAdInfo atAdInfo) {
        Log.e("InterTOp--)", "VideoEnd--)");
    }

    @Override
    public final void onInterstitialAdVideoError(final AdError adError) {
        Log.e("InterTOp--)", "VideoError--)");
    }

    @Override
    public final void onInterstitialAdVideoStart(final ATAdInfo atAdInfo) {
        Log.e("InterTOp--)", "VideoStart--)");
    }

    /**
     * Only logs; no reward is granted in this handler.
     */
    @Override
    public final void onReward(final ATAdInfo atAdInfo) {
        Log.e("Rewardad--)", "onReward" + atAdInfo);
    }

    /**
     * Closing the rewarded ad hands control back through onAdDismiss.
     */
    @Override
    public final void onRewardedVideoAdClosed(final ATAdInfo atAdInfo) {
        Log.e("Rewardad--)", "AdClosed" + atAdInfo);
        ((AdDismissCallback) this.source).onAdDismiss();
    }

    @Override
    public final void onRewardedVideoAdFailed(final AdError adError) {
        AppUtils.loadingHelper.hide();
        ((AdDismissCallback) this.source).onAdDismiss();
        Log.e("Rewardad--)", "Failed" + adError);
    }

    /**
     * Same ready check as the interstitial path: shows on the Activity in target, or requests
     * another load when not ready.
     */
    @Override
    public final void onRewardedVideoAdLoaded() {
        AppUtils.loadingHelper.hide();
        Log.e("Rewardad--)", "Adloaded");
        if (((ATRewardVideoAd) this.holder).isAdReady()) {
            ((ATRewardVideoAd) this.holder).show((Activity) this.target);
        } else {
            ((ATRewardVideoAd) this.holder).load();
        }
    }

    @Override
    public final void onRewardedVideoAdPlayClicked(final ATAdInfo atAdInfo) {
    }

    @Override
    public final void onRewardedVideoAdPlayEnd(final ATAdInfo atAdInfo) {
        Log.e("Rewardad--)", "END" + atAdInfo);
    }

    /**
     * Logs only; onAdDismiss is not called here.
     */
    @Override
    public final void onRewardedVideoAdPlayFailed(final AdError adError, final ATAdInfo atAdInfo) {
        Log.e("Rewardad--)", "Aderror" + adError);
    }

    @Override
    public final void onRewardedVideoAdPlayStart(final ATAdInfo atAdInfo) {
        Log.e("Rewardad--)", "Start" + atAdInfo);
    }

    /**
     * Success path of the Callback2 role: the result's a field goes to PromoManager.recordEvent
     * with the click app id from holder, its b field goes to y1_2.y, and that call's outcome picks
     * the event name sent with the id.
     */
    @Override
    public final void onSuccess(final Object o) {
        final w1_2 result = (w1_2) o;
        final PrivonorActivity privonorActivity = (PrivonorActivity) this.current;
        final String clickAppId = (String) this.holder;
        // Any exception inside this block is logged and swallowed, so the UI-thread post after it
        // still happens.
        try {
            PromoManager.getInstance(privonorActivity);
            PromoManager.recordEvent(result.a, clickAppId);
            final String clickUrl = result.b;
            final boolean openedInPlayStore = y1_2.y(privonorActivity, clickUrl, "com.android.vending");
            if (!openedInPlayStore) {
                // retry without restricting to the Play Store package
                y1_2.y(privonorActivity, clickUrl, null);
            }
            // The name reflects only whether the first call, made with the package string,
            // returned true.
            final String eventName = openedInPlayStore ? "campaign_s2s_click" : "campaign_s2s_click_no_playstore";
            final JSONObject object = new JSONObject();
            object.put("ClickAppId", clickAppId);
            l0_2.H(privonorActivity).u(privonorActivity, eventName, "user", object, null, null, true);
        } catch (Exception ex) {
            f0_2.d("PrivonorActivity", ex);
        }
        // Posted outside the try, so it runs after both success and a caught failure.
        privonorActivity.runOnUiThread(new e0_2(privonorActivity, clickAppId));
    }

    /**
     * Takes the head of the deque into current and submits it to the single-worker executor;
     * polling an empty deque sets current to null, so the next addTask or addLoadJob starts its
     * job right away. Kind 2 treats entries as LoadJobs, every other kind as CallbackTasks.
     */
    public final void runNextTask() {
        switch (this.kind) {
            case 2: {
                final LoadJob current = ((ArrayDeque<LoadJob>) this.source).poll();
                this.current = current;
                if (current != null) {
                    current.executeOnExecutor((ThreadPoolExecutor) this.target);
                    break;
                }
                break;
            }
            default: {
                final CallbackTask current2 = ((ArrayDeque<CallbackTask>) this.source).poll();
                this.current = current2;
                if (current2 != null) {
                    current2.executeOnExecutor((ThreadPoolExecutor) this.target);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Kind 4 forwards to its inner handler. Otherwise the value goes into holder, where
     * drawIndicator reads it for selected slots; passing null returns every slot to plain drawing.
     */
    public final void setAnimationConfig(final Identifiable holder) {
        switch (this.kind) {
            case 4: {
                ((AdHandler) this.target).setAnimationConfig(holder);
                break;
            }
            default: {
                this.holder = holder;
                break;
            }
        }
    }
}
