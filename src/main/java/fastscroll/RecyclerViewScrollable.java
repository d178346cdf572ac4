package fastscroll;

import android.graphics.Rect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list a fast-scroll thumb moves. fixedItemSize tells that every item has the first item's height.
 */
public final class RecyclerViewScrollable {
    public final RecyclerView recyclerView;
    public final boolean fixedItemSize;
    public final Rect tempRect = new Rect();

    public RecyclerViewScrollable(RecyclerView recyclerView, boolean fixedItemSize) {
        this.recyclerView = recyclerView;
        this.fixedItemSize = fixedItemSize;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }
}
