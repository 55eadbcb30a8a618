/*
 * A Transformation that encodes a bitmap resource into a byte-array resource, using the stored
 * compress format and quality. It recycles the source resource afterwards. The formats field is
 * shared: the (format, quality) constructor stores a Bitmap.CompressFormat, while the other
 * constructors store a Transform array.
 */
package transform;

import android.graphics.Bitmap;

import load.Options;

import app.imaging.Resource;

import java.io.ByteArrayOutputStream;

import encoding.Serializable;

import resources.ByteArrayResource;

import pipeline.Transform;

public final class BitmapCompressor implements Transformation, Serializable {
    public final int quality;
    public final Object formats; // a Bitmap.CompressFormat, or an array of transforms

    public BitmapCompressor(Object format, int quality) {
        this.formats = format;
        this.quality = quality;
    }

    @Override
    public final Resource transform(Resource resource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) resource.get();
        // Only instances built with the (format, quality) constructor hold a CompressFormat here;
        // any other instance makes this cast throw ClassCastException.
        Bitmap.CompressFormat compressFormat = (Bitmap.CompressFormat) this.formats;
        int quality = this.quality;
        bitmap.compress(compressFormat, quality, byteArrayOutputStream);
        // The source is recycled only after compress has finished writing the encoded bytes into
        // the stream.
        resource.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }

    public BitmapCompressor(int quality, Transform transform) {
        this.quality = quality;
        this.formats = new Transform[]{transform};
    }

    public BitmapCompressor(Transform transform, Transform transform2) {
        // Combines the two transforms into an array and uses a fixed quality of 62.
        this(62, new Transform[]{transform, transform2});
    }

    public BitmapCompressor(int quality, Transform... transforms) {
        this.quality = quality;
        this.formats = transforms;
    }
}
