/*
 * A linear layout manager, never reversed, that reports support for predictive item animations.
 */
package fancy.lib.antivirus.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 保留页面所有 item 的动画效果的 LayoutManager
 */
public class PreserverAnimationLinearLayoutManager extends LinearLayoutManager {

    /**
     * Returning true allows RecyclerView to run predictive animations, so items moving into or out
     * of view animate too.
     */
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return true;
    }

    public PreserverAnimationLinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

}
