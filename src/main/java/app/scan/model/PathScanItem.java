/*
 * Scan item with type code 3 identified by its key. Equality and hash use only the key, so items
 * with the same key are interchangeable in sets and maps whatever their sub-items.
 */
package app.scan.model;

import java.util.ArrayList;
import java.util.Objects;

public final class PathScanItem extends ScanItem {
    public ArrayList subItems;
    public final String key;

    public PathScanItem(String key) {
        super(3);
        this.subItems = new ArrayList();
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PathScanItem)) return false;
        PathScanItem other = (PathScanItem) o;
        return Objects.equals(this.key, other.key);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.key);
    }
}
