package photogroup;

import java.util.HashSet;
import java.util.List;

import common.adapter.SectionedAdapter;
import fancy.lib.similarphoto.model.RecycleBinPhoto;

/**
 * Recycled photos with the same number of days left before they are removed for good, with the
 * ones the user selected.
 */
public class PhotoDayGroup implements SectionedAdapter.ItemGroup {
    public final int daysLeft;
    public final List<RecycleBinPhoto> items;
    public final HashSet<RecycleBinPhoto> selected = new HashSet<>();

    public PhotoDayGroup(int daysLeft, List<RecycleBinPhoto> items) {
        this.daysLeft = daysLeft;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
