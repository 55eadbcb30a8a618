package resources;

import app.imaging.Resource;

/** Encoded bytes as a resource (transform.BitmapCompressor's output). */
public final class ByteArrayResource implements Resource {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void recycle() {
    }
}
