package inject;

/** Supplies a value on demand (a dependency-injection provider). */
public interface Provider {
    Object get();
}
