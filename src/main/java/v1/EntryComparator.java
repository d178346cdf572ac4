package v1;

import java.util.Comparator;

import com.github.mikephil.charting.data.Entry;

/**
 * Orders chart entries by x, so bars are handed to the chart from left to right.
 */
public final class EntryComparator implements Comparator<Entry> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Entry a, Entry b) {
        return Float.compare(a.getX(), b.getX());
    }
}
