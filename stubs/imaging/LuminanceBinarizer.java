package imaging;

// Stands in for ZXing's HybridBinarizer (com.google.zxing.common.HybridBinarizer, zxing core 3.5.3)
// under the name Q_OpenScannerActivity uses: it turns a picked image's luminance into black and white.

import com.google.zxing.LuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public final class LuminanceBinarizer extends HybridBinarizer {
    public LuminanceBinarizer(LuminanceSource source) {
        super(source);
    }
}
