package app.unsigned;

/**
 * An unsigned 16-bit number held as its raw bit pattern (Kotlin's UShort, boxed): 0xFFFF is
 * 65535 however the short reads signed.
 */
public final class UShort implements Comparable<UShort> {
    public final short value;

    public UShort(short value) {
        this.value = value;
    }

    public int toInt() {
        return this.value & 0xFFFF;
    }

    @Override
    public int compareTo(UShort other) {
        return Integer.compare(toInt(), other.toInt());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UShort && ((UShort) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(toInt());
    }
}
