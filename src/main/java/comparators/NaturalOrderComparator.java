/*
 * Orders Comparable values ascending through their own compareTo. reversed returns the shared
 * descending instance rather than wrapping this one.
 */
package comparators;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE;

    @Override
    public final int compare(Object o1, Object o2) {
        // An argument that is not Comparable fails here with ClassCastException.
        Comparable a = (Comparable) o1;
        Comparable b = (Comparable) o2;
        return a.compareTo(b);
    }

    @Override
    public final Comparator reversed() {
        return ReverseOrderComparator.INSTANCE;
    }

    static {
        INSTANCE = new NaturalOrderComparator();
    }
}
