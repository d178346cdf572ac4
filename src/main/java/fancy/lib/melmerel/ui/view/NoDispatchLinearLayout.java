/*
 * Claims every touch gesture: onInterceptTouchEvent always returns true, so events go to this
 * layout's own onTouchEvent and its child views never receive them.
 */
package fancy.lib.melmerel.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class NoDispatchLinearLayout extends LinearLayout {
    public NoDispatchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }
}
