package markers;

/** Marks a collection whose mutating methods all throw (Kotlin's read-only collection marker). */
public interface ReadOnlyMarker {
}
