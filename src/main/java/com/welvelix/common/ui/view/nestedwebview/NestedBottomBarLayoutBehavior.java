/*
 * Slides a bottom bar down out of view, and back up, during vertical nested scrolls of a
 * ScrollOffsetHolder target. The bar's bottom edge stays between the parent's height (fully shown)
 * and the parent's height plus the bar's height (fully hidden).
 */
package com.welvelix.common.ui.view.nestedwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import webscroll.ScrollOffsetHolder;

public class NestedBottomBarLayoutBehavior extends CoordinatorLayout.Behavior<View> {
    @SuppressWarnings("unused")
    public NestedBottomBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        if ((axes & View.SCROLL_AXIS_VERTICAL) == 0) {
            return false;
        }

        // Start when:
        // 1. current webview is scrolling
        // 2. current bottom bar is not at bottom
        if (target instanceof ScrollOffsetHolder) {
            float baselineScrollY = ((ScrollOffsetHolder) target).baselineScrollY;
            // A nested scroll starts when baselineScrollY exceeds the target's scrollY by more
            // than 10, or when the bar is already partly pushed below the parent.
            if (baselineScrollY > ((ScrollOffsetHolder) target).scrollY + 10.f) {
                return true;
            }
            if (child.getBottom() > coordinatorLayout.getHeight()) {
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
        int newBottom = child.getBottom() + dy;
        // With a parent 1000 tall, a bar 100 tall, bottom at 1000 and dy 30, newBottom is 1030 and
        // the bar moves down 30. consumed is never written, so the scrolling view still receives
        // the whole dy.
        newBottom = MathUtils.clamp(newBottom, coordinatorLayout.getHeight(), coordinatorLayout.getHeight() + height);
        int consumedY = newBottom - child.getBottom();
        child.offsetTopAndBottom(consumedY);
    }

    public interface BottomBarMarker {
    }
}
