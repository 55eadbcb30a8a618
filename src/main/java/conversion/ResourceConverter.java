package conversion;

import android.graphics.Bitmap;

import app.imaging.Resource;
import load.Options;

/** Turns one bitmap resource into another. */
public interface ResourceConverter {
    Resource<Bitmap> transform(Resource<Bitmap> resource, Options options);
}
