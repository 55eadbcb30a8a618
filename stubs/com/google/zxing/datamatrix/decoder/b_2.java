package com.google.zxing.datamatrix.decoder;

// Stands in for ZXing's Data Matrix Decoder (com.google.zxing.datamatrix.decoder.Decoder, zxing core
// 3.5.3) under the shrunk build's shortened name: d(bits) = decode.

import barcode.BitGrid;
import barcode.DecodedContent;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

public final class b_2 {
    public final Decoder decoder = new Decoder();

    public b_2(int unused) {
    }

    public DecodedContent d(BitGrid bits) throws ChecksumException, FormatException {
        return new DecodedContent(decoder.decode(bits.matrix));
    }
}
