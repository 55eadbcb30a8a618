package app.imaging;

/** A loaded resource: its value, and recycle() once it is no longer needed. */
public interface Resource<T> {
    T get();

    void recycle();
}
