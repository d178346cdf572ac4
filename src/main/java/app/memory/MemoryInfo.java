/*
 * Holds a total and an available byte count, fixed at construction, and prints both in whole MiB.
 */
package app.memory;

public final class MemoryInfo {
    public final long totalBytes;
    public final long availableBytes;

    public MemoryInfo(long totalBytes, long availableBytes) {
        this.totalBytes = totalBytes;
        this.availableBytes = availableBytes;
    }

    // Sizes are shown in MiB.
    @Override
    public final String toString() {
        // Integer division truncates, so 1572864 bytes prints as 1.
        return "total: " + totalBytes / 1048576 + ", avail: " + availableBytes / 1048576;
    }
}
