/*
 * Handles clicks on the user profile screen. Modes 0 and 1 send users who are not logged in to the
 * login screen. Mode 2 opens the privacy policy URL, read from the stored response JSON, in
 * WebViewActivity. Any other mode shows a delete-account confirmation dialog that cannot be
 * cancelled. Its dismiss text closes it through DialogDismissListener mode 0, and its confirm
 * button closes it and sends the request through mode 1.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.safedk.android.utils.Logger;

import galvino.instant.payout.R;
import galvino.instant.payout.activity.Quick_LoginActivity;
import galvino.instant.payout.activity.UserProfileActivity;
import galvino.instant.payout.activity.WebViewActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.ResponseModel;

public final class UserProfileClickListener2 implements View.OnClickListener {
    public final UserProfileActivity activity;
    public final int mode;

    public UserProfileClickListener2(final UserProfileActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode)
        {
            case 0:
                // The logged-in branch is empty, so a tap from a logged-in user has no effect in
                // modes 0 and 1.
                if (AppUtils.getUserDetails(activity).isLogin())
                {
                }
                else
                {
                    safedkStartActivity(this.activity, new Intent(this.activity, Quick_LoginActivity.class));
                }
                return;
            case 1:
                if (AppUtils.getUserDetails(activity).isLogin())
                {
                }
                else
                {
                    safedkStartActivity(this.activity, new Intent(this.activity, Quick_LoginActivity.class));
                }
                return;
            case 2:
                // The saved response JSON is parsed with Gson on every click. It must yield a
                // model, because getPrivacyPolicy is called on the result without a null check,
                // and this branch has no catch.
                final String privacyPolicy2 = new Gson().fromJson(AppUtils.getResponseModelJson(activity), ResponseModel.class).getPrivacyPolicy();
                // Both operands test the same value, so the page opens for any non-null URL,
                // including an empty string.
                if (privacyPolicy2 != null || privacyPolicy2 != null) {
                    Intent intent2 = new Intent(activity, WebViewActivity.class);
                    // The title and url travel to WebViewActivity as the extras "title" and "url".
                    intent2.putExtra("title", "Privacy Policy");
                    intent2.putExtra("url", privacyPolicy2);
                    safedkStartActivity(this.activity, intent2);
                }
                return;
            default:
                // Confirmation dialog; the confirm button sends the request
                try {
                    final Dialog dialog = new Dialog(activity, R.style.fullscreenAlertDialogStyle);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // With back-press cancelling and outside-touch cancelling both off, the two
                    // click listeners set below are the ways this code provides to close the
                    // dialog.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setContentView(R.layout.dialog_delete_account);
                    // The dismiss view is cast to TextView. If the layout provides another type,
                    // or either view is missing, the resulting exception is caught below and no
                    // dialog appears.
                    final View confirmButton = dialog.findViewById(R.id.dialog_confirm_button);
                    ((TextView) dialog.findViewById(R.id.dialog_dismiss_text)).setOnClickListener(new DialogDismissListener(activity, activity, dialog, 0));
                    // Mode 1 makes DialogDismissListener dismiss the dialog and then send the
                    // ApiRequest for the stored user.
                    confirmButton.setOnClickListener(new DialogDismissListener(activity, activity, dialog, 1));
                    // The dialog is new, so isShowing is false here. In practice only a finishing
                    // activity prevents it from being shown.
                    if (!activity.isFinishing() && !dialog.isShowing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
