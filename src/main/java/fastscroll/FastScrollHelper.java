package fastscroll;

import android.graphics.Rect;
import android.view.View;

/**
 * A fast-scroll thumb over a scrollable host view: where the thumb stands, where a drag began and
 * the insets of the track.
 */
public final class FastScrollHelper {
    public final View hostView;
    public final View thumbView;
    public final Object scrollable;
    public final Rect scrollInsets = new Rect();
    public boolean enabled = true;
    public boolean dragging;
    public float downY;
    public int downThumbOffset;
    public int thumbOffset;
    public int thumbHeight;

    public FastScrollHelper(View hostView, View thumbView, Object scrollable) {
        this.hostView = hostView;
        this.thumbView = thumbView;
        this.scrollable = scrollable;
    }

    /** The track insets: the host view's padding. */
    public Rect getScrollInsets() {
        scrollInsets.set(hostView.getPaddingLeft(), hostView.getPaddingTop(), hostView.getPaddingRight(), hostView.getPaddingBottom());
        return scrollInsets;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
        thumbView.setPressed(dragging);
    }

    /** Whether pos falls between start and end, both inside 0..size. */
    public boolean isWithinTouchArea(float pos, int start, int end, int size) {
        return pos >= Math.max(0, start) && pos < Math.min(size, end);
    }
}
