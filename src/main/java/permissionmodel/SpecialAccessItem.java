package permissionmodel;

/**
 * One row of the special access list: the id handed to the click handler, its title and icon.
 */
public final class SpecialAccessItem {
    public final int id;
    public final String title;
    public final int iconResId;

    public SpecialAccessItem(int id, String title, int iconResId) {
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
    }
}
