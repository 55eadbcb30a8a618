package scanner.result;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.CameraSource;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * The scanner's camera: the Vision camera source that feeds the detector, and its device camera,
 * which the zoom bar sets. The source keeps the camera private, so it is looked up by type once
 * the source has opened it.
 */
public final class CameraHolder {
    public final CameraSource source;
    public Camera camera;

    public CameraHolder(CameraSource source) {
        this.source = source;
    }

    public final void start(SurfaceHolder holder) throws IOException {
        source.start(holder);
        camera = cameraOf(source);
    }

    public final void stop() {
        source.stop();
    }

    public final void release() {
        source.release();
        camera = null;
    }

    private static Camera cameraOf(CameraSource source) {
        for (Field field : CameraSource.class.getDeclaredFields()) {
            if (field.getType() == Camera.class) {
                try {
                    field.setAccessible(true);
                    return (Camera) field.get(source);
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
