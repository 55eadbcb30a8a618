/*
 * Dismisses an optional dialog and then asks the reward activity's AppUtils to show an ad from the
 * given context, passing a callback built from this listener and the constant 17. The text and url
 * fields are kept for that callback; onClick never reads them itself.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import galvino.instant.payout.activity.DailyRewardActivity;
import galvino.instant.payout.util.AppUtils;

public final class DailyRewardClickListener2 implements View.OnClickListener {
    public final DailyRewardActivity activity;
    public final Dialog dialog;
    public final Activity context;
    public final String text;
    public final String url;

    public DailyRewardClickListener2(DailyRewardActivity activity, Dialog dialog, DailyRewardActivity context, String text, String url) {
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
        this.text = text;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        if (dialog != null) dialog.dismiss();
        AppUtils appUtils = activity.appUtils;
        // The ad is shown from context, not from activity, although the constructor's types allow
        // both to be the same instance.
        Activity activity = context;
        com.google.firebase.messaging.f a2 = new com.google.firebase.messaging.f(this, 17);
        appUtils.showAd(activity, a2);
    }
}
