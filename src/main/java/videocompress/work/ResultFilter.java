/*
 * A Predicate with two modes. Mode 0 keeps successful CompressResults, which CompressTask counts
 * for its summary notification. Any other mode keeps preview items whose size is at least
 * 104857600 and below 524288000.
 */
package videocompress.work;

import java.util.function.Predicate;

import videomodel.CompressPreviewItem;
import videocompress.model.CompressResult;

public final class ResultFilter implements Predicate {
    public final int mode;

    public ResultFilter(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return ((CompressResult) obj).success;
            default:
                CompressPreviewItem compressPreviewItem = (CompressPreviewItem) obj;
                return compressPreviewItem.size >= 104857600 && compressPreviewItem.size < 524288000;
        }
    }
}
