/*
 * Pins a copy of the nearest header above the first visible row into a container, refreshed on
 * every scroll after attach; the helper keeps one view holder and reuses it while the header's
 * view type stays the same.
 */
package stickyheader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header row of the group at the top of a list pinned in a container above the list.
 * The adapter tells its header rows by implementing HeaderAdapter; other adapters get no pinned
 * header.
 */
public final class StickyHeaderHelper<A extends RecyclerView.Adapter> {

    public interface HeaderAdapter {
        boolean isHeader(int position);
    }

    public final ViewGroup container;
    public final RecyclerView recyclerView;
    public final A adapter;
    private RecyclerView.ViewHolder headerHolder;
    private int headerType = -1;

    public StickyHeaderHelper(ViewGroup container, RecyclerView recyclerView, A adapter) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public final void attach() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                update();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final void update() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(adapter instanceof HeaderAdapter) || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        // Walks back from the first visible row to the closest header, e.g. first visible 7 with
        // headers at 0 and 5 gives 5.
        int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        int header = first;
        while (header >= 0 && !((HeaderAdapter) adapter).isHeader(header)) {
            header--;
        }
        // Nothing is pinned when no header lies above, including an empty list where the first
        // position is -1, or when the header itself is the first visible row.
        if (header < 0 || header == first) {
            container.removeAllViews();
            return;
        }
        int type = adapter.getItemViewType(header);
        if (headerHolder == null || headerType != type) {
            headerHolder = adapter.createViewHolder(container, type);
            headerType = type;
        }
        adapter.bindViewHolder(headerHolder, header);
        // The view is added only once, so rebinding on each scroll doesn't add it again.
        if (headerHolder.itemView.getParent() != container) {
            container.removeAllViews();
            container.addView(headerHolder.itemView);
        }
    }
}
