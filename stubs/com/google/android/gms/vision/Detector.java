package com.google.android.gms.vision;

import android.util.SparseArray;

// Stands in for play-services-vision's Detector (not served here): detect(Frame) finds the items of one
// picture; receiveFrame hands them to the processor set with setProcessor.
public abstract class Detector<T> {
    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        Processor<T> p;
        synchronized (this) {
            p = processor;
        }
        if (p != null) p.receiveDetections(new Detections<>(items));
    }

    public void release() {
        synchronized (this) {
            if (processor != null) processor.release();
            processor = null;
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }
}
