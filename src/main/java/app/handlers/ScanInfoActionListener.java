/*
 * Handles clicks on the scan info screen, chosen by mode. Mode 0 opens the QR scanner after camera
 * permission. Mode 1 opens the wallet. Mode 2 opens redeem history of type "36" for logged-in
 * users. Mode 3 copies copyTextView to the clipboard. Mode 4 shows an ad. Mode 5 opens the gallery
 * after image permission. Any other value validates a payment and shows either a points-lock
 * dialog or a confirmation dialog. Permission requests only ask, and this listener does not
 * continue after a grant.
 */
package app.handlers;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.safedk.android.utils.Logger;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Q_RedeemHistoryActivity;
import galvino.instant.payout.activity.Q_ScanInfoActivity;
import galvino.instant.payout.activity.Q_WalletActivity;
import galvino.instant.payout.util.AppUtils;

public final class ScanInfoActionListener implements View.OnClickListener
{
    public final int mode;
    public final Q_ScanInfoActivity activity;

    public ScanInfoActionListener(Q_ScanInfoActivity activity, int mode) {
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:

                if (ContextCompat.checkSelfPermission(activity.getApplicationContext()
                        , Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 222 marks the camera request. The scanner opens right away only
                    // when permission was already granted.
                    activity.requestPermissions(
                            new String[]{Manifest.permission.CAMERA}
                            ,222);
                } else
                    activity.openQrScanner();
                break;

            case 1:
                startActivityLogged(activity, new Intent(activity, Q_WalletActivity.class));
                break;

            case 2:
                if (!AppUtils.getUserDetails(activity).isLogin())
                    activity.urlControl.showAdDialog();
                else
                    startActivityLogged(activity, new Intent(activity, Q_RedeemHistoryActivity.class)
                            .putExtra("type", "36"));
                break;

            case 3:
                try {
                    // Empty text copies nothing and shows no toast. Any exception from the
                    // clipboard is printed and ignored.
                    if (activity.copyTextView.getText().length() > 0) {
                        ClipboardManager datfffgggdffa = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", activity.copyTextView.getText());
                        datfffgggdffa.setPrimaryClip(clip);
                        Toast.makeText(activity, "Copied!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 4:
                // Passes this listener and the number 27 to f and hands that to showAd; nothing
                // else runs in this mode.
                activity.appUtils.showAd(activity, new com.google.firebase.messaging.f(this, 27));
                break;

            case 5:
                // Checks READ_MEDIA_IMAGES on API 33 and up and READ_EXTERNAL_STORAGE below that,
                // each paired with WRITE_EXTERNAL_STORAGE under request code 111. The request is
                // made only when both are denied, so either one granted opens the gallery
                // directly.
                if (ContextCompat.checkSelfPermission(activity.getApplicationContext()
                        , Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED)
                    activity.requestPermissions(
                            new String[]{Build.VERSION.SDK_INT < 33 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES
                                    , Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            , 111);
                else
                    activity.openGallery();
                break;

            default:

                // Logged-out users get the urlControl ad dialog. For logged-in users the checks
                // run in order: UPI id, recipient name, then amount. The first failing check shows
                // its message and stops.
                if (AppUtils.getUserDetails(activity).isLogin()) {

                    if (activity.upiIdInput.getText().toString().trim().length() == 0)
                        Toast.makeText(activity, "UPI Id can not be blank", Toast.LENGTH_SHORT).show();
                    else if (activity.recipientNameInput.getText().toString().trim().length() == 0)
                        Toast.makeText(activity, "Recipient name can not be blank", Toast.LENGTH_SHORT).show();
                    else if (activity.amountInput.getText().toString().trim().length() > 0 && Integer.parseInt(activity.amountInput.getText().toString().trim()) > 0) {

                        // For example, with minimumAmount 10 and an amount of 5, the message reads
                        // "Payment should be minimum 10Rs."
                        if (Integer.parseInt(activity.amountInput.getText().toString().trim()) < activity.minimumAmount) {
                            AppUtils.showMessage(activity, "Minimum Amount", "Payment should be minimum " + activity.minimumAmount + "Rs.");
                        } else {

                            // getEarningPoint returns a string that is parsed here. With 50 points
                            // and requiredPoints 100 the difference is -50, so the lock dialog
                            // appears instead of the confirmation.
                            if (Integer.parseInt(AppUtils.getEarningPoint(activity)) - activity.requiredPoints < 0) {

                                // The lock dialog cannot be closed by back or by an outside touch.
                                // Only the uimasdf view, wired to ActionClickListener2 with mode
                                // 2, acts on it, and it is shown only while the activity is not
                                // finishing.
                                Dialog viewCoinLock = new Dialog(activity, R.style.TransparentDialogTheme);
                                viewCoinLock.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                viewCoinLock.setCancelable(false);
                                viewCoinLock.setCanceledOnTouchOutside(false);
                                viewCoinLock.setContentView(R.layout.dialog_points_lock);
                                ((RelativeLayout) viewCoinLock.findViewById(R.id.uimasdf))
                                        .setOnClickListener(new ActionClickListener2(activity, activity, viewCoinLock, 2));
                                if (!activity.isFinishing()) {
                                    viewCoinLock.show();
                                }

                            } else {

                                try {


                                    // Any exception while building or showing the confirmation
                                    // dialog is printed, and the dialog is then not shown.
                                    Dialog viewCoinLock = new Dialog(activity, android.R.style.Theme_Light);
                                    viewCoinLock.getWindow().setBackgroundDrawableResource(R.color.dialog_window_bg);
                                    viewCoinLock.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    viewCoinLock.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                    viewCoinLock.setContentView(R.layout.dialog_payment_confirm);
                                    viewCoinLock.setCancelable(false);

                                    View uimage = viewCoinLock.findViewById(R.id.uimage);
                                    Animation rotation = AnimationUtils.loadAnimation(activity, R.anim.rotate_loop);
                                    rotation.setAnimationListener(new AnimationEndListener2(uimage, rotation, 2));
                                    uimage.startAnimation(rotation);

                                    TextView text = viewCoinLock.findViewById(R.id.text);
                                    // The points are the amount times pointValue, both parsed from
                                    // strings. For example, an amount of 20 with a pointValue of
                                    // 10 gives 200 points.
                                    int conversionAmount = Integer.parseInt(activity.amountInput.getText().toString().trim()) * Integer.parseInt(activity.pointSettings.getPointValue());
                                    String conversionAmo = "<b>" + (conversionAmount) + " points";
                                    // Below feeFreeAmount, the fee is added only when feePoints is
                                    // above 0, so a zero fee leaves just "200 points". For
                                    // example, with feeFreeAmount 50, feePoints 5 and an amount of
                                    // 20, the text reads "200 points + 5 points(Fees) = 205
                                    // points". At or above feeFreeAmount, the text shows an
                                    // explicit "+ 0 points(Fees)".
                                    if (Integer.parseInt(activity.amountInput.getText().toString().trim()) < activity.feeFreeAmount) {
                                        if (activity.feePoints > 0) {
                                            conversionAmo += " + " + activity.feePoints + " points(Fees)" + " = " + (conversionAmount + activity.feePoints) + " points";
                                        }
                                    } else {
                                        conversionAmo += " + " + 0 + " points(Fees)" + " = " + conversionAmount + " points";
                                    }
                                    conversionAmo += "<br/>will be deducted from your wallet.";
                                    text.setText(Html.fromHtml(conversionAmo));


                                    // The dialog was made non-cancelable, so these two views are
                                    // the way out: verifyContact uses DialogDismissListener with
                                    // mode 2, and cancel_dialog uses m_2 with the activity, the
                                    // dialog and the spinning view.
                                    AppCompatButton btnContactUs = viewCoinLock.findViewById(R.id.verifyContact);
                                    btnContactUs.setOnClickListener(new app.dialogs.DialogDismissListener(viewCoinLock, 2));

                                    TextView cancel_dialog = viewCoinLock.findViewById(R.id.cancel_dialog);
                                    cancel_dialog.setOnClickListener(new com.applovin.impl.adview.activity.b.m_2(activity, viewCoinLock, uimage, 2));
                                    viewCoinLock.show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {

                        Toast.makeText(activity, "Please Enter Amount", Toast.LENGTH_SHORT).show();
                        // Moves focus back to the amount field so the user can enter a value.
                        activity.amountInput.requestFocus();
                    }
                } else
                    activity.urlControl.showAdDialog();
        }
    }
    /**
     * Logs the call through the SafeDK Logger, returns quietly on a null intent and otherwise
     * starts it from the given context.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
