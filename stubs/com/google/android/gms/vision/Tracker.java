package com.google.android.gms.vision;

// Stands in for play-services-vision's Tracker (not served here): follows one detected item.
public class Tracker<T> {
    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    public void onMissing(Detector.Detections<T> detections) {
    }

    public void onDone() {
    }
}
