/*
 * Span rule for the screenshot grid: rows of view type 2 take a single column, and every other row
 * type spans the full width.
 */
package app.ui.clicklisteners;

import androidx.recyclerview.widget.GridLayoutManager;

import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;

public final class ScreenshotGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ScreenshotMainActivity activity;

    public ScreenshotGridSpanSizeLookup(ScreenshotMainActivity screenshotMainActivity) {
        this.activity = screenshotMainActivity;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        ScreenshotMainActivity screenshotMainActivity = this.activity;
        // For example, with a span count of 4, headers take all 4 columns and screenshot cells
        // take 1.
        return screenshotMainActivity.adapter.getItemViewType(position) != 2 ? screenshotMainActivity.layoutManager.getSpanCount() : 1;
    }
}
