package collection;

import java.util.Collection;
import java.util.function.BiFunction;

/**
 * Small helpers over collections.
 */
public final class CollectionUtils2 {

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** Folds the elements into initial from first to last; null elements are passed as they are. */
    public static <T, R> R fold(Iterable<T> elements, R initial, BiFunction<R, ? super T, R> operation) {
        R acc = initial;
        for (T element : elements) {
            acc = operation.apply(acc, element);
        }
        return acc;
    }
}
