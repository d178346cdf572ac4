package collect;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;

/**
 * A list that cannot change once built: a copy of the items it was made from.
 */
public class FrozenList<E> extends AbstractList<E> implements FrozenCollection<E> {
    private final Object[] items;

    public FrozenList(Collection<? extends E> items) {
        this.items = items.toArray();
    }

    @SafeVarargs
    public static <E> FrozenList<E> of(E... items) {
        return new FrozenList<>(Arrays.asList(items));
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
