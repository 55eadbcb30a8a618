/*
 * Routes animator callbacks and posted runnables to one of several targets, chosen by an integer
 * type fixed at construction. Each callback switches on type and casts the stored target to the
 * class that case expects, so a mismatched pair fails with a ClassCastException only when the
 * callback fires. run() reuses the end-of-animation path with a null animator, so the same object
 * can be posted to a Handler. Type 9 drives splash navigation: it checks the network, then
 * consent, login state and saved preferences to pick the next screen, and each branch that
 * navigates clears the task.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.safedk.android.utils.Logger;

import app.analytics.StringHelper;

import animation.AnimatedTarget;

import translation.TranslationHelper;

import io.privonor.sdk.o0_2;

import java.lang.ref.Reference;

import sheet.SheetHelper;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.GuideActivity;
import galvino.instant.payout.activity.Quick_LoginActivity;
import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.activity.SplashScreenActivity;
import galvino.instant.payout.util.AppUtils;

// Shared animator listener; "type" selects which target the callbacks act on.
public final class AnimationDispatcher extends AnimatorListenerAdapter implements Runnable {
    /**
     * Selects the callback branch and must agree with the runtime class of target; for example, 4
     * goes with an AnimatedTarget and 9 with a SplashScreenActivity.
     */
    public final int type;

    /**
     * Object that each case casts and acts on; it is never null-checked here.
     */
    public final Object target;

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Type 9 ignores cancellation without calling super, while every other type falls back to
        // the adapter's default.
        switch (type) {
            case 9:
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((HideBottomViewOnScrollBehavior) target).getClass(); // z = currentAnimator, private in Material, which clears it itself
                break;
            case 2:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                bottomSheetBehavior.getState(); // r(5) = setStateInternal(HIDDEN): package-private in Material, which does it itself
                Reference weakReference = null; // w0 = viewRef, package-private in Material
                if (weakReference != null && weakReference.get() != null) {
                    ((View) weakReference.get()).requestLayout();
                }
                break;
            case 3:
                StringHelper.requireNullCast(target);
                throw null;
            case 4:
                AnimatedTarget animatedTarget = (AnimatedTarget) target;
                // Clears the reference only when the finishing animator is still the recorded one,
                // so a newer animator started meanwhile is not forgotten when an older one ends.
                if (animatedTarget.currentAnimator == animator) {
                    animatedTarget.currentAnimator = null;
                    break;
                }
                break;
            case 5:
                TranslationHelper translationHelper = (TranslationHelper) target;
                // Zeroes both the view's translation and the helper's stored value, so the two
                // stay in step after the animation.
                translationHelper.view.setTranslationY(0.0f);
                translationHelper.setTranslationValue(0.0f);
                break;
            case 6:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                // Calls h with 5, then requests layout on the view held by H only when both the
                // reference and its referent are non-null, since a cleared weak reference returns
                // null.
                sideSheetBehavior.h(5);
                Reference weakReference2 = sideSheetBehavior.H;
                if (weakReference2 != null && weakReference2.get() != null) {
                    ((View) sideSheetBehavior.H.get()).requestLayout();
                }
                break;
            case 7:
                SheetHelper sheetHelper = (SheetHelper) target;
                // Resets the helper first, so its animator starts again from the reset state.
                sheetHelper.reset();

                sheetHelper.animator.start();
                break;
            case 8:
                ((ExpandableTransformationBehavior) target).getClass(); // t = currentAnimation, private in Material, which clears it itself
                break;
            case 9:
                SplashScreenActivity splashScreenActivity = ((SplashScreenActivity) target);
                // With no network, shows a retry dialog and stops, so no screen is opened in this
                // pass.
                boolean isNetworkAvailable = AppUtils.isNetworkAvailable(splashScreenActivity);
                if (!isNetworkAvailable) {
                    Dialog dialog = new Dialog(splashScreenActivity, R.style.TransparentDialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.dialog_no_internet);
                    ((LinearLayout) dialog.findViewById(R.id.retry_layout))
                            .setOnClickListener(new o0_2(splashScreenActivity, dialog, 4));
                    // Shows the dialog only while the activity is not finishing, because attaching
                    // a window to a finishing activity can throw.
                    if (!splashScreenActivity.isFinishing() && !dialog.isShowing()) {
                        dialog.show();
                    }
                    break;
                }
                if (splashScreenActivity.openConsentIfNeeded()) break; // consent first, once
                // Logged-in users go straight to the main screen; the clear-task flags plus
                // finishAffinity leave it as the only activity, so Back cannot return to the
                // splash.
                boolean isLogin = AppUtils.getUserDetails(splashScreenActivity).isLogin();
                if (isLogin) {
                    Intent intent = new Intent(splashScreenActivity, Quick_MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(splashScreenActivity, intent);
                    splashScreenActivity.finishAffinity();
                    break;
                }

                // If the IsGuide flag is missing or false, the guide opens; otherwise an IsSkip
                // value of "1" opens the main screen, and any other value or a missing key opens
                // login.
                boolean isGuideShown = splashScreenActivity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).
                        getBoolean("IsGuide", false);
                if (isGuideShown) {
                    boolean equals = splashScreenActivity.getSharedPreferences(AppUtils.PREFERENCES_NAME, Context.MODE_PRIVATE)
                            .getString("IsSkip", "").
                            equals("1");
                    if (equals) {
                        Intent intent = new Intent(splashScreenActivity, Quick_MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(splashScreenActivity, intent);

                        splashScreenActivity.finishAffinity();
                    } else {


                        Intent intent = new Intent(splashScreenActivity, Quick_LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(splashScreenActivity, intent);
                        splashScreenActivity.finishAffinity();
                    }
                } else {
                    Intent intent = new Intent(splashScreenActivity, GuideActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(splashScreenActivity, intent);

                    splashScreenActivity.finishAffinity();
                }

                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 1:
                StringHelper.requireNullCast(target);
                throw null;
            case 3:
                StringHelper.requireNullCast(target);
                throw null;
            // Type 9 does nothing at start; all of its work happens at the end.
            case 9:
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    /** Posted to a Handler (the splash's navigationHandler): runs the end step of its type. */
    @Override
    public final void run() {
        // Passes null as the animator, so type 4 clears currentAnimator only if it is already
        // null, and type 9 never looks at the argument.
        onAnimationEnd(null);
    }

    public AnimationDispatcher(Object target, int type) {
        super();

        this.type = type;
        this.target = target;
    }

    /**
     * Logs the call, then starts the activity; a null intent is dropped silently instead of being
     * passed to startActivity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
