package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import galvino.instant.payout.activity.Q_ScanInfoActivity;

/**
 * A dialog button that closes its dialog (case 2: "verifyContact" of the scan-and-pay confirm
 * dialog, which then sends the confirmed payment of its Q_ScanInfoActivity).
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (kind != 2 || dialog == null) return;
        // The dialog's context wraps the screen that showed it.
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Q_ScanInfoActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Q_ScanInfoActivity) ((Q_ScanInfoActivity) context).pay();
    }
}
