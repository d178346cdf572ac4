/*
 * WebView subclass that follows vertical finger movement and can keep the page from scrolling by
 * touch. Both touch handlers record the last touch y on down, call the NestedScrollingChild
 * methods on down, move, up and cancel, and pass move deltas to dispatchNestedPreScroll.
 * setTouchScrollEnabled sets the flag that decides whether move events reach the WebView's own
 * scrolling.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;

import com.welvelix.common.ui.view.ThWebView;

public  final class NestedScrollWebView extends ThWebView implements androidx.core.view.NestedScrollingChild {
    /**
     * Y of the last recorded touch in view pixels, cut to an int.
     */
    public int lastTouchY;
    /**
     * When false, move events are consumed before reaching the WebView; as a field it starts out
     * false.
     */
    public boolean scrollEnabled;

    // Nested scrolling is unsupported here; each of these calls throws a NullPointerException.
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        throw null;
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        throw null;
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        throw null;
    }

    @Override
    public final void stopNestedScroll() {
        throw null;
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        throw null;
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        throw null;
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        throw null;
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        throw null;
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        throw null;
    }

    /**
     * Stores z for onTouchEvent to check on each move; i is not stored.
     */
    public final void setTouchScrollEnabled(int i, boolean z) {
        this.scrollEnabled = z;
        getScrollY();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchY = (int) e.getY();
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        } else if (action == MotionEvent.ACTION_MOVE) {
            int currentY = (int) e.getY();
            int dy = currentY - lastTouchY;
            // The stored y is updated only when the finger has moved at least one whole pixel
            // since the last recorded value.
            if (Math.abs(dy) > 0) {
                lastTouchY = currentY;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopNestedScroll();
        }
        return super.onInterceptTouchEvent(e);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        int currentY;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchY = (int) e.getY();
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        } else if (action == MotionEvent.ACTION_MOVE) {
            currentY = (int) e.getY();
            // Previous minus current, so dragging up gives a positive dy, e.g. from y 300 to 260
            // gives 40.
            int dy = lastTouchY - currentY;
            dispatchNestedPreScroll(0, dy, null, null);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopNestedScroll();
        }
        // Down, up and cancel always reach the WebView; only move is gated, and returning true
        // claims the event without scrolling.
        if (action == MotionEvent.ACTION_MOVE) {
            if (scrollEnabled) {
                return super.onTouchEvent(e);
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    protected NestedScrollWebView() {
        super(null);
    }
}
