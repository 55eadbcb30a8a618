/*
 * Turns one Resource into another using load Options; BitmapCompressor implements it.
 */
package transform;

import load.Options;

import app.imaging.Resource;

public interface Transformation {
    Resource transform(Resource resource, Options options);
}
