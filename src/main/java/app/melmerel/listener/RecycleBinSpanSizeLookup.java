/*
 * Span-size lookup for the recycle bin grid: it asks the activity's SectionAdapter for each
 * position's view type and sizes the item from that.
 */
package app.melmerel.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import fancy.lib.melmerel.ui.activity.FileRecycleBinActivity;

import listadapter.SectionAdapter;

/**
 * GridLayoutManager 的 span-size 计算：view type 为 2 的条目占满整行，其余条目占 1 格。
 */
public final class RecycleBinSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final FileRecycleBinActivity activity;
    private final GridLayoutManager manager;

    public RecycleBinSpanSizeLookup(FileRecycleBinActivity activity, GridLayoutManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        SectionAdapter adapter = activity.adapter;
        try {
            // Any exception from the adapter, such as a position out of range, is swallowed and
            // the item gets the default width of 1. With a span count of 4, a type-2 item returns
            // 4 and fills the row, while every other item takes one quarter.
            int viewType = adapter.getItemViewType(position);
            /* view type 2 占满整行 */
            if (viewType == 2) {
                return manager.getSpanCount();
            }
        } catch (Exception ignored) {
        }
        return 1;
    }
}
