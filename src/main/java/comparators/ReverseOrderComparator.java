/*
 * Orders Comparable values descending by swapping the arguments to compareTo. reversed returns the
 * shared ascending instance, so the two singletons flip between each other.
 */
package comparators;

import java.util.Comparator;

public final class ReverseOrderComparator implements Comparator {

    public static final ReverseOrderComparator INSTANCE;

    @Override
    public final int compare(Object o1, Object o2) {
        Comparable a = (Comparable) o1;
        Comparable b = (Comparable) o2;
        // Example: compare(1, 2) evaluates 2.compareTo(1), which is positive, so 2 sorts first.
        return b.compareTo(a);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrderComparator.INSTANCE;
    }

    static {
        INSTANCE = new ReverseOrderComparator();
    }
}
