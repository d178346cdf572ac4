/*
 * Accepts preview items whose size is at least 1073741824 (1024³), with no upper limit.
 */
package app.media2;

import java.util.function.Predicate;

import videomodel.CompressPreviewItem;

public final class HugeSizeFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ((CompressPreviewItem) obj).size >= 1073741824;
    }
}
