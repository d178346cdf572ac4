package sorting;

import java.util.Comparator;

import fancy.lib.screenshotclean.model.Screenshot;

/**
 * Orders list items by the kind chosen with type. Type 9: screenshots, newest taken first.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int type;

    public ItemComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (type) {
            default:
                return Long.compare(((Screenshot) b).dateTaken, ((Screenshot) a).dateTaken);
        }
    }
}
