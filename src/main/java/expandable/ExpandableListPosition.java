/*
 * Describes one row of a flattened two-level list: group index, child index, flat index and
 * whether it is a GROUP or CHILD row. obtain reuses a pooled instance with its fields reset to
 * zero when one is available, and equals and hashCode cover all four fields.
 */
package expandable;

import java.util.ArrayList;

/**
 * A class representing an expandable position in list
 *
 */
public final class ExpandableListPosition {
    /**
     * A pool of ExpandableListPosition objects
     */
    public static final ArrayList<ExpandableListPosition> pool =
            new ArrayList<>(5);

    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public int groupPos;
    public int childPos;
    public int flatListPos;
    public int type;

    /**
     * get an instance of ExpandableListPosition
     *
     * @return An instance
     */
    public static ExpandableListPosition obtain() {
        ExpandableListPosition elp = null;
        // The pool is static and locked, so obtain can run on several threads. A new instance
        // already has zeroed fields, which is why only a reused one is reset.
        synchronized (pool) {
            if (pool.size() > 0) {
                elp = pool.remove(0);
            } else {
                return new ExpandableListPosition();
            }
        }

        elp.groupPos = 0;
        elp.childPos = 0;
        elp.flatListPos = 0;
        elp.type = 0;
        return elp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        final ExpandableListPosition that = (ExpandableListPosition) obj;
        if (groupPos != that.groupPos) return false;
        if (childPos != that.childPos) return false;
        if (flatListPos != that.flatListPos) return false;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        // Example: groupPos 1, childPos -1, flatListPos 1 and type GROUP (2) give ((1*31 - 1)*31 +
        // 1)*31 + 2 = 28863.
        int result = groupPos;
        result = 31 * result + childPos;
        result = 31 * result + flatListPos;
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {
        return "ExpandableListPosition{" +
                "groupPos=" + groupPos +
                ", childPos=" + childPos +
                ", flatListPos=" + flatListPos +
                ", type=" + type +
                '}';
    }
}
