package app.compat;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets of the disk cache journal (DiskLruCache's Util): LineReader reads US-ASCII only. */
public final class SupportedCharsets {
    public static final Charset DEFAULT = StandardCharsets.US_ASCII;

    private SupportedCharsets() {
    }
}
