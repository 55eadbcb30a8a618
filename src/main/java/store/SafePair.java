/*
 * A mutable pair that can compare equal to another SafePair or to an androidx Pair holding equal
 * elements. It also provides an XOR-based hash and a "Pair{first second}" string form.
 */
package store;

import androidx.core.util.Pair;

import app.analytics.StringHelper;

public final class SafePair {
    public Object first;
    public Object second;

    @Override
    public final boolean equals(Object other) {
        // Equal only to a Pair or SafePair whose first and second match by equals; null matches only null.
        if (other instanceof Pair || other instanceof SafePair) {
            boolean isPair = other instanceof Pair;
            Object otherFirst = isPair ? ((Pair) other).first : ((SafePair) other).first;
            Object ownFirst = this.first;
            // The other object's equals is called with this pair's element as its argument; two
            // nulls match by identity.
            if (otherFirst == ownFirst || (otherFirst != null && otherFirst.equals(ownFirst))) {
                Object otherSecond = isPair ? ((Pair) other).second : ((SafePair) other).second;
                Object ownSecond = this.second;
                if (otherSecond == ownSecond || (otherSecond != null && otherSecond.equals(ownSecond))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        // Builds "Pair{" + first + " ", and the helper appends second and the closing brace.
        return StringHelper.appendObjectString(new StringBuilder("Pair{").append(this.first).append(" "), this.second, "}");
    }

    @Override
    public final int hashCode() {
        Object ownFirst = this.first;
        // The hash is the XOR of both element hashes, with null counting as 0. For example,
        // swapping first and second gives the same hash, and a pair of equal elements hashes to 0.
        int hashCode = ownFirst == null ? 0 : ownFirst.hashCode();
        Object ownSecond = this.second;
        return hashCode ^ (ownSecond != null ? ownSecond.hashCode() : 0);
    }
}
