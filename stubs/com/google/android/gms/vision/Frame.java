package com.google.android.gms.vision;

import android.graphics.Bitmap;

// Stands in for play-services-vision's Frame (not served here): one camera picture handed to a Detector.
public class Frame {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
