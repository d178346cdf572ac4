// Stand-in for BidMachine's bundled media3 FlagSet (an outside SDK no registry serves).
package io.bidmachine.media3.common;

import android.util.SparseBooleanArray;

/** A set of int flags, read in the order of their keys. */
public final class FlagSet {
    public final SparseBooleanArray flags;

    public FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }

    public int size() {
        return flags.size();
    }

    public int keyAt(int index) {
        return flags.keyAt(index);
    }
}
