package collection;

import java.util.Collection;

/**
 * Small helpers over collections.
 */
public final class CollectionUtils2 {

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** Folds the elements into initial from first to last; null elements are passed as they are. */
    public static Object fold(Iterable<?> elements, Object initial, Reducer reducer) {
        Object acc = initial;
        for (Object element : elements) {
            acc = reducer.apply(acc, element);
        }
        return acc;
    }

    /** Combines the value so far with the next element. */
    public interface Reducer {
        Object apply(Object acc, Object element);
    }
}
