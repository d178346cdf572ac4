package webscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A web view that remembers where its content was scrolled when the current touch began
 * (baselineScrollY) and where it is now (scrollY), so the bars around it can tell which way the
 * page moves.
 */
public class ScrollOffsetHolder extends WebView {
    public float baselineScrollY;
    public float scrollY;

    public ScrollOffsetHolder(Context context) {
        super(context);
    }

    public ScrollOffsetHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            baselineScrollY = getScrollY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrollY = t;
    }
}
