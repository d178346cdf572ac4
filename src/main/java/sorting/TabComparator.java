package sorting;

import java.util.Comparator;

import browser.BrowserFragment;

/**
 * Orders browser tabs oldest first: a lower tab id was opened earlier.
 */
public final class TabComparator implements Comparator<Object> {
    public final int type;

    public TabComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(((BrowserFragment) first).tabId, ((BrowserFragment) second).tabId);
    }
}
