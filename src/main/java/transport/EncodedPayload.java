package transport;

import java.util.Arrays;

/** An event's payload: its bytes and the encoding they are in. */
public final class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EncodedPayload && this.encoding.equals(((EncodedPayload) o).encoding)
                && Arrays.equals(this.bytes, ((EncodedPayload) o).bytes);
    }

    @Override
    public int hashCode() {
        return (this.encoding.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.bytes);
    }
}
