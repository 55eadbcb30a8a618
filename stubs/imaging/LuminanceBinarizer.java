package imaging;

// Stands in for ZXing's HybridBinarizer (com.google.zxing.common.HybridBinarizer, zxing core 3.5.3)
// under the name Q_OpenScannerActivity uses: it turns a picked image's luminance into black and white,
// handing each call to a real HybridBinarizer.

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

public final class LuminanceBinarizer extends Binarizer {
    private final HybridBinarizer binarizer;

    public LuminanceBinarizer(LuminanceSource source) {
        super(source);
        this.binarizer = new HybridBinarizer(source);
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        return binarizer.getBlackRow(y, row);
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        return binarizer.getBlackMatrix();
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new LuminanceBinarizer(source);
    }
}
