/*
 * Adds an optional header row in front of the rows of SectionedAdapter. Each position past the
 * header is shifted down by one, PositionHelper maps it to a section title row or an item row, and
 * the matching subclass create and bind methods are called. Setting header to null removes the
 * header row.
 */
package common.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sectioned list with an optional header row on top. The sections are objects that know their
 * item count.
 */
public abstract class PhotoRecyclerAdapterBase extends SectionedAdapter {
    /**
     * Header type 0 is kept apart from section type 1 and item type 2, so the three kinds of row
     * never share a holder.
     */
    public static final int VIEW_TYPE_HEADER = 0;

    public Object header;

    /**
     * A null list becomes an empty one, so counting and lookups never meet null.
     */
    public final void setSections(List list) {
        sections = list == null ? new ArrayList() : list;
    }

    public final boolean hasHeader() {
        return header != null;
    }

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, Object header);

    public abstract RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent);

    public abstract void onBindSectionViewHolder(RecyclerView.ViewHolder holder, int sectionIndex);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int sectionIndex, int childIndex);

    @Override
    public int getItemCount() {
        // Each section counts as its title row plus its items; sections of 2 and 3 items with a
        // header give 3 + 4 + 1 = 8 rows.
        return PositionHelper.count(sections) + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader()) {
            if (position == 0) {
                return VIEW_TYPE_HEADER;
            }
            position--;
        }
        return PositionHelper.getViewType(position, sections);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent);
        }
        return viewType == VIEW_TYPE_SECTION ? onCreateSectionViewHolder(parent) : onCreateItemViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (hasHeader()) {
            if (position == 0) {
                onBindHeaderViewHolder(holder, header);
                return;
            }
            position--;
        }
        // Take sections of 2 and 3 items. Flat position 0 is section 0's title, 1 and 2 are its
        // items, 3 is section 1's title, and 4 to 6 are its items. With a header, adapter position
        // 4 becomes 3, a title row.
        Position p = PositionHelper.resolve(position, sections);
        if (p.child < 0) {
            onBindSectionViewHolder(holder, p.section);
        } else {
            onBindItemViewHolder(holder, p.section, p.child);
        }
    }
}
