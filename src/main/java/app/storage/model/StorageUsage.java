/*
 * Snapshot of the shared storage's total and free bytes. The no-argument constructor reads both at
 * construction time, and the used amount is derived from the two.
 */
package app.storage.model;

import app.storage.util.StorageSpaceUtils;

/** The shared storage's size and free space when this was made. */
public final class StorageUsage {
    public final long totalBytes;
    public final long availableBytes;

    public StorageUsage() {
        this(StorageSpaceUtils.getTotalSpace(), StorageSpaceUtils.getAvailableSpace());
    }

    public StorageUsage(long totalBytes, long availableBytes) {
        this.totalBytes = totalBytes;
        this.availableBytes = availableBytes;
    }

    public final long getUsedBytes() {
        // For example, 64000 total and 20000 available give 44000 used.
        return totalBytes - availableBytes;
    }
}
