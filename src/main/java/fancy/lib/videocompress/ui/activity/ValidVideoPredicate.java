/*
 * Stream filter over CompressPreviewItem. Kind 0 keeps items whose file path still exists, and any
 * other kind keeps items whose size is below 10485760 (10 × 1024 × 1024).
 */
package fancy.lib.videocompress.ui.activity;

import java.io.File;
import java.util.function.Predicate;

import videomodel.CompressPreviewItem;

public final class ValidVideoPredicate implements Predicate {
    public final int kind;

    public ValidVideoPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                CompressPreviewItem item = (CompressPreviewItem) obj;
                return new File(item.path).exists();
            default:
                return ((CompressPreviewItem) obj).size < 10485760L;
        }
    }
}
