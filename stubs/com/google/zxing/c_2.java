package com.google.zxing;

// Stands in for ZXing's Reader (com.google.zxing.Reader) under the shrunk build's shortened name:
// a(image, hints) = decode. The image is com.google.zxing.l_2 in its BinaryBitmap role.

import java.util.Map;

public interface c_2 {
    d a(l_2 image, Map hints) throws ChecksumException, FormatException, NotFoundException;
}
