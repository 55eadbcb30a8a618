package galvino.instant.payout.util.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

import scanner.result.CameraHolder;

/**
 * Shows the camera picture in a SurfaceView and starts the scanner's camera on it.
 */
public class CameraSourcePreview extends ViewGroup {
    public final SurfaceView surfaceView;
    public CameraHolder cameraSource;
    public GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView);
    }

    /** Starts the camera at once; the picture shows on the surface once it exists. */
    public final void start(CameraHolder cameraHolder, GraphicOverlay graphicOverlay) throws IOException {
        if (cameraHolder == null) {
            stop();
        }
        this.cameraSource = cameraHolder;
        this.overlay = graphicOverlay;
        if (cameraSource != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            cameraSource.start(holder);
        }
    }

    public final void stop() {
        if (cameraSource != null) cameraSource.stop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
