package app.dialogs;

import android.app.Dialog;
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
        // A Dialog made on an Activity records it as its owner.
        if (dialog.getOwnerActivity() instanceof Q_ScanInfoActivity) ((Q_ScanInfoActivity) dialog.getOwnerActivity()).pay();
    }
}
