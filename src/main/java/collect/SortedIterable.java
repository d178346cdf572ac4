package collect;

import java.util.Comparator;

/**
 * An iterable whose elements come out in the order of its comparator.
 */
public interface SortedIterable {
    Comparator<?> comparator();
}
