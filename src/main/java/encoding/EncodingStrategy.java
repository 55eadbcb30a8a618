package encoding;

/** How a resource is written out. */
public enum EncodingStrategy {
    SOURCE,
    TRANSFORMED,
    NONE
}
