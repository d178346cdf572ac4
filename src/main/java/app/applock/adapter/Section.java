package app.applock.adapter;

import common.adapter.SectionedAdapter;

/**
 * A titled group of rows in a sectioned app list.
 */
public abstract class Section implements SectionedAdapter.ItemGroup {
    public String title;

    @Override
    public abstract int getItemCount();
}
