/*
 * Keeps an optional empty view and the list in opposite visibility: the check runs when the empty
 * view or the adapter is set and whenever the adapter reports a change, insertion or removal. The
 * list counts as empty with no adapter, when an adapter implementing EmptyChecker says so, or
 * otherwise when its item count is 0. Touch handling can also be switched off.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows an empty view in its place while its adapter holds no items.
 */
public class ThinkRecyclerView extends RecyclerView {
    private View emptyView;
    private boolean interactive = true;

    /** Tells whether the adapter has nothing to show, while its item count may count headers. */
    public interface EmptyChecker {
        boolean isEmpty();
    }

    /**
     * Moves and in-place item changes do not trigger the check.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public ThinkRecyclerView(Context context) {
        super(context);
    }

    public ThinkRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThinkRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A list that is not interactive takes no touches. */
    public void setIsInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A non-interactive list intercepts every event, so its children receive none.
        return !interactive || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // It then returns false, so the event is not consumed here either.
        return interactive && super.onTouchEvent(e);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public void setEmptyViewAndAdapter(View emptyView, Adapter adapter) {
        // setAdapter runs the check, so the empty view must be set first for it to apply.
        this.emptyView = emptyView;
        setAdapter(adapter);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // Unregistering stops a replaced adapter's later changes from toggling the views.
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        Adapter adapter = getAdapter();
        // Example: an adapter showing a single header returns 1 from getItemCount, but as an
        // EmptyChecker returning true it still counts as empty.
        boolean empty = adapter == null || (adapter instanceof EmptyChecker ? ((EmptyChecker) adapter).isEmpty() : adapter.getItemCount() == 0);
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        // The list itself is GONE while empty.
        setVisibility(empty ? GONE : VISIBLE);
    }
}
