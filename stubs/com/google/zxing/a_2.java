package com.google.zxing;

// Stands in for ZXing's MultiFormatReader (zxing core 3.5.3) under the shrunk build's shortened name:
// c(hints) = setHints, b(image) = decodeWithState; the answer's a is the decoded text.

import java.util.Map;

public final class a_2 {
    public final MultiFormatReader reader = new MultiFormatReader();

    public void c(Map<DecodeHintType, ?> hints) {
        reader.setHints(hints);
    }

    public d b(BinaryBitmap image) throws NotFoundException {
        return new d(reader.decodeWithState(image));
    }
}
