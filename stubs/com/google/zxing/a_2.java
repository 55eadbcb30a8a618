package com.google.zxing;

// Stands in for ZXing's MultiFormatReader (zxing core 3.5.3) under the shrunk build's shortened name:
// c(hints) = setHints, b(image) = decodeWithState. The image is a com.google.firebase.auth.l_2 in its
// BinaryBitmap role, holding the binarizer in t.


import java.util.Map;

public final class a_2 {
    public final MultiFormatReader reader = new MultiFormatReader();

    public void c(Map<DecodeHintType, ?> hints) {
        reader.setHints(hints);
    }

    public d b(l_2 image) throws NotFoundException {
        Result result = reader.decodeWithState(new BinaryBitmap((Binarizer) image.t));
        d decoded = new d(result.getText(), result.getRawBytes(), result.getResultPoints(), result.getBarcodeFormat());
        if (result.getResultMetadata() != null) {
            decoded.putAllMetadata(result.getResultMetadata());
        }
        return decoded;
    }
}
