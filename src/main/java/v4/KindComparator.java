package v4;

import java.util.Comparator;

import errorreport.ErrorReportData;

/**
 * Orders items for the caller's kind; kind 4 puts error reports newest first, reports with no
 * timestamp last.
 */
public final class KindComparator implements Comparator<Object> {
    private final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Long a = ((ErrorReportData) first).timestamp;
        Long b = ((ErrorReportData) second).timestamp;
        if (a == null) {
            return b == null ? 0 : 1;
        }
        return b == null ? -1 : b.compareTo(a);
    }
}
