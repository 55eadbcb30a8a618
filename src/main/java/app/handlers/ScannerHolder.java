/*
 * Holds the scanner activity in one public final field set by the constructor, with no behaviour
 * of its own.
 */
package app.handlers;

import galvino.instant.payout.activity.Q_OpenScannerActivity;

public final class ScannerHolder {
    public final Q_OpenScannerActivity activity;

    public ScannerHolder(final Q_OpenScannerActivity activity) {
        this.activity = activity;
    }
}
