/*
 * FrameLayout that consumes every touch reaching its own onTouchEvent, so touches on its empty
 * areas never fall through to views beneath; children still get touches first, and the
 * two-argument constructor uses a default style of 0.
 */
package app.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchBlockingFrameLayout extends FrameLayout {

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public TouchBlockingFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public TouchBlockingFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
