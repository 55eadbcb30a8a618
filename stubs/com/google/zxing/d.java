package com.google.zxing;

// Stands in for ZXing's Result (com.google.zxing.Result, zxing core 3.5.3) under the shrunk build's
// shortened name, holding the real one: a = the decoded text, b(type, value) = putMetadata.

public final class d {
    public final Result result;
    public final String a;

    public d(Result result) {
        this.result = result;
        this.a = result.getText();
    }

    public d(String text, byte[] rawBytes, ResultPoint[] points, BarcodeFormat format) {
        this(new Result(text, rawBytes, points, format));
    }

    public void b(ResultMetadataType type, Object value) {
        result.putMetadata(type, value);
    }
}
