/*
 * Sorts a set of ScanItem objects into one HashSet per item type, keyed by that type.
 */
package junk.clean;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

import app.scan.model.ScanItem;

/** The junk items chosen for cleaning, by their item type. */
public final class JunkCleanRequest {
    public final SparseArray<Set<ScanItem>> itemsByCategory = new SparseArray<>();

    public JunkCleanRequest(Set items) {
        for (Object object : items) {
            ScanItem item = (ScanItem) object;
            Set<ScanItem> set = itemsByCategory.get(item.type);
            // The first item of a type makes that type's set; later items of the same type join
            // it.
            if (set == null) {
                set = new HashSet<>();
                itemsByCategory.put(item.type, set);
            }
            set.add(item);
        }
    }
}
