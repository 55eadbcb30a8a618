package encoding;

/** The strategy used when nothing else is asked for. */
public final class EncodingStrategies {
    public static final EncodingStrategy DEFAULT = EncodingStrategy.TRANSFORMED;
}
