package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Keeps LinearLayoutManager's layout and overrides only r().
 */
public final class NoScrollLayoutManager extends LinearLayoutManager {
    public NoScrollLayoutManager(int i) {
        super(i);
    }

    // Scrolling is disabled.
    @Override
    public final boolean r() {
        return false;
    }
}
