package app.applock.adapter;

import common.adapter.PhotoRecyclerAdapterBase;

/**
 * A titled group of rows in a sectioned app list.
 */
public abstract class Section implements PhotoRecyclerAdapterBase.ItemGroup {
    public String title;

    @Override
    public abstract int getItemCount();
}
