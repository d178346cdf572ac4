/*
 * Accepts items whose size is at least 52428800 (50 × 1024²) and below 104857600 (100 × 1024²).
 */
package app.media2;

import java.util.function.Predicate;

import videomodel.CompressPreviewItem;

public final class LargeSizeFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        long j = ((CompressPreviewItem) obj).size;
        return j >= 52428800 && j < 104857600;
    }
}
