package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

// Stands in for play-services-vision's BarcodeDetector (not served here): the decoding is ZXing core's
// (the real, served library) over the frame's bitmap. One code per frame; its id follows its text, so
// the same code seen again is the same item.
public class BarcodeDetector extends Detector<Barcode> {
    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null) return found;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
            int format = format(result.getBarcodeFormat());
            if (formats == Barcode.ALL_FORMATS || (formats & format) != 0) {
                found.put(result.getText().hashCode(), new Barcode(format, result.getText()));
            }
        } catch (NotFoundException e) {
            // no code in this frame
        }
        return found;
    }

    private static int format(BarcodeFormat f) {
        switch (f) {
            case CODE_128: return Barcode.CODE_128;
            case CODE_39: return Barcode.CODE_39;
            case CODE_93: return Barcode.CODE_93;
            case CODABAR: return Barcode.CODABAR;
            case DATA_MATRIX: return Barcode.DATA_MATRIX;
            case EAN_13: return Barcode.EAN_13;
            case EAN_8: return Barcode.EAN_8;
            case ITF: return Barcode.ITF;
            case QR_CODE: return Barcode.QR_CODE;
            case UPC_A: return Barcode.UPC_A;
            case UPC_E: return Barcode.UPC_E;
            case PDF_417: return Barcode.PDF417;
            case AZTEC: return Barcode.AZTEC;
            default: return 0;
        }
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
