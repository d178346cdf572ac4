package labels;

import android.util.ArrayMap;

/**
 * The big files filters: size category to its lower bound in bytes, and time category to the
 * age in milliseconds a file must exceed (0 for all time).
 */
public final class SizeLabelMap {
    public static final ArrayMap<Integer, Long> sizeLabels = new ArrayMap<>();
    public static final ArrayMap<Integer, Long> labels = new ArrayMap<>();

    static {
        long mb = 1024L * 1024L;
        sizeLabels.put(0, 10 * mb);
        sizeLabels.put(1, 50 * mb);
        sizeLabels.put(2, 100 * mb);
        sizeLabels.put(3, 500 * mb);
        sizeLabels.put(4, 1024 * mb);
        long day = 86400000L;
        labels.put(0, 0L);
        labels.put(1, 7 * day);
        labels.put(2, 30 * day);
        labels.put(3, 90 * day);
        labels.put(4, 180 * day);
        labels.put(5, 365 * day);
    }

    private SizeLabelMap() {
    }
}
