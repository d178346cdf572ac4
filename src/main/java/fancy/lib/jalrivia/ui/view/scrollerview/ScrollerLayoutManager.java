package fancy.lib.jalrivia.ui.view.scrollerview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal strip that snaps its items to the centre. The centred item counts as selected:
 * the listener hears each new one, and the transformer shapes the items by their distance from
 * the centre.
 */
public class ScrollerLayoutManager extends LinearLayoutManager {
    /** Shapes an item by its distance from the centre, in item widths (0 in the centre). */
    public interface ItemTransformer {
        void transformItem(View item, float offsetFromCenter);
    }

    /** Told the position of each newly centred item. */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public RecyclerView recyclerView;
    public int startPosition;
    public int selectedPosition = RecyclerView.NO_POSITION;
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    public ItemTransformer itemTransformer;
    public OnItemSelectedListener onItemSelectedListener;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                View centred = snapHelper.findSnapView(ScrollerLayoutManager.this);
                if (centred != null) {
                    select(getPosition(centred));
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            transformItems();
        }
    };

    public ScrollerLayoutManager() {
        super(null, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Half the strip's width of padding lets the first and last items reach the centre.
        if (recyclerView != null && getChildCount() > 0) {
            int side = (getWidth() - getChildAt(0).getWidth()) / 2;
            if (side > 0 && recyclerView.getPaddingLeft() != side) {
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(side, 0, side, 0);
            }
        }
        transformItems();
        if (selectedPosition == RecyclerView.NO_POSITION && state.getItemCount() > 0) {
            select(Math.min(startPosition, state.getItemCount() - 1));
        }
    }

    public void select(int position) {
        if (position == RecyclerView.NO_POSITION || position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(position);
        }
    }

    public void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float width = Math.max(1, child.getWidth());
            itemTransformer.transformItem(child, (childCentre - centre) / width);
        }
    }
}
