/*
 * Sends a click on the scan info screen to the activity's onBackPressed. Both mode values do
 * exactly the same thing.
 */
package app.handlers;

import android.view.View;

import galvino.instant.payout.activity.Q_ScanInfoActivity;

public final class ScanInfoBackListener implements View.OnClickListener {
    public final int mode;
    public final Q_ScanInfoActivity activity;

    @Override
    public final void onClick(View v) {

        switch (mode) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }

    public ScanInfoBackListener(Q_ScanInfoActivity activity, int mode) {
            this.mode=mode;
            this.activity=activity;
    }
}
