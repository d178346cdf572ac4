// Stand-in for BidMachine's VisibilityTrackerImpl: whether a view shows on screen, and the keys
package io.bidmachine.internal.utils.visibility;

// its lazy values are made from.
import android.graphics.Rect;
import android.view.View;

public final class VisibilityTrackerImpl {
    private VisibilityTrackerImpl() {
    }

    public static Object b(String value) {
        return value;
    }

    public static Object d(String value) {
        return value;
    }

    public static Object j(int index, String tag) {
        return tag + "#" + index;
    }

    /** Whether any part of the view is on screen. */
    public static Object k(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
