package encoding;

/** Marker of the transformations that can be written as a cache key. */
public interface Serializable {
}
