/*
 * Filters video preview items by byte size alone.
 */
package filters;

import java.util.function.Predicate;

import videomodel.CompressPreviewItem;

/**
 * Keeps videos from 500 MiB (524288000) inclusive to 1 GiB (1073741824) exclusive.
 */
public final class SizeRangeFilter implements Predicate<CompressPreviewItem> {
    public final int mode;

    public SizeRangeFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(CompressPreviewItem item) {
        // A 600 MiB video passes, while one of exactly 1 GiB does not.
        return item.size >= 524288000L && item.size < 1073741824L;
    }
}
