/*
 * Compares two Comparable values by calling the left one's compareTo; the private constructor
 * leaves INSTANCE as the only instance.
 */
package collect;

import java.util.Comparator;

/**
 * Orders comparable values by their own compareTo.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NaturalOrdering implements Comparator<Comparable> {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    private NaturalOrdering() {
    }

    @Override
    public int compare(Comparable left, Comparable right) {
        return left.compareTo(right);
    }
}
