package bitmaps;

import android.graphics.Bitmap;

/** Hands out and takes back bitmaps (PromoManager is one). */
public interface BitmapSource {
    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    Bitmap obtainDirtyBitmap(int width, int height, Bitmap.Config config);

    void releaseBitmap(Bitmap bitmap);
}
