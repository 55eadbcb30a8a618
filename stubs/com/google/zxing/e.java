package com.google.zxing;

// Stands in for ZXing's ResultPoint (com.google.zxing.ResultPoint, zxing core 3.5.3) under the shrunk
// build's shortened name: a corner point of a decoded symbol.

public final class e extends ResultPoint {
    public e(float x, float y) {
        super(x, y);
    }
}
