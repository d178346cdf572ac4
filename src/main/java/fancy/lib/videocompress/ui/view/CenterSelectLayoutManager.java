/*
 * Horizontal RecyclerView layout manager that lines items up in one row of equal-width slots,
 * starting so that item 0 sits in the middle of the view. Every item's rectangle is computed once
 * in onLayoutChildren; scrolling only moves scrollOffset, recycles children that leave the visible
 * rectangle and adds those that enter it. The item nearest the center is padded less at top and
 * sides, more so the closer it is, giving a selected look. itemVisibility keeps a position from
 * being added twice.
 */
package fancy.lib.videocompress.ui.view;

import android.graphics.Rect;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import utils.DimensionUtils;

public class CenterSelectLayoutManager extends RecyclerView.LayoutManager {

    // Layout rects of all items, by adapter position
    public final SparseArray<Rect> itemRects = new SparseArray<>();
    // Keep track of which items are currently visible
    public final SparseBooleanArray itemVisibility = new SparseBooleanArray();

    /**
     * Width and height come from measuring position 0 only, so every item is laid out in a slot of
     * this size.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * Left gap that centers item 0; for a 1080 px wide view and 200 px items this is 540 - 100 =
     * 440.
     */
    public int centerOffset;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }

        itemVisibility.clear();
        itemRects.clear();

        // Attached views are scrapped before measuring, so the fill below adds them back fresh and
        // itemVisibility, just cleared, matches.
        detachAndScrapAttachedViews(recycler);

        View view = recycler.getViewForPosition(0);
        measureChildWithMargins(view, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(view);
        itemHeight = getDecoratedMeasuredHeight(view);
        centerOffset = (getWidth()) / 2 - itemWidth / 2;

        int x = 0;
        for (int i = 0; i < getItemCount(); i++) {
            // Rectangles are in content coordinates; the on-screen left is rect.left -
            // scrollOffset.
            Rect frame = new Rect(centerOffset + x, 0, centerOffset + x + itemWidth, itemHeight);
            itemRects.put(i, frame);

            itemVisibility.put(i, false);

            x += itemWidth;
        }

        int maxVisibleItems = Math.min(getItemCount(), (getWidth() - getPaddingLeft() - getPaddingRight()) / itemWidth);

        Rect visibleRect = getVisibleRect();
        // Each position is checked, but fillItem adds only those whose rectangle meets the visible
        // rectangle.
        for (int i = 0; i < getItemCount(); i++) {
            fillItem(i, visibleRect, recycler, false);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() <= 0) return dx;

        // Clamp the scroll between the first and the last item
        int scrolled = dx;
        // Scroll is clamped to 0..(count - 1) * itemWidth; with 5 items of 200 px the limit is
        // 800, so from 750 a dx of 100 is cut to 50.
        if (scrollOffset + dx < 0) {
            scrolled = -scrollOffset;
        } else if (scrollOffset + dx > (getItemCount() - 1) * itemWidth) {
            scrolled = ((getItemCount() - 1) * itemWidth - scrollOffset);
        }

        scrollOffset = scrollOffset + scrolled;

        Rect visibleRect = getVisibleRect();

        // Iterating from the last child down keeps indices valid while children are removed.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            Rect rect = itemRects.get(position);
            if (!Rect.intersects(rect, visibleRect)) {
                removeAndRecycleView(child, recycler);
                itemVisibility.put(position, false);
            } else {
                layoutDecoratedWithMargins(child, rect.left - scrollOffset, rect.top, rect.right - scrollOffset, rect.bottom);
                // The offset passed is how far the item's left edge is from the centered slot,
                // which drives its padding.
                layoutChild(child, rect.left - centerOffset - scrollOffset, position);
                itemVisibility.put(position, true);
            }
        }

        View lastChild = getChildAt(getChildCount() - 1);
        View firstChild = getChildAt(0);

        // Scrolling forward fills from the first shown position onward and appends; scrolling back
        // fills from the last shown position downward, inserting at index 0 to keep child order.
        if (scrolled >= 0) {
            int firstVisiblePosition = getPosition(firstChild);
            for (int i = firstVisiblePosition; i < getItemCount(); i++) {
                fillItem(i, visibleRect, recycler, false);
            }
        } else {
            int lastVisiblePosition = getPosition(lastChild);
            for (int i = lastVisiblePosition; i >= 0; i--) {
                fillItem(i, visibleRect, recycler, true);
            }
        }

        return scrolled;
    }

    public int getCenterItemIndex() {
        // Rounds to the nearest slot: an offset of 330 with 200 px items gives 1 with 130 left
        // over, which is over half, so the index is 2.
        int idx = scrollOffset / itemWidth;
        return (scrollOffset % itemWidth > itemWidth * 0.5f) ? idx + 1 : idx;
    }

    public Rect getVisibleRect() {
        // Visible area in content coordinates, shifted right by scrollOffset so it can be tested
        // against itemRects.
        return new Rect(getPaddingLeft() + scrollOffset, getPaddingTop(), getWidth() - getPaddingRight() + scrollOffset, getHeight() - getPaddingBottom());
    }

    public int scrollOffset = 0;

    public void layoutChild(View child, int offset, int i) {
        // The centered item gets less padding, growing as it moves away from the center
        if (i == getCenterItemIndex()) {
            // Example: a child 200 px wide that is 50 px from center gives 0.5, so side insets of
            // 2 dp and a top of 20 dp; fully centered it is 1 dp and 12 dp, matching other items'
            // 3 dp and 28 dp at 1.0.
            float percent = Math.abs(offset) / (child.getMeasuredWidth() / 2f);
            int inset = DimensionUtils.dpToPx((1 + 2 * percent));
            child.setPadding(inset, DimensionUtils.dpToPx((12 + 16 * percent)), inset, DimensionUtils.dpToPx(12));
        } else {
            child.setPadding(DimensionUtils.dpToPx(3), DimensionUtils.dpToPx(28), DimensionUtils.dpToPx(3), DimensionUtils.dpToPx(12));
        }

        Rect frame = itemRects.get(i);

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);

        int widthUsed = insets.left + insets.right;
        int heightUsed = insets.top + insets.bottom;

        int childWidthSpec = getChildMeasureSpec(getWidth(), getWidthMode(), getPaddingLeft() + getPaddingRight() + widthUsed, lp.width, true);
        int childHeightSpec = getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom() + heightUsed, lp.height, false);

        // The child is measured again because its padding just changed.
        child.measure(childWidthSpec, childHeightSpec);

        layoutDecorated(child, frame.left - scrollOffset, frame.top, frame.right - scrollOffset, frame.bottom);
        child.invalidate();
    }

    public void fillItem(int i, Rect visibleRect, RecyclerView.Recycler recycler, boolean addToStart) {
        Rect rect = itemRects.get(i);
        // A position is added only when it is on screen and not already shown, so repeated fill
        // loops never attach it twice.
        if (Rect.intersects(visibleRect, rect) && !itemVisibility.get(i)) {
            View child = recycler.getViewForPosition(i);
            if (addToStart) {
                addView(child, 0);
            } else {
                addView(child);
            }

            measureChildWithMargins(child, 0, 0);

            layoutDecoratedWithMargins(child, rect.left - scrollOffset, rect.top, rect.right - scrollOffset, rect.bottom);

            itemVisibility.put(i, true);

            layoutChild(child, rect.left - scrollOffset - centerOffset, i);
        }
    }
}
