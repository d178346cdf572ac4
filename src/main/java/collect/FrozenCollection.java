/*
 * Declares a collection contract that never changes once built, plus two helpers: a shared cursor
 * for empty collections that reports no elements and refuses every change, and a Builder that
 * gathers items in the order added and hands them to FrozenList, whose constructor copies them
 * into an array.
 */
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A collection that cannot change once built.
 */
public interface FrozenCollection<E> extends Collection<E> {

    /** A read-only position in a frozen collection. */
    interface Cursor<E> extends ListIterator<E> {
    }

    /** The cursor of an empty collection. */
    Cursor<Object> EMPTY_CURSOR = new Cursor<Object>() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }

        @Override
        public boolean hasPrevious() {
            return false;
        }

        @Override
        public Object previous() {
            throw new NoSuchElementException();
        }

        // Next index 0 and previous index -1 mark the position before the first element, the only
        // position an empty list has.
        @Override
        public int nextIndex() {
            return 0;
        }

        @Override
        public int previousIndex() {
            return -1;
        }

        // All three mutators throw, so the cursor stays read-only.
        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(Object o) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void add(Object o) {
            throw new UnsupportedOperationException();
        }
    };

    /** Collects items in order, then freezes them into a list. */
    final class Builder<E> {
        private final ArrayList<E> items = new ArrayList<>();

        public Builder<E> add(E item) {
            items.add(item);
            return this;
        }

        /**
         * Each call makes a fresh array copy, so items added later leave lists already built
         * unchanged.
         */
        public FrozenList<E> build() {
            return new FrozenList<>(items);
        }
    }
}
