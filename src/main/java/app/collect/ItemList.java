package app.collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An unchangeable list of items, made with a Builder.
 */
public final class ItemList {
    public final List<Object> items;

    private ItemList(List<Object> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    /** Collects items, then builds the list. */
    public static final class Builder {
        private final List<Object> items = new ArrayList<>();

        public Builder add(Object item) {
            items.add(item);
            return this;
        }

        public ItemList build() {
            return new ItemList(items);
        }
    }
}
