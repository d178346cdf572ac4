package junkmodel;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What a junk scan found in one category (0 cache, 1 ad junk, 2 obsolete APK, 3 residual files,
 * 4 clean more). state: 0 waiting, 1 started, 2 scanning, 3 done.
 */
public final class JunkScanResult {
    public final int category;
    public final AtomicLong size = new AtomicLong(0);
    public final ArrayList items = new ArrayList();
    public volatile int state;

    public JunkScanResult(int category) {
        this.category = category;
    }
}
