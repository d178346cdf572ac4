/*
 * Holds a title and child items for a two-level list; null items become an empty ArrayList so
 * items is never null, and a given list is kept by reference.
 */
package expandable;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级可扩展列表的Group
 *
 */
public class ExpandableGroup<T> {

    public final String title;
    public final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public final String toString() {
        return "ExpandableGroup{" +
                "title='" + title + '\'' +
                ", items=" + items +
                '}';
    }
}
