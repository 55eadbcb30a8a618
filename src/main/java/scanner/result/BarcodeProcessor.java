package scanner.result;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import org.greenrobot.eventbus.EventBus;

import app.handlers.ScannerHolder;
import galvino.instant.payout.util.scanner.GraphicOverlay;

/**
 * Makes a tracker for each code the camera's detector finds. The first new code of this scan is
 * posted (sticky) on the EventBus, where the scan's BarcodeResultHandler takes it; later codes are
 * dropped. The post goes through the main thread, since the handler touches the activity.
 */
public final class BarcodeProcessor implements MultiProcessor.Factory<Barcode> {
    public final GraphicOverlay overlay;
    public final ScannerHolder holder;
    public final BarcodeResultHandler resultHandler;
    public boolean consumed;

    public BarcodeProcessor(GraphicOverlay overlay, ScannerHolder holder, BarcodeResultHandler resultHandler) {
        this.overlay = overlay;
        this.holder = holder;
        this.resultHandler = resultHandler;
    }

    @Override
    public final Tracker<Barcode> create(Barcode item) {
        return new Tracker<Barcode>() {
            @Override
            public void onNewItem(int id, Barcode barcode) {
                synchronized (BarcodeProcessor.this) {
                    if (consumed) return;
                    consumed = true;
                }
                new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().postSticky(barcode));
            }
        };
    }
}
