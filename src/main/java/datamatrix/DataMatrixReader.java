/*
 * Turns an image into a Data Matrix result carrying text, raw bytes, points and the DATA_MATRIX
 * format. With the PURE_BARCODE hint, it takes the bounding box of set pixels and measures one
 * module from the run of set pixels along the top edge. It then samples each module's centre into
 * a new BitGrid. Otherwise the image's grid goes through a_2 from the detector package. Both paths
 * hand a BitGrid to the shared decoder field, then attach byte segments and the error-correction
 * level as metadata when they are non-null.
 */
package datamatrix;

import barcode.BitGrid;
import barcode.DecodedContent;

import com.google.zxing.l_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.c_2;
import com.google.zxing.d;
import com.google.zxing.datamatrix.decoder.b_2;
import com.google.zxing.e;

import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements c_2 {
   /**
    * Shared empty point array for the pure path, which locates no points.
    */
   public static final e[] NO_POINTS = new e[0];
   public final b_2 decoder = new b_2(0);

   @Override
   public final d a(l_2 image, Map hints) throws ChecksumException, FormatException, NotFoundException {
      DecodedContent decoded;
      e[] points;
      // A null hints map, or one without PURE_BARCODE, takes the detector path; only the key's
      // presence is checked, never its value.
      if(hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
         // The image holds only the barcode, so the module grid is sampled directly.
         BitGrid matrix = image.p();
         int[] leftTop = matrix.getTopLeftOnBit();
         int[] rightBottom = matrix.getBottomRightOnBit();
         // A missing corner means there is nothing to sample.
         if(leftTop == null || rightBottom == null) {
            throw NotFoundException.getNotFoundInstance();
         }

         // Walk right along the top row to measure the size of one module.
         int x;
         for(x = leftTop[0]; x < matrix.width && matrix.get(x, leftTop[1]); ++x) {
            ;
         }

         // A run of set pixels that reaches the right edge has no end, so no module size can be
         // measured.
         if(x == matrix.width) {
            throw NotFoundException.getNotFoundInstance();
         }

         // Example: top-left at x=10 and the first unset pixel at x=14 gives moduleSize 4.
         int moduleSize = x - leftTop[0];
         if(moduleSize == 0) {
            throw NotFoundException.getNotFoundInstance();
         }

         int top = leftTop[1];
         int bottom = rightBottom[1];
         // Integer division drops any partial module: a box from x=10 to x=49 with moduleSize 4
         // gives (49-10+1)/4 = 10 columns.
         int matrixWidth = (rightBottom[0] - leftTop[0] + 1) / moduleSize;
         int matrixHeight = (bottom - top + 1) / moduleSize;
         if(matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
         }

         // Samples land half a module in, at each module's centre: with moduleSize 4 and left edge
         // 10, startX is 12, so column 3 is read at x = 3*4 + 12 = 24.
         int nudge = moduleSize / 2;
         int startY = top + nudge;
         int startX = leftTop[0] + nudge;
         BitGrid bits = new BitGrid(matrixWidth, matrixHeight);

         for(int row = 0; row < matrixHeight; ++row) {
            int sampleY = row * moduleSize + startY;

            for(int column = 0; column < matrixWidth; ++column) {
               if(matrix.get(column * moduleSize + startX, sampleY)) {
                  bits.set(column, row);
               }
            }
         }

         decoded = this.decoder.d(bits);
         points = NO_POINTS;
      } else {
         BitGrid matrix = image.p();
         l_2 detected = new com.google.zxing.datamatrix.detector.a_2(matrix).a();
         decoded = this.decoder.d(detected.o());
         points = (e[])detected.u;
      }

      d result = new d(decoded.text, decoded.rawBytes, points, BarcodeFormat.DATA_MATRIX);
      List byteSegments = decoded.byteSegments;
      if(byteSegments != null) {
         result.b(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
      }

      String ecLevel = decoded.ecLevel;
      if(ecLevel != null) {
         result.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
      }

      return result;
   }
}
