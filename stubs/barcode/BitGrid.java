package barcode;

// Stands in for ZXing's BitMatrix (com.google.zxing.common.BitMatrix, zxing core 3.5.3) under the
// name the first commit's datamatrix.DataMatrixReader uses; it holds the real matrix.

import com.google.zxing.common.BitMatrix;

public final class BitGrid {
    public final BitMatrix matrix;
    public final int width;

    public BitGrid(BitMatrix matrix) {
        this.matrix = matrix;
        this.width = matrix.getWidth();
    }

    public BitGrid(int width, int height) {
        this(new BitMatrix(width, height));
    }

    public int[] getTopLeftOnBit() {
        return matrix.getTopLeftOnBit();
    }

    public int[] getBottomRightOnBit() {
        return matrix.getBottomRightOnBit();
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }

    public void set(int x, int y) {
        matrix.set(x, y);
    }
}
