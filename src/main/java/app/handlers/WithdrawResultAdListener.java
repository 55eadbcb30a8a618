package app.handlers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.WithdrawDoneActivity;
import galvino.instant.payout.util.AdDismissCallback;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.ResponseModel;

/**
 * Runs when an ad closes after a withdrawal and reports the result held in the ResponseModel. Mode
 * 0 builds a full-screen dialog that cannot be cancelled, with a Lottie animation and button tint
 * chosen by txnStatus. It sets the title "GalviNo" and the model's message, and gives the button a
 * listener constructed with the activity, the dialog and 6. Any other mode shows the model's
 * message through AppUtils.showMessage under the same title.
 */
public final class WithdrawResultAdListener implements AdDismissCallback {
    public final WithdrawDoneActivity activity;
    public final ResponseModel model;
    public final int mode;

    public WithdrawResultAdListener(final WithdrawDoneActivity activity, final ResponseModel model, final int mode) {
        this.mode=mode;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onAdDismiss() {
     switch (this.mode)
     {
         case 0:
             final String message = model.getMessage();
             // txnStatus must be non-null, because matches is called on it directly.
             final String txnStatus = model.getTxnStatus();
             final Dialog dialog = new Dialog(activity, R.style.fullscreenAlertDialogStyle);
             dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
             dialog.setCancelable(false);
             dialog.setCanceledOnTouchOutside(false);
             dialog.setContentView(R.layout.dialog_success);
             final Button button = dialog.findViewById(R.id.tv9);
             final LottieAnimationView tv10 = dialog.findViewById(R.id.animation_view);
             // String.matches treats its argument as a regex over the whole string, so "5" matches
             // only exactly "5" and not "15" or " 5". Each matching branch shows the animation,
             // loops it forever and tints rounded_bg for the button.
             if (txnStatus.matches("5")) {
                 tv10.setVisibility(View.VISIBLE);
                 tv10.setAnimation("success_tick.json");
                 tv10.setRepeatCount(LottieDrawable.INFINITE);
                 tv10.playAnimation();
                 final Drawable drawable = ContextCompat.getDrawable(this.activity, R.drawable.rounded_bg);
                 final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor("#2e8f54"), PorterDuff.Mode.SRC_IN);
                 drawable.setColorFilter(colorFilter);
                 button.setBackground(drawable);
             } else if (txnStatus.matches("0")) {
                 tv10.setVisibility(View.VISIBLE);
                 tv10.setAnimation("pending.json");
                 tv10.setRepeatCount(LottieDrawable.INFINITE);
                 tv10.playAnimation();
                 final Drawable drawable = ContextCompat.getDrawable(this.activity, R.drawable.rounded_bg);
                 final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor("#E99222"), PorterDuff.Mode.SRC_IN);
                 drawable.setColorFilter(colorFilter);
                 button.setBackground(drawable);

             } else if (txnStatus.matches("2")) {
                 tv10.setVisibility(View.VISIBLE);
                 tv10.setAnimation("refund.json");
                 tv10.setRepeatCount(LottieDrawable.INFINITE);
                 tv10.playAnimation();
                 final Drawable drawable = ContextCompat.getDrawable(this.activity, R.drawable.rounded_bg);
                 final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor("#C53030"), PorterDuff.Mode.SRC_IN);
                 drawable.setColorFilter(colorFilter);
                 button.setBackground(drawable);
             }
             // This check stands outside the else-if chain. Because matching is exact, "3" can
             // never also equal "5", "0" or "2", so it acts as one more branch with the same
             // refund look as "2". Any other status leaves the animation view and button as the
             // layout defines them.
             if (txnStatus.matches("3")) {
                 tv10.setVisibility(View.VISIBLE);
                 tv10.setAnimation("refund.json");
                 tv10.setRepeatCount(LottieDrawable.INFINITE);
                 tv10.playAnimation();
                 final Drawable drawable = ContextCompat.getDrawable(this.activity, R.drawable.rounded_bg);
                 final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor("#C53030"), PorterDuff.Mode.SRC_IN);
                 drawable.setColorFilter(colorFilter);
                 button.setBackground(drawable);
             }
             ((TextView) dialog.findViewById(R.id.tv4)).setText("GalviNo");
             ((TextView) dialog.findViewById(R.id.tv3)).setText(message);
             button.setOnClickListener(new com.applovin.impl.adview.activity.b.m_2(this.activity, this.activity, dialog, 6));
             // The dialog is shown only while the activity is not finishing. Otherwise it is built
             // and never displayed.
             if (!this.activity.isFinishing()) {
                 dialog.show();
             }
             break;
         default:
             String msg = model.getMessage();
             // Outside mode 0, no status-specific visuals are built; only the message text is
             // shown.
             AppUtils.showMessage(activity,"GalviNo",msg);
     }

    }
}
