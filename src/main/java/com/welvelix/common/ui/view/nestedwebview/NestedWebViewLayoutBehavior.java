/*
 * Keeps a content view sized to fill the space between a top bar and a bottom bar. layoutDependsOn
 * records as dependencies any sibling that implements TopBarMarker or BottomBarMarker. After each
 * bar moves, and after normal layout, the child's top is set to the top bar's bottom and its
 * bottom to the bottom bar's top.
 */
package com.welvelix.common.ui.view.nestedwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class NestedWebViewLayoutBehavior extends CoordinatorLayout.Behavior {
    /**
     * These stay null until layoutDependsOn finds a sibling carrying the matching marker.
     */
    public View topBarView;
    public View bottomBarView;

    @SuppressWarnings("unused")
    public NestedWebViewLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if (dependency instanceof NestedTopBarLayoutBehavior.TopBarMarker) {
            this.topBarView = dependency;
            return true;
        }
        if (dependency instanceof NestedBottomBarLayoutBehavior.BottomBarMarker) {
            this.bottomBarView = dependency;
            return true;
        }

        return false;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Identity checks against the recorded views decide which edge follows this dependency.
        if (dependency == topBarView) {
            child.setTop(dependency.getBottom());
            return true;
        }
        if (dependency == bottomBarView) {
            child.setBottom(dependency.getTop());
            return true;
        }

        // Returns true even when the dependency matches neither bar.
        return true;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        // With no bar recorded, layout falls back to the default behavior. Otherwise the child
        // gets standard layout first, and then its edges are clamped to the bars.
        if (this.topBarView != null || this.bottomBarView != null) {
            parent.onLayoutChild(child, layoutDirection);

            if (this.topBarView != null) {
                child.setTop(this.topBarView.getBottom());
            }
            if (this.bottomBarView != null) {
                child.setBottom(this.bottomBarView.getTop());
            }

            return true;
        }

        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
