package scanner.result;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import app.handlers.ScannerHolder;

/**
 * The scanner kit's builder: Q_OpenScannerActivity fills the fields, build() makes the detector, the
 * camera and the single-use result handler that the activity posts on the EventBus.
 */
public final class ScannerOptions {
    public ViewGroup rootView;
    public Activity activity;
    public boolean beepEnabled;
    public int scanMode;
    public ScannerHolder resultListener;
    public BarcodeResultHandler resultHandler;
    public BarcodeResultHandler barcodeHandler;
    public CameraHolder cameraHolder;
    public BarcodeDetector detector;

    public final BarcodeResultHandler build() {
        detector = new BarcodeDetector.Builder(activity).setBarcodeFormats(Barcode.ALL_FORMATS).build();
        cameraHolder = new CameraHolder(new CameraSource.Builder(activity, detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(true)
                .build());
        BarcodeResultHandler handler = new BarcodeResultHandler(this);
        handler.holder = resultListener;
        barcodeHandler = handler;
        resultHandler = handler;
        return handler;
    }
}
