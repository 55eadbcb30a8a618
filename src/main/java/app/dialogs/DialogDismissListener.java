package app.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button that only closes its dialog (case 2: "verifyContact" of the scan-and-pay
 * confirm dialog).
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
    }
}
