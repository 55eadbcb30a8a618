package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

// Stands in for play-services-vision's CameraSource (not served here), and for the camera device behind
// it: the host has no camera that delivers preview frames, so the frames are the picture in the image
// file the run names (system property payout.camera.image, else environment PAYOUT_CAMERA_IMAGE), read
// again whenever the file changes, handed to the detector every 200 ms on the source's own thread while
// it is started. The device camera is still opened (the app sets its zoom through it).
public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    private final Detector<?> detector;
    private Camera camera;
    private Thread frames;
    private volatile boolean running;
    private String loadedKey;
    private Bitmap picture;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public static String imagePath() {
        return payout.server.PayoutServer.setting("payout.camera.image", "PAYOUT_CAMERA_IMAGE", null);
    }

    public CameraSource start() throws IOException {
        return start(null);
    }

    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        if (running) return this;
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        if (camera != null && holder != null) {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        }
        running = true;
        frames = new Thread(this::deliverFrames, "CameraSource frames");
        frames.setDaemon(true);
        frames.start();
        return this;
    }

    private void deliverFrames() {
        while (running) {
            Bitmap frame = currentPicture();
            if (frame != null) {
                try {
                    detector.receiveFrame(new Frame.Builder().setBitmap(frame).build());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private Bitmap currentPicture() {
        String path = imagePath();
        if (path == null) return null;
        File file = new File(path);
        if (!file.isFile()) return null;
        String key = path + "@" + file.lastModified() + "/" + file.length();
        if (!key.equals(loadedKey)) {
            // decodeStream on our own stream: decodeFile's close goes through libcore's IoBridge, which the JVM
            // host refuses off the main thread (java.io not opened to it)
            try (FileInputStream in = new FileInputStream(file)) {
                picture = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                picture = null;
            }
            loadedKey = key;
        }
        return picture;
    }

    public synchronized void stop() {
        running = false;
        if (frames != null) frames.interrupt();
        frames = null;
        if (camera != null) camera.stopPreview();
    }

    public synchronized void release() {
        stop();
        if (camera != null) camera.release();
        camera = null;
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setRequestedFps(float fps) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
