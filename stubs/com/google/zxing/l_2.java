package com.google.zxing;

// Stands in for two ZXing classes that the shrunk build gave the shortened name l_2 (a name it also
// gave the app's merged holder com.google.firebase.auth.l_2): as BinaryBitmap, t is the binarizer and
// p() = getBlackMatrix(); as DetectorResult, t is the sampled bits, o() = getBits() and u = the
// corner points (e[]). Used by datamatrix.DataMatrixReader over zxing core 3.5.3.

import barcode.BitGrid;

public final class l_2 {
    public Object t;
    public Object u;

    public l_2(Object t) {
        this.t = t;
    }

    public BitGrid p() throws NotFoundException {
        return new BitGrid(((Binarizer) t).getBlackMatrix());
    }

    public BitGrid o() {
        return (BitGrid) t;
    }
}
