package app.applock.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class AppLockGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AppLockAppListFragment fragment;
    public final GridLayoutManager layoutManager;

    public AppLockGridSpanSizeLookup(AppLockAppListFragment appLockAppListFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = appLockAppListFragment;
        this.layoutManager = gridLayoutManager;
    }

    // Items of view type 1 take a single cell, every other row spans the whole grid.
    @Override
    public final int getSpanSize(int position) {
        // In the fragment's 4-span grid, four type-1 app cells fill one row. This reads
        // fragment.adapter, so the adapter must be set before layout runs.
        return this.fragment.adapter.getItemViewType(position) == 1 ? 1 : this.layoutManager.getSpanCount();
    }
}
