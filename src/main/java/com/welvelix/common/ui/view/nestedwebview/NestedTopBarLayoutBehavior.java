/*
 * Slides a top bar up out of view, and back down, during vertical nested scrolls of a
 * ScrollOffsetHolder target. The bar's top stays between minus its height (hidden) and 0 (shown).
 */
package com.welvelix.common.ui.view.nestedwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import webscroll.ScrollOffsetHolder;

public class NestedTopBarLayoutBehavior extends CoordinatorLayout.Behavior<View> {
    @SuppressWarnings("unused")
    public NestedTopBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        if ((axes & View.SCROLL_AXIS_VERTICAL) == 0) {
            return false;
        }

        // Start when:
        // 1. current webview is scrolling
        // 2. current top bar is not at top
        if (target instanceof ScrollOffsetHolder) {
            float baselineScrollY = ((ScrollOffsetHolder) target).baselineScrollY;
            // A nested scroll starts when baselineScrollY exceeds scrollY by more than 10, or when
            // the bar is already partly above the parent's top.
            if (baselineScrollY > ((ScrollOffsetHolder) target).scrollY + 10.f) {
                return true;
            }
            if (child.getTop() < 0) {
                return true;
            }
            return false;
        }

        return false;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        return true;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        int height = child.getHeight();
        int newTop = child.getTop() - dy;
        // With a bar 120 tall, top 0 and dy 50, newTop is -50, consumed[1] is 50 and the bar moves
        // up 50. Only the rest of dy goes on to the scrolling view, and once the bar is hidden it
        // consumes nothing more.
        newTop = MathUtils.clamp(newTop, -height, 0);
        consumed[1] = child.getTop() - newTop;
        child.offsetTopAndBottom(-consumed[1]);
    }

    public interface TopBarMarker {
    }
}
