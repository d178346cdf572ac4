package collect;

import java.util.Collection;
import java.util.Collections;

/**
 * A frozen list backed by an array copy of its items.
 */
public final class ArrayFrozenList<E> extends FrozenList<E> {
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList<>(Collections.emptyList());

    public ArrayFrozenList(Collection<? extends E> items) {
        super(items);
    }
}
