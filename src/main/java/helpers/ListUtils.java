package helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** A list safe to change while it is iterated. */
    public static <T> List<T> newList() {
        return new CopyOnWriteArrayList<>();
    }
}
