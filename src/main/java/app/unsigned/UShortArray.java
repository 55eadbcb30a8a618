/*
 * Wraps a short[] as a read-only Collection of UShort values, where each stored short holds the 16
 * bits of one unsigned value. Queries read the array directly, and iteration goes through a
 * UShortIterator over the same array. Every mutating method throws UnsupportedOperationException.
 */
package app.unsigned;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class UShortArray implements Collection<UShort>, KMappedMarker {
    /**
     * The constructor keeps the caller's array rather than a copy, so later writes to that array
     * show through size, contains, iteration and hashCode.
     */
    public final short[] storage;

    public UShortArray(short[] storage) {
        this.storage = storage;
    }

    // Collection<UShort> impl
    @Override
    public boolean add(UShort uShort) {
        // Each mutator throws before touching storage, but the array itself stays writable through
        // the public storage field.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection<? extends UShort> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean isEmpty() {
        return storage.length == 0;
    }

    @Override
    public boolean remove(Object uShort) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public int size() {
        return storage.length;
    }

    @Override
    public boolean contains(Object element) {
        if (!(element instanceof UShort)) {
            return false;
        }
        // Compares raw 16-bit patterns, so a UShort of 65535 matches a stored short of -1. Any
        // argument that is not a UShort, including null, returns false.
        short value = ((UShort) element).value;
        for (short item : storage) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> elements) {
        boolean allElementsIn;

        // An empty argument is always contained, and a null argument collection throws here.
        if (elements.isEmpty()) return true;
        allElementsIn = true;

        for (Object element : elements) {
            // The loop stops at the first element that is not found, leaving false as the result.
            allElementsIn = contains(element);
            if (!allElementsIn) break;
        }

        return allElementsIn;
    }

    @Override
    public Iterator<UShort> iterator() {
        return new UShortIterator(storage);
    }

    @Override
    public Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] array) {
        return (T[]) CollectionToArray.toArray(this, array);
    }

    // Any impl
    @Override
    public String toString() {
        return "UShortArray(storage=" + Arrays.toString(storage) + ")";
    }

    // Any impl
    @Override
    public int hashCode() {
        // The hash is based on content, so it changes if the shared array is written to.
        return Arrays.hashCode(storage);
    }

    @Override
    public boolean equals(Object other) {
        // Intrinsics.areEqual on two arrays falls back to Object.equals, which is identity for
        // arrays. Two wrappers are therefore equal only when they wrap the same array instance.
        return
                (other instanceof UShortArray)
                        && Intrinsics.areEqual(storage, ((UShortArray) other).storage);
    }
}
