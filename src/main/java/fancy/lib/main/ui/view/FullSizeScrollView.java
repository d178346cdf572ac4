/*
 * ScrollView that records the height measure spec from its latest measure pass and exposes it
 * through getHeightMeasureSpec.
 */
package fancy.lib.main.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FullSizeScrollView extends ScrollView {

    public int heightMeasureSpec;

    public FullSizeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setOnScrollChangeListener(ScrollChangeListener scrollChangedListener) {
    }

    public int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stored before delegating, so it always holds the spec from the most recent onMeasure
        // call.
        this.heightMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public interface ScrollChangeListener {
    }
}
