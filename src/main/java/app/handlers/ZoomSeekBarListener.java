/*
 * Turns seek bar progress into camera zoom for the scanner. When the static cameraSource exists,
 * progress is at most 99 and the camera reports zoom support, the progress value becomes the zoom
 * index. The touch-tracking callbacks are empty.
 */
package app.handlers;

import android.hardware.Camera;
import android.widget.SeekBar;

import galvino.instant.payout.activity.Q_OpenScannerActivity;
import scanner.result.CameraHolder;

public final class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        try {
            final CameraHolder cameraHolder = Q_OpenScannerActivity.cameraSource;
            // Progress above 99 is ignored, which covers the 108 reached by the zoom-in button.
            // Progress is used directly as the zoom index.
            if (cameraHolder != null && n <= 99) {
                try {
                    if (cameraHolder.camera.getParameters().isZoomSupported()) {
                        final Camera.Parameters parameters = cameraHolder.camera.getParameters();
                        parameters.setZoom(n);
                        // Camera parameters reject a zoom index outside the range the camera
                        // supports. The exception this raises is printed by the inner catch, and
                        // the zoom stays unchanged.
                        cameraHolder.camera.setParameters(parameters);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
