package adapter;

import java.util.List;

/** A titled section of the antivirus result list. */
public abstract class ThreatGroup {
    public String title;
    public int iconResId;

    public abstract List<?> getItems();

    public final int getItemCount() {
        List<?> items = getItems();
        return items == null ? 0 : items.size();
    }
}
