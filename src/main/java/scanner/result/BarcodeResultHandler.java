/*
 * Receives a sticky barcode event on the main thread, sends one API request for a non-empty QR
 * code value, and then unregisters itself so that it handles a single scan.
 */
package scanner.result;

import app.handlers.ScannerHolder;

import com.google.android.gms.vision.barcode.Barcode;

import org.greenrobot.eventbus.ThreadMode;

import galvino.instant.payout.activity.Q_OpenScannerActivity;

import app.api.ApiRequest;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import galvino.instant.payout.util.AppUtils;

public final class BarcodeResultHandler {
    public ScannerHolder holder;
    public final ScannerOptions owner;

    public BarcodeResultHandler(ScannerOptions owner) {
        this.owner = owner;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBarcodeScannerResult(Barcode barcode) {
        try {
            ScannerHolder holder = this.holder;
            // These getClass() calls fail fast with a NullPointerException on a missing holder or
            // activity, which the outer catch prints.
            holder.getClass();
            BarcodeResultHandler result = Q_OpenScannerActivity.barcodeResult;
            Q_OpenScannerActivity activity = holder.activity;
            activity.getClass();
            // 256 is Barcode.QR_CODE. Setting isScan to true blocks further requests from repeated
            // scans.
            if (barcode.format == 256) {
                String rawValue = barcode.rawValue;
                if (rawValue != null && rawValue.length() > 0 && !activity.isScan) {
                    activity.isScan = true;
                    new ApiRequest(activity, AppUtils.getUserDetails(activity).getUserId(), rawValue, 15);
                }
            }
            // Drop the sticky event so it is not delivered again
            EventBus bus = EventBus.getDefault();
            // Checks and removes under the bus lock so that only this same event is removed, not a
            // newer sticky one.
            synchronized (bus) {
                Class eventType = barcode.getClass();
                if (barcode.equals(bus.getStickyEvent(eventType))) {
                    bus.removeStickyEvent(eventType);
                }
            }
            EventBus.getDefault().unregister(this);
            // Clearing the owner's barcodeHandler drops its reference to this now-unregistered
            // handler.
            this.owner.barcodeHandler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
