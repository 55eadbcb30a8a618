/*
 * Dismisses a dialog on click. Action 0 first checks that the dialog exists and is showing, while
 * any other action dismisses it directly.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int action;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (this.dialog != null && this.dialog.isShowing()) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            default:
                // With any action but 0, the dialog must not be null, or this throws
                // NullPointerException.
                this.dialog.dismiss();
                return;
        }
    }
}
