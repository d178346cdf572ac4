/*
 * A vertical LinearLayout that must be the direct child of FullSizeScrollView. After a normal
 * measure it measures its first child again at exactly the scroll view's height, then grows its
 * own height by however much that child grew.
 */
package fancy.optimizer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

public class FullSizeScrollContentLayout extends LinearLayout {
    public FullSizeScrollContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewParent parent = getParent();
        // Any other parent throws below. At least one child is also required, or getChildAt(0)
        // returns null.
        if (parent instanceof FullSizeScrollView) {
            FullSizeScrollView fullSizeScrollView = (FullSizeScrollView) parent;
            View childAt = getChildAt(0);
            int measuredHeight = childAt.getMeasuredHeight();
            // 1073741824 is MeasureSpec.EXACTLY (1 << 30). The size is read from the spec the
            // parent stored before it measured this layout.
            childAt.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(fullSizeScrollView.getHeightMeasureSpec()), 1073741824));
            // If the first child measured 300 and is now 800, the layout's height grows by 500.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + (childAt.getMeasuredHeight() - measuredHeight));
            return;
        }
        throw new IllegalStateException("Parent should be FullSizeScrollView");
    }
}
