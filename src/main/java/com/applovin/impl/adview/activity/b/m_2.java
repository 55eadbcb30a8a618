package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import galvino.instant.payout.activity.Quick_MainActivity;
import galvino.instant.payout.util.AppUtils;
import galvino.instant.payout.util.model.CategoryModel;

/**
 * The app's merged dialog-button clicks (three slots a, b, c and a case number):
 * 1 "okay" of Q_GiveAwayActivity's example-rewards dialog (a activity, b activity, c dialog);
 * 2 "cancel" of Q_ScanInfoActivity's confirm-payment dialog (a activity, b dialog, c the spinning
 * image); 3 the action button of the home exit dialog (a Quick_MainActivity, b activity, c item);
 * 4 "close" of the home popup (a, b activity, c dialog); 6 the button of WithdrawDoneActivity's
 * result dialog (a, b activity, c dialog). The three-slot form without a case is the action
 * button of the home popup (a activity, b dialog, c item).
 */
public final class m_2 implements View.OnClickListener {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public m_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    public m_2(Object a, Object b, Object c) {
        this(a, b, c, 0);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Home popup action: close it, then open the popup's item.
                ((Dialog) b).dismiss();
                AppUtils.openCategory((Activity) a, (CategoryModel) c);
                return;
            case 1:
            case 4:
                dismiss((Activity) b, (Dialog) c);
                return;
            case 2:
                // The confirm-payment image spins until the dialog goes.
                ((View) c).clearAnimation();
                dismiss((Activity) a, (Dialog) b);
                return;
            case 3: {
                Quick_MainActivity main = (Quick_MainActivity) a;
                dismiss((Activity) b, main.exitDialog);
                AppUtils.openCategory((Activity) b, (CategoryModel) c);
                return;
            }
            default: { // 6
                Activity activity = (Activity) a;
                dismiss(activity, (Dialog) c);
                // WithdrawPointDetailsActivity reloads its list on RESULT_OK (request 158).
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    private static void dismiss(Activity activity, Dialog dialog) {
        if (dialog != null && !activity.isFinishing()) dialog.dismiss();
    }
}
