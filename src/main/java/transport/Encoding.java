/*
 * Value type for an encoding name. A null name is rejected at construction, and equality, hashing
 * and the text form depend on the name alone.
 */
package transport;

import app.analytics.StringHelper;

/**
 * An encoding identified by its name.
 */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }

        // The instanceof check above makes this cast safe, and name is never null, so equals
        // cannot throw here.
        String that = ((Encoding) o).name;
        return this.name.equals(that);
    }

    @Override
    public final String toString() {
        return StringHelper.appendTwoStrings(new StringBuilder("Encoding{name=\""), name, "\"}");
    }

    @Override
    public final int hashCode() {
        // A seed of 1 times 1000003, XORed with the name's hash; e.g. a name hashing to 0 gives
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        return h;
    }
}
