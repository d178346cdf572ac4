package listitems;

import listitem.ThinkItem;

/**
 * A list of settings items.
 */
public final class ItemList {
    private ItemList() {
    }

    /** Told when an item of the list is clicked. */
    public interface Listener extends ThinkItem.ThinkItemClickListener {
    }
}
