package com.google.zxing;

// Stands in for ZXing's Result (com.google.zxing.Result, zxing core 3.5.3) under the shrunk build's
// shortened name: a = the decoded text, b(type, value) = putMetadata.

public final class d extends Result {
    public final String a;

    public d(String text, byte[] rawBytes, ResultPoint[] points, BarcodeFormat format) {
        super(text, rawBytes, points, format);
        this.a = text;
    }

    public void b(ResultMetadataType type, Object value) {
        putMetadata(type, value);
    }
}
