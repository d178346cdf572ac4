/*
 * Data for a list header row: an icon resource, title, action label and a fixed id.
 */
package app.applock.adapter;

public final class HeaderItem {
    public int iconRes;
    public final int itemId;
    public String title;
    public String actionText;

    public HeaderItem(int itemId) {
        this.itemId = itemId;
    }
}
