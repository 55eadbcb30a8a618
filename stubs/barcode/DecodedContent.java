package barcode;

// Stands in for ZXing's DecoderResult (com.google.zxing.common.DecoderResult, zxing core 3.5.3) under
// the name the first commit's datamatrix.DataMatrixReader uses: its fields read the real result.

import com.google.zxing.common.DecoderResult;

import java.util.List;

public final class DecodedContent {
    public final String text;
    public final byte[] rawBytes;
    public final List<byte[]> byteSegments;
    public final String ecLevel;

    public DecodedContent(DecoderResult result) {
        this.text = result.getText();
        this.rawBytes = result.getRawBytes();
        this.byteSegments = result.getByteSegments();
        this.ecLevel = result.getECLevel();
    }
}
