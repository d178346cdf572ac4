package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Keeps LinearLayoutManager's layout and overrides only canScrollVertically().
 */
public final class NoScrollLayoutManager extends LinearLayoutManager {
    public NoScrollLayoutManager(Context context) {
        super(context);
    }

    // Scrolling is disabled.
    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
