/*
 * Click handler that dismisses the categoryDialog held by the given UrlControl when it is
 * non-null. Both mode branches behave the same and do nothing else.
 */
package galvino.instant.payout.util;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final UrlControl control;
    public final int mode;

    public DialogDismissListener(UrlControl control, int mode) {
        this.mode = mode;
        this.control = control;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // The null check covers the case where no dialog has been created yet.
                if (control.categoryDialog != null) {
                    control.categoryDialog.dismiss();
                }
            }

            default -> {
                if (control.categoryDialog != null) {
                    control.categoryDialog.dismiss();
                }

            }
        }
    }
}
