package com.google.zxing.datamatrix.detector;

// Stands in for ZXing's Data Matrix Detector (com.google.zxing.datamatrix.detector.Detector, zxing
// core 3.5.3) under the shrunk build's shortened name: a() = detect(). Its answer is a
// com.google.zxing.l_2 in the DetectorResult role: t = the sampled bits (barcode.BitGrid,
// read by o()), u = the corner points (com.google.zxing.e[]).

import barcode.BitGrid;

import com.google.zxing.l_2;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.e;

public final class a_2 {
    public final Detector detector;

    public a_2(BitGrid image) throws NotFoundException {
        this.detector = new Detector(image.matrix);
    }

    public l_2 a() throws NotFoundException {
        DetectorResult detected = detector.detect();
        ResultPoint[] found = detected.getPoints();
        e[] points = new e[found.length];
        for (int i = 0; i < found.length; i++) {
            points[i] = new e(found[i].getX(), found[i].getY());
        }
        l_2 result = new l_2(new BitGrid(detected.getBits()));
        result.u = points;
        return result;
    }
}
