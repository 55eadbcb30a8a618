package app.unsigned;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a short array front to back, each element as a UShort. */
public final class UShortIterator implements Iterator<UShort> {
    private final short[] array;
    private int index;

    public UShortIterator(short[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public UShort next() {
        if (this.index >= this.array.length) {
            throw new NoSuchElementException(String.valueOf(this.index));
        }
        return new UShort(this.array[this.index++]);
    }
}
