/*
 * Titles the group with a plural string where daysLeft both picks the plural form and fills the
 * number in; with 3, the form for 3 is chosen and 3 is inserted. screenshots refers to the items
 * list the parent keeps, and selected starts empty.
 */
package screenshotgroup;

import java.util.HashSet;
import java.util.List;

import common.AppContext;
import expandable.ExpandableGroup;
import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Recycled screenshots that have the same number of days left before they are cleaned.
 */
public class RecycleBinGroup extends ExpandableGroup<RecycleBinScreenshot> {
    public final int daysLeft;
    public final List<RecycleBinScreenshot> screenshots;
    public final HashSet<RecycleBinScreenshot> selected = new HashSet<>();

    public RecycleBinGroup(int daysLeft, List<RecycleBinScreenshot> screenshots) {
        super(AppContext.context.getResources().getQuantityString(R.plurals.recycle_bin_days_left, daysLeft, daysLeft), screenshots);
        this.daysLeft = daysLeft;
        this.screenshots = this.items;
    }
}
