package scan;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The results of the last threat scan, kept for the screens that summarize them.
 */
public final class ScanManager {
    public static final List<ScanResult> results = new CopyOnWriteArrayList<>();
    public static volatile boolean loaded;

    /** Forgets the kept results. */
    public static void reset() {
        results.clear();
        loaded = false;
    }

    /** Marks the kept results as the current ones; a scan adds to them as it finds threats. */
    public static void load() {
        loaded = true;
    }
}
