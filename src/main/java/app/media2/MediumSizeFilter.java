/*
 * Accepts items with size from 10485760 (10 × 1024²) up to but excluding 52428800, where
 * LargeSizeFilter starts.
 */
package app.media2;

import java.util.function.Predicate;

import videomodel.CompressPreviewItem;

public final class MediumSizeFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        long j = ((CompressPreviewItem) obj).size;
        return j >= 10485760 && j < 52428800;
    }
}
