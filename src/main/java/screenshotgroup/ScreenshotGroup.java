package screenshotgroup;

import java.util.HashSet;
import java.util.List;

import common.adapter.SectionedAdapter;
import fancy.lib.screenshotclean.model.Screenshot;

/**
 * Screenshots shown under one title, with the ones the user selected.
 */
public class ScreenshotGroup implements SectionedAdapter.ItemGroup {
    public final String title;
    public final List<Screenshot> screenshots;
    public final HashSet<Screenshot> selected = new HashSet<>();

    public ScreenshotGroup(String title, List<Screenshot> screenshots) {
        this.title = title;
        this.screenshots = screenshots;
    }

    // The screenshot at the index, or null when the index is out of range
    public Screenshot getScreenshot(int index) {
        return index >= 0 && index < screenshots.size() ? screenshots.get(index) : null;
    }

    @Override
    public int getItemCount() {
        return screenshots.size();
    }
}
