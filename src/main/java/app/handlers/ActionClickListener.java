package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import galvino.instant.payout.activity.Q_WalletActivity;
import galvino.instant.payout.activity.Quick_LoginActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.UrlControl;

/**
 * Back, wallet and login taps of the history and withdraw screens, one case per number. The
 * listeners.ActionClickListener of WithdrawPointActivity and UrlControl is this class.
 * 0: back arrow (Q_RewardHistoryActivity); 1 and 7: the coin balance (Q_RewardHistoryActivity's
 * cta_lay, WithdrawPointActivity's wallet_layout) opens the wallet, or the login dialog for a
 * logged-out user; 2: "yes" of UrlControl's login-required dialog closes it and opens login.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;
    public final UrlControl urlControl;

    public ActionClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
        this.urlControl = null;
    }

    public ActionClickListener(int action, UrlControl urlControl, Activity activity) {
        this.action = action;
        this.activity = activity;
        this.urlControl = urlControl;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 2:
                if (!activity.isFinishing() && urlControl.adDialog.isShowing()) {
                    urlControl.adDialog.dismiss();
                }
                activity.startActivity(new Intent(activity, Quick_LoginActivity.class));
                return;
            default:
                if (AppUtils.getUserDetails(activity).isLogin()) {
                    activity.startActivity(new Intent(activity, Q_WalletActivity.class));
                } else {
                    new UrlControl(activity).showAdDialog();
                }
        }
    }
}
