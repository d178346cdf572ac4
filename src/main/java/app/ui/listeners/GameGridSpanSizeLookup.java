/*
 * Span rule for the game grid: rows of view type 2 take one column, and every other row type spans
 * all columns of the given layout manager.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import fancy.lib.gameassistant.ui.activity.SelmeMexMainActivity;

public final class GameGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SelmeMexMainActivity activity;
    public final GridLayoutManager layoutManager;

    public GameGridSpanSizeLookup(SelmeMexMainActivity selmeMexMainActivity, GridLayoutManager gridLayoutManager) {
        this.activity = selmeMexMainActivity;
        this.layoutManager = gridLayoutManager;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        // For example, with 3 columns, non-game rows fill all 3 and game cells take 1.
        return this.activity.adapter.getItemViewType(i) != 2 ? this.layoutManager.getSpanCount() : 1;
    }
}
