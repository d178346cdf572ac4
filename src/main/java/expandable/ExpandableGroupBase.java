package expandable;

import java.util.List;

public abstract class ExpandableGroupBase<T> extends ExpandableGroup<T> {
    /**
     * Expanded state of each child item.
     */
    public boolean[] expanded;

    // Not usable: always throws.
    public ExpandableGroupBase() {
        super(null, null);
        throw new NullPointerException();
    }

    public abstract void setExpanded(int childPosition, boolean expanded);

    public ExpandableGroupBase(String title, List<T> items) {
        super(title, items);
    }
}
