/*
 * Handles the invite screen's share, open and copy buttons, with mode choosing the action. Modes
 * 0, 1, 2 and every value outside 0 to 5 share the invite through
 * Q_ReferAndEarnPointActivity.instance with a package name, but only for a logged-in user;
 * otherwise the fragment's loginAlert is shown. Modes 3 and 4 open a category built from a screen
 * value on the model, and mode 5 copies the referral code to the clipboard.
 */
package app.refer.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import galvino.instant.payout.Fragment.InviteFragment;
import galvino.instant.payout.activity.Q_ReferAndEarnPointActivity;
import galvino.instant.payout.util.model.CategoryModel;
import galvino.instant.payout.util.model.ResponseModel;
import galvino.instant.payout.util.AppUtils;

public final class ReferShareClickListener implements View.OnClickListener {
    public final int mode;
    public final InviteFragment fragment;
    public final ResponseModel model;

    public ReferShareClickListener(InviteFragment instance, ResponseModel model, int type) {
        this.mode = type;
        this.fragment = instance;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ResponseModel model = this.model;
        InviteFragment instance = this.fragment;
        switch (i) {
            case 0:
                // Login state is read from AppUtils.getUserDetails on every click, so a login made
                // after this listener was built is seen here.
                if (AppUtils.getUserDetails(instance.getActivity()).isLogin()) {
                    // The share goes through the static instance field of
                    // Q_ReferAndEarnPointActivity, read at click time, not through the fragment's
                    // host activity.
                    Q_ReferAndEarnPointActivity.instance.shareInvite(model, "com.instagram.android");
                    return;
                } else {
                    instance.loginAlert.show();
                    return;
                }
            case 1:
                if (AppUtils.getUserDetails(instance.getActivity()).isLogin()) {
                    Q_ReferAndEarnPointActivity.instance.shareInvite(model, "com.whatsapp");
                    return;
                } else {
                    instance.loginAlert.show();
                    return;
                }
            case 2:
                if (AppUtils.getUserDetails(instance.getActivity()).isLogin()) {
                    Q_ReferAndEarnPointActivity.instance.shareInvite(model, "");
                    return;
                } else {
                    instance.loginAlert.show();
                    return;
                }
            case 3:
                // Nothing happens when AppUtils.isNullOrEmpty accepts the button screen value.
                // Otherwise the category gets an empty first argument and that screen value as its
                // second.
                if (!AppUtils.isNullOrEmpty(model.getBtnReferScreen())) {
                    CategoryModel categoryModel = new CategoryModel("", model.getBtnReferScreen());
                    AppUtils.openCategory(instance.getActivity(), categoryModel);
                    return;
                }
                return;
            case 4:
                // Works like mode 3 but reads the top screen value from the model.
                if (!AppUtils.isNullOrEmpty(model.getTopReferScreen())) {
                    CategoryModel categoryModel = new CategoryModel("", model.getTopReferScreen());
                    AppUtils.openCategory(instance.getActivity(), categoryModel);
                    return;
                }
                return;
            case 5:
                String referralCode = model.getReferralCode();
                // Only null is rejected, so an empty referral code is still copied and the toast
                // still shows.
                if (referralCode != null) {
                    // The clipboard service is looked up from the fragment's activity on each
                    // click.
                    ClipboardManager clipboardManager = (ClipboardManager) instance.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("label", referralCode);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(instance.getActivity(), "Copied the Code", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            // The default branch covers every mode outside 0 to 5, so values such as 6 or -1 also
            // share through the org.telegram.messenger package.
            default:
                if (AppUtils.getUserDetails(instance.getActivity()).isLogin()) {
                    Q_ReferAndEarnPointActivity.instance.shareInvite(model, "org.telegram.messenger");
                    return;
                } else {
                    instance.loginAlert.show();
                    return;
                }
        }
    }
}
