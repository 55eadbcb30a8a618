package encoding;

/** Options an encoder is asked with. */
public final class EncodingOptions {
}
