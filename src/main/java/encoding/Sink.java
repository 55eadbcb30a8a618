package encoding;

import java.security.MessageDigest;

/** Writes resources out and keys them. */
public interface Sink {
    EncodingStrategy getEncodeStrategy(EncodingOptions options);

    void updateDigest(byte[] messageDigest, Object resource, MessageDigest inputStream);
}
