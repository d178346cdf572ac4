package handlers;

import java.util.Comparator;

import videomodel.CompressPreviewItem;

/**
 * Orders videos largest first, for the grouping by size.
 */
public final class IndexedHandler implements Comparator<CompressPreviewItem> {
    public final int type;

    public IndexedHandler(int type) {
        this.type = type;
    }

    @Override
    public final int compare(CompressPreviewItem a, CompressPreviewItem b) {
        return Long.compare(b.size, a.size);
    }
}
