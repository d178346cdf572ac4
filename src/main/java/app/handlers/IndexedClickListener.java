package app.handlers;

import android.view.View;

import app.screenshot.adapter.ScreenshotAdapter;
import fancy.lib.screenshotclean.model.Screenshot;
import grouped.GroupedAdapter;
import screenshotgroup.ScreenshotGroup;

/** Clicks of the screenshot screens, chosen by index. */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // One screenshot's box: that screenshot alone is toggled in its group's selection.
            case 11: {
                ScreenshotAdapter.ItemViewHolder holder = (ScreenshotAdapter.ItemViewHolder) target;
                ScreenshotAdapter adapter = holder.outer;
                int position = holder.getBindingAdapterPosition();
                GroupedAdapter.ItemPosition itemPosition = GroupedAdapter.PositionHelper.resolve(position - (adapter.hasHeader() ? 1 : 0), adapter.groups);
                ScreenshotGroup group = (ScreenshotGroup) adapter.getGroup(itemPosition.group);
                Screenshot screenshot = group.getScreenshot(itemPosition.child);
                if (!group.selected.remove(screenshot)) {
                    group.selected.add(screenshot);
                }
                holder.checkBox.setChecked(group.selected.contains(screenshot));
                // The group's row, above its screenshots, shows all, some or none selected.
                adapter.notifyItemChanged(position - itemPosition.child - 1);
                adapter.updateSelectionState();
                break;
            }
            default:
                break;
        }
    }
}
