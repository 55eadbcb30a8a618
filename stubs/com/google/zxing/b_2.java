package com.google.zxing;

// Stands in for ZXing's RGBLuminanceSource (zxing core 3.5.3) under the shrunk build's shortened name:
// the luminance of an ARGB pixel array (Q_OpenScannerActivity reads a picked image through it).

public final class b_2 extends LuminanceSource {
    private final RGBLuminanceSource source;

    public b_2(int width, int height, int[] pixels) {
        super(width, height);
        this.source = new RGBLuminanceSource(width, height, pixels);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }
}
