package registry;

import android.util.SparseBooleanArray;

/**
 * A set of int flags, e.g. the kinds of player events that happened together.
 */
public final class FlagBits {
    private final SparseBooleanArray flags;
    private final int[] order;

    public FlagBits(int... values) {
        flags = new SparseBooleanArray(values.length);
        for (int value : values) {
            flags.append(value, true);
        }
        order = values.clone();
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }

    public int size() {
        return order.length;
    }

    public int get(int index) {
        return order[index];
    }
}
