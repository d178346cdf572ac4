/*
 * Builds each row through the base adapter, then marks the row at selectedIndex as selected and
 * gives it a check as its value.
 */
package listitem;

import android.view.ViewGroup;

import java.util.List;

import items.InfoItem;
import listitems.ThinkListAdapter;

/**
 * A list with one selected row, marked with a check.
 */
public class ThinkItemAdapter extends ThinkListAdapter {
    /**
     * -1 matches no position, so no row is checked until an index is set.
     */
    public int selectedIndex = -1;

    public ThinkItemAdapter(List<? extends ThinkItem> items) {
        super(items);
    }

    @Override
    public ThinkItem getItemView(int position, ViewGroup parent) {
        ThinkItem item = super.getItemView(position, parent);
        boolean selected = position == selectedIndex;
        item.setSelected(selected);
        if (item instanceof InfoItem) {
            ((InfoItem) item).setValue(selected ? "\u2713" : null);
        }
        return item;
    }
}
