/*
 * A ScrollView that keeps the height MeasureSpec it was last measured with, so that
 * FullSizeScrollContentLayout can read it. It also reacts to vertical scroll through two optional
 * listeners. A translucent listener gets the title bar alpha switched between 0 and 1. A scroll
 * change listener gets a side message view hidden or shown. Both listeners are cast to concrete
 * types, so other implementations throw ClassCastException.
 */
package fancy.optimizer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.ui.callback.ActionDispatcher;

import home.HomeFragment;

import utils.DimensionUtils;

public class FullSizeScrollView extends ScrollView {
    public int heightMeasureSpec;
    public TranslucentListener translucentListener;
    public ScrollChangeListener scrollChangeListener;

    /**
     * Both interfaces are empty. Only the casts in onScrollChanged give them meaning.
     */
    public interface ScrollChangeListener {
    }

    public interface TranslucentListener {
    }

    public FullSizeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec is stored before super.onMeasure, which measures the content child, so the
        // child reads the current spec and not the previous one.
        this.heightMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        float screenHeight;
        if (translucentListener != null) {
            // The threshold is 1/30 of the screen height. A 2400px screen gives 80px.
            screenHeight = getContext().getResources().getDisplayMetrics().heightPixels / 30.0f;
            // A scroll offset at or below the threshold gives alpha 0, and anything further down
            // gives alpha 1.
            if (t <= screenHeight) {
                ((HomeFragment) translucentListener).updateTitleBarAlpha(0.0f);
            } else if (t > screenHeight) {
                ((HomeFragment) translucentListener).updateTitleBarAlpha(1.0f);
            }
        }
        if (scrollChangeListener != null) {
            // The listener must be an ActionDispatcher whose target is a HomeFragment.
            ActionDispatcher actionDispatcher = (ActionDispatcher) scrollChangeListener;
            HomeFragment homeFragment = (HomeFragment) actionDispatcher.target;
            // Past 100dp of scroll the side message hides, and at or above that point it shows.
            if (t > DimensionUtils.dpToPx(100.0f)) {
                homeFragment.sideMessageView.hide();
            } else {
                homeFragment.sideMessageView.show();
            }
        }
    }

    public void setOnScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    public void setTranslucentListener(TranslucentListener translucentListener) {
        this.translucentListener = translucentListener;
    }
}
