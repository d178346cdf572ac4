/*
 * Supplies the fast-scroll title for an adapter position by resolving the position to its
 * screenshot group and returning that group's title.
 */
package app.ui.clicklisteners;

import fancy.lib.screenshotclean.ui.activity.ScreenshotMainActivity;

import grouped.GroupedAdapter;

import screenshotgroup.ScreenshotGroup;

import fastscroll.SectionTitleSource;

public final class ScreenshotTitleProvider implements SectionTitleSource {
    public final ScreenshotMainActivity activity;

    public ScreenshotTitleProvider(ScreenshotMainActivity screenshotMainActivity) {
        this.activity = screenshotMainActivity;
    }

    @Override // fastscroll.SectionTitleSource
    public final String getSectionTitle(int position) {
        GroupedAdapter adapter = this.activity.adapter;
        // The position is resolved as given, with no header offset applied.
        GroupedAdapter.ItemPosition itemPosition = GroupedAdapter.PositionHelper.resolve(position, adapter.groups);
        ScreenshotGroup group = (ScreenshotGroup) adapter.getGroup(itemPosition.group);
        if (group != null) {
            return group.title;
        }
        // With no group at the position, no title is given.
        return null;
    }
}
