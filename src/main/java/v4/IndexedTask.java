package v4;

import java.util.Comparator;

import videomodel.CompressPreviewItem;

/**
 * Orders videos newest first, for the grouping by month.
 */
public final class IndexedTask implements Comparator<CompressPreviewItem> {
    public final int type;

    public IndexedTask(int type) {
        this.type = type;
    }

    @Override
    public final int compare(CompressPreviewItem a, CompressPreviewItem b) {
        switch (type) {
            // Kind 11, the one MediaProbe builds: newest first.
            case 11:
            default:
                return Long.compare(b.date, a.date);
        }
    }
}
