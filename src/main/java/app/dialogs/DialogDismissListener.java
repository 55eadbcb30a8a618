package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import galvino.instant.payout.activity.Q_ScanInfoActivity;

/**
 * Case 2 (the only one): "verifyContact", the confirm button of the scan-and-pay dialog. It gets only the
 * dialog, and the dialog's other button (cancel_dialog, m_2 case 2) just closes it, so this one closes it
 * and sends the confirmed payment of the screen that owns the dialog.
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
        dialog.dismiss();
        // The dialog's context wraps (for its theme) the screen that showed it.
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Q_ScanInfoActivity)) context = ((ContextWrapper) context).getBaseContext();
        if (context instanceof Q_ScanInfoActivity) ((Q_ScanInfoActivity) context).pay();
    }
}
