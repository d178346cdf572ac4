/*
 * Wraps a comparator and passes each compare call to it; natural builds one from the type's own
 * compareTo, and reverse returns a new Ranking with the flipped order, leaving this one unchanged.
 */
package collect;

import java.util.Comparator;

/**
 * An order over values, e.g. the natural order of integers.
 */
public class Ranking<T> implements Comparator<T> {
    private final Comparator<T> comparator;

    public Ranking(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    public static <T extends Comparable<? super T>> Ranking<T> natural() {
        return new Ranking<>(Comparator.<T>naturalOrder());
    }

    public Ranking<T> reverse() {
        return new Ranking<>(comparator.reversed());
    }

    @Override
    public int compare(T a, T b) {
        return comparator.compare(a, b);
    }
}
